package com.app.kjrzhukkak30;

import android.net.Uri;
import android.os.Bundle;

import androidx.constraintlayout.helper.widget.KindRunnable;

import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityVideoBinding;
import com.app.kjrzhukkak30.utils.ResponseCallback;
import com.app.music.notification.TypedHolder;

import network.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Short videos: the short video API ("短视频接口") names a video ("url", or "data"."url"),
 * which plays. A reply without a video is reported.
 */
public class ShortVideoActivity extends BaseActivity<ActivityVideoBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.title.setText("短视频");
        binding.video.setOnPreparedListener(player -> binding.video.start());
        HttpRequest request = new HttpRequest();
        request.url = String.valueOf(FirstActivity.config.get("短视频接口"));
        request.execute().enqueue(new ResponseCallback(0) {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject root = new JSONObject((String) response);
                    // A top-level "url" wins; otherwise "data"."url" is required, and its absence
                    // ends in onFailure.
                    String url = root.has("url") ? root.getString("url") : root.getJSONObject("data").getString("url");
                    // Playback starts in the prepared listener set above.
                    binding.video.setVideoURI(Uri.parse(url));
                } catch (JSONException e) {
                    onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception e) {
                TypedHolder holder = new TypedHolder();
                holder.payload = ShortVideoActivity.this;
                // The report is posted to the UI thread, whichever thread calls onFailure.
                runOnUiThread(new KindRunnable(5, holder));
            }
        });
    }

    @Override
    protected void onDestroy() {
        binding.video.stopPlayback();
        super.onDestroy();
    }
}
