package com.app.lanzou.fragment;

import com.app.kjrzhukkak30.databinding.FragmentVxatAppBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Forwards load-more and refresh events to static VxatAppFragment helpers. It passes along the
 * binding it was built with, and the layout it receives goes on to the helper.
 */
public final class VxatAppListeners implements OnLoadMoreListener, OnRefreshListener {
    public final FragmentVxatAppBinding binding;
    public final VxatAppFragment fragment;

    public VxatAppListeners(VxatAppFragment fragment, FragmentVxatAppBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout layout) {
        VxatAppFragment.loadMore(this.fragment, this.binding, layout);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout layout) {
        VxatAppFragment.refresh(this.fragment, this.binding, layout);
    }
}
