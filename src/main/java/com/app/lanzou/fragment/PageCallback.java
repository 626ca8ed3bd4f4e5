package com.app.lanzou.fragment;

import com.app.lanzou.utils.ResponseCallback;

/**
 * Response callback of AppListFragment's refresh chain, selected by mode. Mode 0 takes the share
 * page itself, any other mode the first page of files that the page's script lists; a failure of
 * either ends the refresh as failed.
 */
public final class PageCallback extends ResponseCallback {
    public final int mode;
    public final AppListFragment fragment;

    public PageCallback(int mode, AppListFragment fragment) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public void onResponse(Object o) {
        if (mode == 0) {
            // ResponseCallback always hands the body over as text, so the cast to String holds in
            // both modes.
            fragment.processMainResponse((String) o);
        } else {
            fragment.processMoreData((String) o);
        }
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public void onError(Exception e) {
        // Both modes fail the same way, so a failure at any step of the chain ends the refresh.
        AppListFragment.handleRequestError(fragment);
    }
}
