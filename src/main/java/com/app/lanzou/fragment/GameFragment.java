package com.app.lanzou.fragment;

import com.app.kjrzhukkak30.FirstActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.kjrzhukkak30.databinding.FragmentMovieBinding;
import com.app.lanzou.adapter.GameAdapter;
import com.app.lanzou.base.BaseFragment;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;

import httpclient.HttpRequest;

/**
 * Games scraped page by page from a game site's listing; scrolling to the end loads the next
 * page, and a click opens the game's page.
 */
public class GameFragment extends BaseFragment<FragmentMovieBinding> {
    private final ArrayList<HashMap<String, Object>> games = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> tempGames = new ArrayList<>();
    /**
     * Requests ask for page + 1, so the first load asks for the page after INITIAL_PAGE.
     */
    private int page = GameResponseCallback.INITIAL_PAGE;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity mActivity) {
        GameAdapter adapter = new GameAdapter(games);
        // The item's url is resolved against the configured address, so a relative path such as
        // "/game/1" keeps the site's host.
        adapter.setOnItemClickListener((view, item, position) -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(URI.create(String.valueOf(FirstActivity.config.get("游戏接口"))).resolve(String.valueOf(item.get("url"))).toString()))));
        binding.rv.setAdapter(adapter);
        // Refresh is turned off, so the list only grows through load-more.
        binding.getRoot().setEnableRefresh(false);
        binding.getRoot().setOnLoadMoreListener(layout -> loadNextPage());
    }

    @Override
    public void lazyLoad() {
        loadNextPage();
    }

    private void loadNextPage() {
        HttpRequest request = new HttpRequest();
        // The page number is appended straight to the configured address. page grows only in
        // pageShown, so until then every load asks for the same page.
        request.url = FirstActivity.config.get("游戏接口") + String.valueOf(page + 1);
        // Sends the device's default WebView user agent.
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.execute().enqueue(new GameResponseCallback(this, binding));
    }

    public static ArrayList<HashMap<String, Object>> getGames(GameFragment fragment) {
        return fragment.games;
    }

    public static ArrayList<HashMap<String, Object>> getTempGames(GameFragment fragment) {
        return fragment.tempGames;
    }

    /** The page asked for last has been shown; the next load-more asks for the one after it. */
    public static void pageShown(GameFragment fragment) {
        fragment.page++;
    }
}
