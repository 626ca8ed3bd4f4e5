/*
 * Lets one object act as both the load-more and the refresh listener of a WallFragment. Each event
 * is passed, along with the stored fragment and binding and the layout that raised it, to the
 * fragment's static helpers. The object holds only those two references and does no work itself.
 */
package com.app.lanzou.fragment;

import com.app.kjrzhukkak30.databinding.FragmentWallBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class WallListeners implements OnLoadMoreListener, OnRefreshListener {
    public final FragmentWallBinding binding;
    public final WallFragment fragment;

    public WallListeners(WallFragment fragment, FragmentWallBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout layout) {
        WallFragment.loadMore(this.fragment, this.binding, layout);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout layout) {
        WallFragment.refresh(this.fragment, this.binding, layout);
    }
}
