package com.app.kjrzhukkak30;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.constraintlayout.helper.widget.KindRunnable;

import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityListBinding;

import network.HttpRequest;

/**
 * Game search: half a second after the typing stops, the game search API ("游戏搜索接口" followed
 * by the keyword) is asked and its games are listed.
 */
public class GameSearchActivity extends BaseActivity<ActivityListBinding> {
    /**
     * One shared instance, so that removeCallbacks below finds and drops the pending search.
     */
    private final KindRunnable refresh = new KindRunnable(2, this);

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.title.setText("游戏搜索");
        binding.input.setVisibility(View.VISIBLE);
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search and restarts the 500 ms wait, so typing
                // "abc" quickly sends one request.
                binding.input.removeCallbacks(refresh);
                binding.input.postDelayed(refresh, 500);
            }
        });
    }

    public static void refreshSearch(GameSearchActivity activity) {
        String keyword = activity.binding.input.getText().toString().trim();
        // A blank keyword clears the list and sends nothing.
        if (keyword.isEmpty()) {
            activity.binding.rv.setAdapter(null);
            return;
        }
        HttpRequest request = new HttpRequest();
        // Appended after the configured prefix; Uri.encode keeps spaces and non-ASCII text valid
        // in the url.
        request.url = FirstActivity.config.get("游戏搜索接口") + Uri.encode(keyword);
        request.execute().enqueue(new ListResponseCallback(activity, 2));
    }
}
