package com.app.lanzou.fragment;

import com.app.kjrzhukkak30.databinding.FragmentMusicTwoBinding;

import listener.LoadMoreListener;
import listener.RefreshListener;
import refresh.RequestCallback;

/**
 * Forwards music load-more and refresh events to MusicTwoFragment statics, together with the
 * binding supplied at construction.
 */
public final class MusicTwoListeners implements LoadMoreListener, RefreshListener {
    public final FragmentMusicTwoBinding binding;
    public final MusicTwoFragment fragment;

    public MusicTwoListeners(MusicTwoFragment fragment, FragmentMusicTwoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // listener.LoadMoreListener
    public void onLoadMore(RequestCallback callback) {
        MusicTwoFragment.loadMore(this.fragment, this.binding, callback);
    }

    @Override // listener.RefreshListener
    public void onRefresh(RequestCallback callback) {
        MusicTwoFragment.refresh(this.fragment, this.binding, callback);
    }
}
