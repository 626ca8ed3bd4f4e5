package com.app.kjrzhukkak30;

import android.net.Uri;
import android.os.Bundle;

import androidx.constraintlayout.helper.widget.KindRunnable;

import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityVideoBinding;
import com.app.music.notification.NotificationConfig;

/**
 * Random videos: the random video API ("美女视频接口") answers with a video, which plays. A video
 * that fails to play is reported.
 */
public class RandomBeautiesActivity extends BaseActivity<ActivityVideoBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.title.setText("随机美女视频");
        binding.video.setOnPreparedListener(player -> binding.video.start());
        binding.video.setOnErrorListener((player, what, extra) -> {
            // The holder only carries this screen to KindRunnable kind 4.
            NotificationConfig holder = new NotificationConfig('\0', 0);
            holder.payload = this;
            runOnUiThread(new KindRunnable(4, holder));
            // True marks the error as handled, so VideoView shows no error dialog of its own.
            return true;
        });
        // Each opening of the screen asks the API anew. A missing entry gives the URI "null".
        binding.video.setVideoURI(Uri.parse(String.valueOf(FirstActivity.config.get("美女视频接口"))));
    }

    @Override
    protected void onDestroy() {
        binding.video.stopPlayback();
        super.onDestroy();
    }
}
