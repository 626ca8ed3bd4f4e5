package com.app.lanzou.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.kjrzhukkak30.databinding.FragmentWallBinding;
import com.app.lanzou.base.BaseFragment;
import com.app.lanzou.utils.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import httpclient.HttpRequest;

/**
 * Wallpapers, thirty at a time: pulling down loads the first ones again, scrolling to the end
 * adds the next ones.
 */
public class WallFragment extends BaseFragment<FragmentWallBinding> {
    /**
     * limit=30 is the page size; the offset is appended after skip=.
     */
    private static final String LIST_URL = "http://service.aibizhi.adesk.com/v1/wallpaper/wallpaper?limit=30&order=hot&skip=";
    private HashMap<String, Object> result;
    private ArrayList<HashMap<String, Object>> wallpapers = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity mActivity) {
        WallListeners listeners = new WallListeners(this, binding);
        binding.srl.setOnRefreshListener(listeners);
        binding.srl.setOnLoadMoreListener(listeners);
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    private static void request(WallFragment fragment, int skip, ResponseCallback callback) {
        HttpRequest request = new HttpRequest();
        request.url = LIST_URL + skip;
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(fragment.context));
        request.execute().enqueue(callback);
    }

    public static void refresh(WallFragment fragment, FragmentWallBinding binding, RefreshLayout layout) {
        // A pull-down restarts from offset 0.
        request(fragment, 0, new WallRefreshCallback(fragment, binding));
    }

    public static void loadMore(WallFragment fragment, FragmentWallBinding binding, RefreshLayout layout) {
        // The offset is the number of wallpapers held: after two full pages the next request asks
        // for skip=60, and a short page moves it by its own size.
        request(fragment, fragment.wallpapers.size(), new MoreCallback(fragment, binding));
    }

    public static HashMap<String, Object> getResult(WallFragment fragment) {
        return fragment.result;
    }

    public static void setResult(WallFragment fragment, HashMap<String, Object> result) {
        fragment.result = result;
    }

    public static ArrayList<HashMap<String, Object>> getWallpapers(WallFragment fragment) {
        return fragment.wallpapers;
    }

    public static void setWallpapers(WallFragment fragment, ArrayList<HashMap<String, Object>> wallpapers) {
        fragment.wallpapers = wallpapers;
    }

    /** Adds the wallpapers of a further page ("res" / "wallpaper") below those shown. */
    static final class MoreCallback extends ResponseCallback {
        private final WallFragment fragment;
        private final FragmentWallBinding binding;

        MoreCallback(WallFragment fragment, FragmentWallBinding binding) {
            super(1);
            this.fragment = fragment;
            this.binding = binding;
        }

        @Override
        public void onResponse(Object o) {
            // The loading state ends before parsing, so it also ends when the body cannot be read;
            // the list then stays as it was.
            binding.srl.finishLoadMore(true);
            try {
                ArrayList<HashMap<String, Object>> page = new Gson().fromJson(JsonParser.parseString((String) o).getAsJsonObject()
                        .getAsJsonObject("res").getAsJsonArray("wallpaper"), new WallpaperListType().getType());
                fragment.wallpapers.addAll(page);
                // Without an adapter there is nothing to notify; the rows are still kept in the
                // list.
                if (binding.rv.getAdapter() != null) {
                    // The new rows start where the old list ended: with 30 held and 30 added,
                    // positions 30 to 59.
                    binding.rv.getAdapter().notifyItemRangeInserted(fragment.wallpapers.size() - page.size(), page.size());
                }
            } catch (RuntimeException e) {
                // A body that cannot be parsed is only logged; nothing is added.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            // The offset is unchanged, so the next scroll to the end asks for the same wallpapers
            // again.
            binding.srl.finishLoadMore(false);
        }
    }
}
