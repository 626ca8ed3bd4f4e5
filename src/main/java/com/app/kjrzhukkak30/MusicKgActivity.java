package com.app.kjrzhukkak30;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityMusicKgBinding;

import java.io.IOException;
import java.util.Locale;

import me.wcy.lrcview.LrcView;

/**
 * Player screen: plays the song at the "url" extra and shows its progress and the lyrics of the
 * "lrc" extra (LRC text). A tap on the lyrics half hides them (positionShown) and shows the play
 * position that the tick publishes to playPosition instead; another tap brings them back. Once
 * playback starts, a TaskDispatcher tick of progressKind() updates the screen every second.
 */
public class MusicKgActivity extends BaseActivity<ActivityMusicKgBinding> {
    public final MediaPlayer player = new MediaPlayer();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds. It is observed with this screen's lifecycle, so updates reach the text only
     * while the screen is active.
     */
    public final MutableLiveData<Integer> playPosition = new MutableLiveData<>();
    public LrcView lrcView;
    public boolean positionShown;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        lrcView = binding.lrcView;
        lrcView.loadLrc(getIntent().getStringExtra("lrc"));
        lrcView.setOnClickListener(v -> {
            positionShown = !positionShown;
            lrcView.setAlpha(positionShown ? 0.5f : 1f);
            binding.pointText.setVisibility(positionShown ? View.VISIBLE : View.GONE);
        });
        // Minutes and zero-padded seconds: 125000 ms shows "2:05".
        playPosition.observe(this, pos -> binding.pointText.setText(
                String.format(Locale.ROOT, "%d:%02d", pos / 60000, pos / 1000 % 60)));
        // The duration and the tick are set only once the player is prepared and its duration is
        // known.
        player.setOnPreparedListener(mp -> {
            binding.progressBar.setMax(mp.getDuration());
            mp.start();
            handler.post(new TaskDispatcher(progressKind(), this));
        });
        try {
            player.setDataSource(getIntent().getStringExtra("url"));
            // Prepares asynchronously; the listener above starts playback.
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(context, "无法播放", Toast.LENGTH_SHORT).show();
        }
    }

    /** Kind of the TaskDispatcher tick that updates this screen. */
    protected int progressKind() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are dropped before release so that none of them touches the released
        // player.
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }
}
