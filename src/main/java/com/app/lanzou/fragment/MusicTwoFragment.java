package com.app.lanzou.fragment;

import com.app.kjrzhukkak30.FirstActivity;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.kjrzhukkak30.databinding.FragmentMusicTwoBinding;
import com.app.lanzou.base.AudioFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import httpclient.HttpRequest;

/**
 * A list of songs from one JSON request (an array of maps with "name", "artist", "pic" and
 * "url"); a click plays the song.
 */
public class MusicTwoFragment extends AudioFragment<FragmentMusicTwoBinding> {
    /**
     * Replaced through setMusics rather than changed in place.
     */
    private ArrayList<HashMap<String, Object>> musics = new ArrayList<>();

    public MusicTwoFragment() {
        super(6);
    }

    /**
     * For screens on another list: they pass their own tick kind and override listUrl.
     */
    protected MusicTwoFragment(int tickKind) {
        super(tickKind);
    }

    /**
     * The configured base address followed by "hot"; subclasses change the list by overriding
     * this.
     */
    protected String listUrl() {
        return FirstActivity.config.get("音乐列表接口") + "hot";
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity mActivity) {
        // One listener object serves both pull-down and scroll-to-end.
        MusicTwoListeners listeners = new MusicTwoListeners(this, binding);
        binding.getRoot().setOnRefreshListener(listeners);
        binding.getRoot().setOnLoadMoreListener(listeners);
    }

    @Override
    public void lazyLoad() {
        // The first load waits until the page is shown, then runs through the refresh listener.
        binding.getRoot().autoRefresh();
    }

    public static void refresh(MusicTwoFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout layout) {
        HttpRequest request = new HttpRequest();
        // Read through listUrl() on every refresh, so a subclass's address is used each time.
        request.url = fragment.listUrl();
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(fragment.context));
        request.execute().enqueue(new MusicTwoRefreshCallback(fragment, binding));
    }

    /** The whole list comes in one response, so there is no further page. */
    public static void loadMore(MusicTwoFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout layout) {
        layout.finishLoadMoreWithNoMoreData();
    }

    public static ArrayList<HashMap<String, Object>> getMusics(MusicTwoFragment fragment) {
        return fragment.musics;
    }

    public static void setMusics(MusicTwoFragment fragment, ArrayList<HashMap<String, Object>> musics) {
        fragment.musics = musics;
    }
}
