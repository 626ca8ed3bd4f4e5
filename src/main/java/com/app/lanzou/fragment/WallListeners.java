package com.app.lanzou.fragment;

import com.app.kjrzhukkak30.databinding.FragmentWallBinding;

import listener.LoadMoreListener;
import listener.RefreshListener;
import refresh.RequestCallback;

/**
 * Forwards wallpaper load-more and refresh events to WallFragment statics, together with the
 * stored binding.
 */
public final class WallListeners implements LoadMoreListener, RefreshListener {
    public final FragmentWallBinding binding;
    public final WallFragment fragment;

    public WallListeners(WallFragment fragment, FragmentWallBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // listener.LoadMoreListener
    public void onLoadMore(RequestCallback callback) {
        WallFragment.loadMore(this.fragment, this.binding, callback);
    }

    @Override // listener.RefreshListener
    public void onRefresh(RequestCallback callback) {
        WallFragment.refresh(this.fragment, this.binding, callback);
    }
}
