package com.app.lanzou.fragment;

import com.app.kjrzhukkak30.FirstActivity;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.kjrzhukkak30.databinding.FragmentVxatAppBinding;
import com.app.lanzou.adapter.VxatAppAdapter;
import com.app.lanzou.base.BaseFragment;
import com.app.lanzou.utils.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import httpclient.HttpRequest;

/**
 * An app list read page by page ({"data": [{"name", "icon", "desc"}, ...]}): pulling down
 * reloads page 1, scrolling to the end adds the next page.
 */
public class VxatAppFragment extends BaseFragment<FragmentVxatAppBinding> {
    /**
     * The adapter holds this list object, so it is cleared and refilled, never replaced.
     */
    private final ArrayList<HashMap<String, Object>> apps = new ArrayList<>();
    /**
     * The last page shown; 0 until the first response arrives.
     */
    private int page;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVxatAppBinding binding, FragmentActivity mActivity) {
        binding.rv.setAdapter(new VxatAppAdapter(apps));
        VxatAppListeners listeners = new VxatAppListeners(this, binding);
        binding.getRoot().setOnRefreshListener(listeners);
        binding.getRoot().setOnLoadMoreListener(listeners);
    }

    @Override
    public void lazyLoad() {
        binding.getRoot().autoRefresh();
    }

    public static void refresh(VxatAppFragment fragment, FragmentVxatAppBinding binding, RefreshLayout layout) {
        // A pull-down always starts again from page 1.
        fragment.request(1, binding, layout);
    }

    public static void loadMore(VxatAppFragment fragment, FragmentVxatAppBinding binding, RefreshLayout layout) {
        // The page after the last one shown: after pages 1 and 2 this asks for 3. page only moves
        // on success, so a failed load asks for the same page again.
        fragment.request(fragment.page + 1, binding, layout);
    }

    private void request(int page, FragmentVxatAppBinding binding, RefreshLayout layout) {
        HttpRequest request = new HttpRequest();
        // The page number is appended to the configured base address: page 3 gives the base
        // followed by "3".
        request.url = FirstActivity.config.get("VX软件接口") + String.valueOf(page);
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.execute().enqueue(new PageListCallback(this, binding, layout, page));
    }

    /** Shows one page of apps: page 1 replaces the list, a later page is added below it. */
    static final class PageListCallback extends ResponseCallback {
        private final VxatAppFragment fragment;
        private final FragmentVxatAppBinding binding;
        private final RefreshLayout layout;
        private final int page;

        PageListCallback(VxatAppFragment fragment, FragmentVxatAppBinding binding, RefreshLayout layout, int page) {
            super(1);
            this.fragment = fragment;
            this.binding = binding;
            this.layout = layout;
            this.page = page;
        }

        @Override
        public void onResponse(Object o) {
            ArrayList<HashMap<String, Object>> list;
            try {
                // A body that is not a JSON object, or whose "data" is not an array, ends the
                // request as failed.
                list = new Gson().fromJson(JsonParser.parseString((String) o).getAsJsonObject().getAsJsonArray("data"),
                        new VxatAppListType().getType());
            } catch (RuntimeException e) {
                onError(e);
                return;
            }
            // Page 1 clears before adding, so a refresh replaces the list; an empty page 1 just
            // leaves it empty.
            if (page == 1) {
                fragment.apps.clear();
                layout.finishRefresh(true);
            } else if (list.isEmpty()) {
                layout.finishLoadMoreWithNoMoreData();
            } else {
                layout.finishLoadMore(true);
            }
            fragment.apps.addAll(list);
            // Recorded only after a successful response, so loadMore counts from the last page
            // that arrived.
            fragment.page = page;
            // The whole list is redrawn, as page 1 may have replaced every row.
            binding.rv.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onError(Exception e) {
            // A failed page 1 keeps the rows already shown.
            if (page == 1) {
                layout.finishRefresh(false);
            } else {
                layout.finishLoadMore(false);
            }
        }
    }

    static final class VxatAppListType extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
    }
}
