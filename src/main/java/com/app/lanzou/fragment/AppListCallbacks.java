package com.app.lanzou.fragment;

import android.view.View;

import com.app.lanzou.base.ClickListener;

import java.util.HashMap;

import listener.LoadMoreListener;
import listener.RefreshListener;
import refresh.RequestCallback;

/**
 * One object serves as the fragment's item-click, load-more and refresh listener. Each call is
 * forwarded to a static helper on AppListFragment.
 */
public final class AppListCallbacks implements ClickListener, LoadMoreListener, RefreshListener {
    public final AppListFragment fragment;

    public AppListCallbacks(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.app.lanzou.base.ClickListener
    public void onItemClick(View view, int position, Object item) {
        // The item is cast to HashMap, so the adapter must supply map rows.
        AppListFragment.handleItemClick(fragment, view, (HashMap) item, position);
    }

    @Override // listener.LoadMoreListener
    public void onLoadMore(RequestCallback callback) {
        AppListFragment.loadMoreItems(fragment, callback);
    }

    @Override // listener.RefreshListener
    public void onRefresh(RequestCallback callback) {
        AppListFragment.refreshItems(fragment, callback);
    }
}
