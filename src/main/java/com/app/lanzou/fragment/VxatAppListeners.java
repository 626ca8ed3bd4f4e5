package com.app.lanzou.fragment;

import com.app.kjrzhukkak30.databinding.FragmentVxatAppBinding;

import listener.LoadMoreListener;
import listener.RefreshListener;
import refresh.RequestCallback;

/**
 * Forwards load-more and refresh events to static VxatAppFragment helpers. It passes along the
 * binding it was built with, and the callback it receives goes on to the helper.
 */
public final class VxatAppListeners implements LoadMoreListener, RefreshListener {
    public final FragmentVxatAppBinding binding;
    public final VxatAppFragment fragment;

    public VxatAppListeners(VxatAppFragment fragment, FragmentVxatAppBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // listener.LoadMoreListener
    public void onLoadMore(RequestCallback callback) {
        VxatAppFragment.loadMore(this.fragment, this.binding, callback);
    }

    @Override // listener.RefreshListener
    public void onRefresh(RequestCallback callback) {
        VxatAppFragment.refresh(this.fragment, this.binding, callback);
    }
}
