/*
 * Handles the reply to an app-list request in one of two modes chosen at construction. In mode 0
 * the returned text is appended to the fragment's list; in any other mode the shown items are
 * replaced with it. Both paths log the tag and the body first, then pass the string to a static
 * AppListFragment helper, and on error both end the fragment's loading state.
 */
package com.app.lanzou.fragment;

import android.util.Log;

import com.app.lanzou.utils.ResponseCallback;

public final class AppListResponseCallback extends ResponseCallback {
    public final AppListFragment fragment;
    /**
     * Only 0 is singled out; every other value, such as 1 or -1, takes the default branch in both
     * callbacks.
     */
    public final int mode;
    public final String tag;

    public AppListResponseCallback(AppListFragment fragment, String tag, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public final void onResponse(Object o) {
        switch (this.mode) {
            case 0: {
                // The result is cast to String, so a non-string result throws ClassCastException
                // before anything is logged.
                String response = (String) o;
                Log.e("XLog:loadMoreItems", this.tag);
                Log.e("XLog:loadMoreItems", response);
                Log.e("XLog:loadMoreItems", "-----------------onResponse---------------");
                AppListFragment.appendItems(this.fragment, response);
                return;
            }
            default: {
                String response = (String) o;
                Log.e("XLog:LoadMoreResponse", "onResponse:" + this.tag + "---------------");
                Log.e("XLog:LoadMoreResponse", response);
                Log.e("XLog:LoadMoreResponse", "-----------------onResponse---------------");
                AppListFragment.showItems(this.fragment, response);
                return;
            }
        }
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public final void onError(Exception e) {
        switch (this.mode) {
            case 0:
                Log.e("XLog:loadMoreItems", "---------------onError-----------------");
                Log.e("XLog:loadMoreItems", this.tag);
                // String.valueOf turns a null exception message into the text "null" before it is
                // logged.
                Log.e("XLog:loadMoreItems", String.valueOf(e.getMessage()));
                Log.e("XLog:loadMoreItems", "-----------------onError---------------");
                AppListFragment.finishLoading(this.fragment);
                return;
            default:
                AppListFragment fragment = this.fragment;
                // In the default mode the load-more animation is first closed as failed and then
                // the shared cleanup runs; mode 0 runs only the cleanup.
                fragment.binding.srl.finishLoadMore(false);
                AppListFragment.finishLoading(fragment);
                return;
        }
    }
}
