/*
 * Lets one object serve as both the load-more and the refresh listener of a MusicTwoFragment's
 * refresh layout. Each event is passed, along with the stored fragment and binding, to the
 * fragment's static helpers. The object holds no state beyond those two references.
 */
package com.app.lanzou.fragment;

import com.app.kjrzhukkak30.databinding.FragmentMusicTwoBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MusicTwoListeners implements OnLoadMoreListener, OnRefreshListener {
    public final FragmentMusicTwoBinding binding;
    public final MusicTwoFragment fragment;

    public MusicTwoListeners(MusicTwoFragment fragment, FragmentMusicTwoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout layout) {
        MusicTwoFragment.loadMore(this.fragment, this.binding, layout);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout layout) {
        MusicTwoFragment.refresh(this.fragment, this.binding, layout);
    }
}
