package com.app.music2.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kjrzhukkak30.R;
import com.app.lanzou.fragment.MusicTwoFragment;
import com.app.music.activity.MusicActivity;
import com.app.music.notification.NotificationConfig;
import com.app.music.notification.PlaybackQueue;
import com.app.music2.adapter.Music2Adapter;
import com.app.music2.fragment.ListItemCallback;
import com.app.music2.fragment.Music2ListFragment;
import com.app.music2.fragment.Music2TwoFragment;
import com.bumptech.glide.request.BaseRequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class Music2ActivityTest {
    private StandInServer server;
    private Music2Activity a;
    private RecyclerView rv;
    private MediaPlayer player;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // Captures each MediaPlayer Robolectric creates, so the test can check the one the session
        // plays.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = p);
        a = Robolectric.buildActivity(Music2Activity.class).setup().get();
        rv = a.musicListFragment.binding.rv;
    }

    @After
    public void tearDown() {
        server.close();
        Music2Activity.playList = new ArrayList<>();
        PlaybackQueue.getInstance().mediaItems = new ArrayList<>();
        PlaybackQueue.getInstance().currentIndex = 0;
    }

    /**
     * Advances the main looper by one second, so posted and delayed UI work runs.
     */
    public static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Row i, scrolled to until it is laid out: a reply that lands meanwhile may lay the list out anew. */
    public static View row(RecyclerView rv, int i) {
        Await.until(() -> {
            rv.scrollToPosition(i);
            idle();
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String text(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i).findViewById(id)).getText().toString();
    }

    /**
     * Reads, through the private requestOptions field, the Bitmap transformation Glide was given
     * for the image's request. A rename of that field breaks this helper.
     */
    public static Object transform(ImageView v) throws Exception {
        Object request = v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field f = request.getClass().getDeclaredField("requestOptions");
        f.setAccessible(true);
        return ((BaseRequestOptions<?>) f.get(request)).getTransformations().get(Bitmap.class);
    }

    /**
     * Types the query and fires the IME search action, as the keyboard would.
     */
    private void search(String q) {
        a.getBinding().search.setText(q);
        a.getBinding().search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * -1 tells "no adapter yet" apart from an empty list.
     */
    private int rows() {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void launchShowsThreePagesMenuSwitchesAndPublishesController() {
        idle();
        List<Class<?>> pages = new ArrayList<>();
        a.getSupportFragmentManager().getFragments().forEach(f -> pages.add(f.getClass()));
        // containsAll, because the fragment manager may hold other fragments as well.
        assertTrue(pages.containsAll(List.of(Music2ListFragment.class, Music2TwoFragment.class, MusicTwoFragment.class)));
        a.getBinding().menu.getChildAt(1).performClick();
        assertEquals(1, a.getBinding().viewPager.getCurrentItem());
        a.getBinding().menu.getChildAt(0).performClick();
        assertEquals(0, a.getBinding().viewPager.getCurrentItem());
        assertTrue(NotificationConfig.getInstance().controller instanceof MediaControllerCompat);
        // The published controller must be the very object held as target.
        assertSame(NotificationConfig.getInstance().controller, NotificationConfig.getInstance().target);
        // In MusicActivity, menu child 2 leads to page 1, unlike Music2Activity's menu.
        MusicActivity m = Robolectric.buildActivity(MusicActivity.class).setup().get();
        m.getBinding().menu.getChildAt(2).performClick();
        assertEquals(1, m.getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void searchPagesAndSongMenuCopiesLink() throws Exception {
        // A search started from page 1 must switch back to the list on page 0.
        a.getBinding().viewPager.setCurrentItem(1);
        search("rain");
        assertEquals(0, a.getBinding().viewPager.getCurrentItem());
        // The first page of results holds 20 rows.
        Await.until(() -> rows() == 20);
        assertEquals("Night Rain", text(rv, 0, R.id.name));
        assertEquals("Chen", text(rv, 0, R.id.content));
        assertEquals(new NotificationConfig('\0', 28), transform(row(rv, 0).findViewById(R.id.image)));
        row(rv, 0).findViewById(R.id.more).performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("复制链接", menu.getAdapter().getItem(0));
        // Menu item 0 copies the song's play-detail link.
        menu.performItemClick(null, 0, 0);
        assertEquals("https://www.kuwo.cn/play_detail/600002",
                a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        SmartRefreshLayout srl = a.musicListFragment.binding.srl;
        // Loading more must append to the same adapter rather than replace it: 20 + 3 = 23 rows.
        RecyclerView.Adapter<?> page1 = rv.getAdapter();
        assertTrue(srl.autoLoadMore());
        idle();
        Await.until(() -> !srl.isLoading());
        assertSame(page1, rv.getAdapter());
        assertEquals(23, rows());
        assertEquals("Kiss the Rain", text(rv, 22, R.id.name));
        // With the server closed the next load fails. The loading state still ends and the list
        // stays at 23 rows.
        server.close();
        idle();
        assertTrue(srl.autoLoadMore());
        idle();
        Await.until(() -> !srl.isLoading());
        assertEquals(23, rows());
        // A singer entry without a name falls back to "Unknown Artist".
        HashMap<String, Object> bad = new HashMap<>(Map.of("name", "x", "singers", List.of(Map.of())));
        rv.setAdapter(new Music2Adapter(new ArrayList<>(List.of(bad))));
        assertEquals("Unknown Artist", text(rv, 0, R.id.content));
    }

    @Test
    public void songClickPlaysThroughSessionAndNewSearchKeepsTitle() throws Exception {
        String song = server.url() + "/song/600005.mp3";
        // The URL the session will play for id 600005, registered so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(10000, 0));
        search("light");
        Await.until(() -> rows() == 2);
        // Clicking row 1 queues every shown row (2 items) and points the queue at the clicked one.
        row(rv, 1).performClick();
        PlaybackQueue q = PlaybackQueue.getInstance();
        assertEquals(1, q.currentIndex);
        assertEquals(2, q.mediaItems.size());
        MediaBrowserCompat.MediaItem item = q.mediaItems.get(1);
        assertEquals("Light Years", item.getDescription().getTitle().toString());
        assertEquals("Zhao", item.getDescription().getSubtitle().toString());
        assertEquals("600005", item.getMediaId());
        assertTrue(item.isPlayable());
        // The system hands the controller's play to the session's callback; Robolectric's session does not.
        Field session = MusicActivity.class.getDeclaredField("session");
        Field impl = MediaSessionCompat.class.getDeclaredField("mImpl");
        session.setAccessible(true);
        impl.setAccessible(true);
        Object callbacks = impl.get(session.get(a));
        Method callback = callbacks.getClass().getMethod("getCallback");
        callback.setAccessible(true);
        ((MediaSessionCompat.Callback) callback.invoke(callbacks)).onPlay();
        Await.until(player::isPlaying);
        assertEquals(DataSource.toDataSource(song), shadowOf(player).getDataSource());
        // Three seconds of looper time let the progress updater move past 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(a.getBinding().progress.getProgress() > 0);
        assertEquals("Light Years", a.getBinding().title.getText().toString());
        // A new search replaces the list but leaves the playing title alone.
        search("rain");
        Await.until(() -> rows() == 20);
        idle();
        assertEquals("Light Years", a.getBinding().title.getText().toString());
        // a new search empties the shown list at once, so a scroll before its reply binds no old row
        search("light");
        rv.scrollBy(0, 2000);
        assertEquals(0, rv.getChildCount());
        Await.until(() -> rows() == 2);
        // A row with no singers still becomes a queue item, titled by its name.
        HashMap<String, Object> bare = new HashMap<>(Map.of("name", "x", "id", "1"));
        Music2ListFragment.setListmap(a.musicListFragment, new ArrayList<>(List.of(bare)));
        // A null view is accepted. Only the position and the row map are used here.
        new ListItemCallback(a.musicListFragment).onItemClick(null, 0, bare);
        assertEquals(0, q.currentIndex);
        assertEquals("x", q.mediaItems.get(0).getDescription().getTitle().toString());
    }
}
