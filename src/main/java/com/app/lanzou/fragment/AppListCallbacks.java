/*
 * Lets one object act as the item-click, pull-to-refresh and load-more handler of an
 * AppListFragment. Each callback does no work of its own: it passes its arguments, together with
 * the stored fragment, to a static helper on that fragment. Keeping these in one object means a
 * single instance can be registered for all three events.
 */
package com.app.lanzou.fragment;

import android.view.View;

import com.app.lanzou.base.ClickListener;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class AppListCallbacks implements ClickListener, OnLoadMoreListener, OnRefreshListener {
    public final AppListFragment fragment;

    public AppListCallbacks(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.app.lanzou.base.ClickListener
    public void onItemClick(View view, int position, Object item) {
        // The item is cast to a raw HashMap, so an adapter that supplies any other item type
        // throws ClassCastException here.
        AppListFragment.handleItemClick(fragment, view, (HashMap) item, position);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout layout) {
        AppListFragment.loadMoreItems(fragment, layout);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout layout) {
        AppListFragment.refreshItems(fragment, layout);
    }
}
