package com.app.lanzou.base;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import com.app.kjrzhukkak30.TaskDispatcher;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.Locale;

/**
 * A lanzou fragment that can play audio. While a track plays, TaskDispatcher's tick of this
 * fragment's kind runs every second on handler; while the now-playing bar is up (positionShown), it
 * publishes the position in milliseconds to playPosition, which the bar shows.
 */
public abstract class AudioFragment<T extends ViewBinding> extends BaseFragment<T> {
    public MediaPlayer player;
    public boolean positionShown;
    public final MutableLiveData<Integer> playPosition = new MutableLiveData<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final int tickKind;
    private TaskDispatcher tick;
    private Snackbar bar;
    private String title;

    protected AudioFragment(int tickKind) {
        this.tickKind = tickKind;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playPosition.observe(getViewLifecycleOwner(), pos -> {
            if (bar != null) {
                // pos is in ms, so 125000 shows "2:05". Minutes do not wrap at an hour: 3700000
                // shows "61:40".
                bar.setText(String.format(Locale.ROOT, "%s  %d:%02d", title, pos / 60000, pos / 1000 % 60));
            }
        });
    }

    /** Plays url, shows title in a bar with a stop action and starts the tick. */
    public void play(String url, String title) {
        // Stopping first removes the earlier track's tick and bar before the new ones are made.
        stop();
        if (player == null) {
            player = new MediaPlayer();
        }
        // reset returns a reused player to idle, which setDataSource requires.
        player.reset();
        try {
            player.setDataSource(url);
        } catch (IOException | IllegalArgumentException e) {
            // After a bad url the player stays reset, with no bar and no tick.
            Snackbar.make(binding.getRoot(), "播放失败", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // start waits for prepareAsync to finish, so play returns without waiting on the network.
        player.setOnPreparedListener(MediaPlayer::start);
        // At the end of a track, stop takes the bar down and ends the tick.
        player.setOnCompletionListener(mp -> stop());
        player.prepareAsync();
        this.title = title;
        bar = Snackbar.make(binding.getRoot(), title, Snackbar.LENGTH_INDEFINITE).setAction("停止", v -> stop());
        bar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // A bar swiped away hides the position; the bar of an earlier track changes nothing.
                if (snackbar == bar) {
                    positionShown = false;
                }
            }
        });
        bar.show();
        positionShown = true;
        // Each play makes a new tick, and stop removes the one posted last.
        tick = new TaskDispatcher(tickKind, this);
        handler.post(tick);
    }

    /** Stops playback and the tick, and takes the bar down. */
    public void stop() {
        handler.removeCallbacks(tick);
        if (player != null) {
            // reset also drops a track that is still being prepared.
            player.reset();
        }
        if (bar != null) {
            bar.dismiss();
            bar = null;
        }
        positionShown = false;
    }

    @Override
    public void onDestroyView() {
        // stop runs while the player still exists so it can reset it. Nulling the player
        // afterwards makes a later play create a new one.
        stop();
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroyView();
    }
}
