package com.app.kjrzhukkak30;

import android.os.Bundle;

import androidx.constraintlayout.helper.widget.KindRunnable;

import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityListBinding;

import network.HttpRequest;

/**
 * The news list from the news API ("新闻接口"). Loading starts once the screen is laid out.
 */
public class NewsActivity extends BaseActivity<ActivityListBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.title.setText("新闻");
        // Posted to the root view so that loading runs after this setup, once the view is
        // attached.
        binding.getRoot().post(new KindRunnable(3, this));
    }

    public static void loadNews(NewsActivity activity) {
        HttpRequest request = new HttpRequest();
        request.url = String.valueOf(FirstActivity.config.get("新闻接口"));
        // Kind 2 lists the "data" titles as rows of this screen.
        request.execute().enqueue(new ListResponseCallback(activity, 2));
    }
}
