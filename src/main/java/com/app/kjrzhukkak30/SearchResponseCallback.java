package com.app.kjrzhukkak30;

import com.app.kjrzhukkak30.utils.ResponseCallback;
import com.app.music2.fragment.Music2ListFragment;

/**
 * Search result of one page: page 1 replaces the song list, later pages are appended to it.
 */
public final class SearchResponseCallback extends ResponseCallback {
    /**
     * 1 for a fresh search, higher for the pages loaded by scrolling.
     */
    public final int page;
    public final Music2ListFragment fragment;

    public SearchResponseCallback(int page, int kind, Music2ListFragment fragment) {
        super(kind);
        this.page = page;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception e) {
        Music2ListFragment.dispatchSearchError(this.fragment);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Page 1 replaces the list. Later pages append, so page 3 adds to pages 1 and 2.
        Music2ListFragment.dispatchSearchResponse(this.fragment, (String) obj, this.page > 1);
    }
}
