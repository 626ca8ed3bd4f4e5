package com.app.kjrzhukkak30;

import androidx.annotation.NonNull;

import com.app.music2.fragment.Music2ListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load-more listener of the song search: pulling up loads the next page of query.
 */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final int kind;
    public final Music2ListFragment fragment;
    /**
     * Fixed when the listener is made, so a new search needs a new listener.
     */
    public final String query;

    public LoadMoreListener(int kind, Music2ListFragment fragment, String query) {
        this.kind = kind;
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Each pull asks the fragment for the next page of the same query.
        Music2ListFragment.dispatchLoadMore(this.fragment, this.query, refreshLayout);
    }
}
