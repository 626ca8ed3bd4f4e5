package com.app.lanzou.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.kjrzhukkak30.databinding.FragmentMusicTwoBinding;
import com.app.lanzou.base.AudioFragment;

import java.util.ArrayList;
import java.util.HashMap;

import httpclient.HttpRequest;

/**
 * The newest posts of the community board, reloaded by pulling the list down.
 */
public class HlxSqAppFragment extends AudioFragment<FragmentMusicTwoBinding> {
    private static final String LIST_URL = "http://floor.huluxia.com/post/list/ANDROID/2.1?start=0&count=20&cat_id=0&sort_by=0";
    private ArrayList<HashMap<String, Object>> posts = new ArrayList<>();

    public HlxSqAppFragment() {
        // Tick kind 4 for AudioFragment; every AudioFragment screen passes its own kind.
        super(4);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity mActivity) {
        // The list address always asks for the first twenty posts (start=0, count=20), so there is
        // no further page to load.
        binding.getRoot().setEnableLoadMore(false);
        binding.getRoot().setOnRefreshListener(layout -> refresh());
    }

    @Override
    public void lazyLoad() {
        // autoRefresh calls the refresh listener, so the first load goes through refresh() like a
        // pull-down.
        binding.getRoot().autoRefresh();
    }

    private void refresh() {
        HttpRequest request = new HttpRequest();
        request.url = LIST_URL;
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.execute().enqueue(new HlxSqAppRefreshCallback(this, binding));
    }

    public static ArrayList<HashMap<String, Object>> getPosts(HlxSqAppFragment fragment) {
        return fragment.posts;
    }

    public static void setPosts(HlxSqAppFragment fragment, ArrayList<HashMap<String, Object>> posts) {
        fragment.posts = posts;
    }
}
