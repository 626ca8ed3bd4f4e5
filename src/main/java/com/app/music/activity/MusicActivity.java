package com.app.music.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.kjrzhukkak30.TaskDispatcher;
import com.app.kjrzhukkak30.databinding.ActivityMusicBinding;
import com.app.kjrzhukkak30.utils.ResponseCallback;
import com.app.lanzou.fragment.MusicTwoFragment;
import com.app.music.notification.NotificationConfig;
import com.app.music.notification.PlaybackQueue;
import com.app.music2.adapter.Music2Callbacks;
import com.app.music2.fragment.Music2ListFragment;

import http.HttpRequest;

import menu.MenuHandler;

import org.json.JSONObject;

/**
 * The music screen: a search field, the pages (songs, new songs) chosen by the page menu, and a media session that plays the shared PlaybackQueue. Its controller is published in
 * NotificationConfig; while a song plays, a TaskDispatcher tick (kind tickKind) shows the position every second.
 */
public class MusicActivity extends AppCompatActivity {
    private static final String SONG_URL = "https://api.dragonlongzhu.cn//api/QQmusic_ck/mg_song.php?id=";
    /**
     * Ticks are posted here, so removeCallbacksAndMessages(null) stops them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Music2ListFragment musicListFragment;
    private final int tickKind;
    private final int menuKind;
    private ActivityMusicBinding binding;
    private MediaSessionCompat session;
    /**
     * One player for the activity's life: reset for each song, released in onDestroy.
     */
    private final MediaPlayer player = new MediaPlayer();

    public MusicActivity() {
        // Default tick kind 24 and menu kind 5; subclasses pass their own.
        this(24, 5);
    }

    protected MusicActivity(int tickKind, int menuKind) {
        this.tickKind = tickKind;
        this.menuKind = menuKind;
    }

    public ActivityMusicBinding getBinding() {
        return binding;
    }

    /** A page menu entry shows the page of the same index. */
    public static void handleMenuAction(MusicActivity activity, MenuHandler menuHandler, int index) {
        activity.binding.viewPager.setCurrentItem(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMusicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        musicListFragment = new Music2ListFragment();
        // pages() touches binding.menu and returns musicListFragment, so both must exist before
        // this call.
        Fragment[] pages = pages();
        // Keeping every page alive means each page loads once and keeps its list when swiped away.
        binding.viewPager.setOffscreenPageLimit(pages.length);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages[position];
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
        binding.menu.setListener(new Music2Callbacks(menuKind, this));
        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            // Search results appear on the songs page, so it is shown first.
            binding.viewPager.setCurrentItem(0);
            musicListFragment.searchSong(String.valueOf(binding.search.getText()));
            return true;
        });
        session = new MediaSessionCompat(this, "MusicActivity");
        session.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                // Only play is handled; other session commands do nothing.
                playCurrent();
            }
        });
        session.setActive(true);
        MediaControllerCompat controller = new MediaControllerCompat(this, session);
        // Both fields get the same controller: song lists use controller, the progress tick reads
        // target.
        NotificationConfig.getInstance().controller = controller;
        NotificationConfig.getInstance().target = controller;
    }

    /**
     * The pages: songs and new songs. The playlists page takes its activity for a Music2Activity, so only that
     * screen shows it.
     */
    protected Fragment[] pages() {
        // Menu entry 1 is the playlists page, which this screen does not have.
        binding.menu.getChildAt(1).setVisibility(View.GONE);
        return new Fragment[]{musicListFragment, new MusicTwoFragment()};
    }

    /** Looks up the stream of the queue's current song, then plays it. */
    private void playCurrent() {
        PlaybackQueue queue = PlaybackQueue.getInstance();
        // The index a song list set is used as is; an index outside mediaItems throws here.
        MediaBrowserCompat.MediaItem item = queue.mediaItems.get(queue.currentIndex);
        HttpRequest request = new HttpRequest();
        // The media id is the song id of the lookup: id 42 asks for
        // "?id=42&level=standard&type=json".
        request.url = SONG_URL + item.getMediaId() + "&level=standard&type=json";
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(Object obj) {
                try {
                    // The stream is data.url of the reply; a reply without it is only logged and
                    // nothing plays.
                    play(new JSONObject((String) obj).getJSONObject("data").getString("url"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void play(String url) throws Exception {
        // reset lets the player take a new source while another song plays or prepares.
        player.reset();
        player.setDataSource(url);
        player.setOnPreparedListener(mp -> {
            mp.start();
            session.setPlaybackState(new PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f).build());
            // Clears the previous song's tick first, so only one tick runs at a time.
            handler.removeCallbacksAndMessages(null);
            handler.post(new TaskDispatcher(tickKind, this));
        });
        // Prepared asynchronously, so buffering a network stream does not block the main thread.
        player.prepareAsync();
    }

    /** Shows the playing position (milliseconds) against the song's length. */
    public void updateProgress(long position) {
        // The duration is in milliseconds, the same unit as the position.
        binding.progress.setMax(player.getDuration());
        binding.progress.setProgress((int) position);
        // The session's state carries the position the next tick reads.
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PLAYING, player.getCurrentPosition(), 1f).build());
    }

    @Override
    protected void onDestroy() {
        // Ticks are stopped before release, so none reads a released player.
        handler.removeCallbacksAndMessages(null);
        player.release();
        session.release();
        super.onDestroy();
    }
}
