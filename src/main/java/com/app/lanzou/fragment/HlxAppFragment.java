package com.app.lanzou.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.kjrzhukkak30.databinding.FragmentMusicTwoBinding;
import com.app.lanzou.adapter.HlxAppAdapter;
import com.app.lanzou.base.AudioFragment;

import java.util.ArrayList;
import java.util.HashMap;

import httpclient.HttpRequest;

/**
 * The app list, loaded twenty apps ("gameapps") at a time as the list is scrolled to its end.
 */
public class HlxAppFragment extends AudioFragment<FragmentMusicTwoBinding> {
    private static final String LIST_URL = "http://tools.huluxia.com/game/list/ANDROID/1.0?count=20&start=";
    private final ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    /**
     * This list is replaced whole through setNewItems rather than cleared.
     */
    private ArrayList<HashMap<String, Object>> newItems = new ArrayList<>();

    public HlxAppFragment() {
        super(3);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity mActivity) {
        // items is the list the adapter shows, so it must stay the same instance.
        binding.rv.setAdapter(new HlxAppAdapter(items));
        binding.getRoot().setEnableRefresh(false);
        binding.getRoot().setOnLoadMoreListener(layout -> loadMore());
    }

    @Override
    public void lazyLoad() {
        loadMore();
    }

    private void loadMore() {
        HttpRequest request = new HttpRequest();
        // start is the number of apps already shown, so each load asks for the next twenty: with
        // 40 shown, start=40. Until items grows, repeated loads ask for the same offset.
        request.url = LIST_URL + items.size();
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.execute().enqueue(new HlxAppLoadMoreCallback(this, binding));
    }

    public static ArrayList<HashMap<String, Object>> getItems(HlxAppFragment fragment) {
        return fragment.items;
    }

    public static ArrayList<HashMap<String, Object>> getNewItems(HlxAppFragment fragment) {
        return fragment.newItems;
    }

    public static void setNewItems(HlxAppFragment fragment, ArrayList<HashMap<String, Object>> newItems) {
        fragment.newItems = newItems;
    }
}
