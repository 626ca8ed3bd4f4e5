/*
 * Appends one page of JSON app data to an HlxAppFragment's list after a load-more request. The
 * response is read as a map, and its gameapps member is serialised again and read back as a typed
 * list, which is stored as the fragment's new items. Those items are then added to the full list,
 * and the adapter is told which range was inserted.
 */
package com.app.lanzou.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.app.kjrzhukkak30.databinding.FragmentMusicTwoBinding;
import com.app.lanzou.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class HlxAppLoadMoreCallback extends ResponseCallback {
    public final FragmentMusicTwoBinding binding;
    public final HlxAppFragment fragment;

    public HlxAppLoadMoreCallback(HlxAppFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public final void onResponse(Object o) {
        String response = (String) o;
        HlxAppFragment fragment = this.fragment;
        FragmentMusicTwoBinding binding = this.binding;
        // The indicator is closed as successful before parsing, so bad JSON still ends load-more
        // as a success.
        binding.getRoot().finishLoadMore(true);
        try {
            HashMap page = new Gson().fromJson(response, new HlxAppPageType().getType());
            // The round trip through toJson turns Gson's generic nested value into the list type.
            // If gameapps is missing, the result is null and the addAll on the next line throws a
            // NullPointerException, which the catch absorbs.
            HlxAppFragment.setNewItems(fragment, new Gson().fromJson(new Gson().toJson(page.get("gameapps")), new HlxAppListType().getType()));
            HlxAppFragment.getItems(fragment).addAll(HlxAppFragment.getNewItems(fragment));
            binding.rv.setItemViewCacheSize(HlxAppFragment.getItems(fragment).size());
            RecyclerView.Adapter adapter = binding.rv.getAdapter();
            Objects.requireNonNull(adapter);
            // The start index is the size before this page. For example, with 20 old items and 10
            // new ones the list now holds 30, and positions 20 to 29 are announced.
            adapter.notifyItemRangeInserted(HlxAppFragment.getItems(fragment).size() - HlxAppFragment.getNewItems(fragment).size(), HlxAppFragment.getNewItems(fragment).size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public final void onError(Exception e) {
        this.binding.getRoot().finishLoadMore(false);
    }
}
