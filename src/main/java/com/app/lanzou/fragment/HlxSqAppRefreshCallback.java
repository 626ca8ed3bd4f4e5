/*
 * Rebuilds an HlxSqAppFragment's list from a refresh response. The JSON is read as a map, and its
 * posts member is converted into a typed list and stored on the fragment. A new HlxSqAppAdapter
 * over that list is then set on the recycler view under an animated transition, so a refresh
 * replaces the adapter rather than notifying the existing one.
 */
package com.app.lanzou.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lanzou.adapter.HlxSqAppAdapter;
import com.app.lanzou.base.BaseAdapter;
import com.app.kjrzhukkak30.databinding.FragmentMusicTwoBinding;
import com.app.lanzou.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class HlxSqAppRefreshCallback extends ResponseCallback {
    public final FragmentMusicTwoBinding binding;
    public final HlxSqAppFragment fragment;

    public HlxSqAppRefreshCallback(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public final void onResponse(Object o) {
        String response = (String) o;
        HlxSqAppFragment fragment = this.fragment;
        FragmentMusicTwoBinding binding = this.binding;
        // The refresh indicator is closed as successful before parsing. Malformed JSON therefore
        // still ends it as a success and leaves the old adapter on screen.
        binding.getRoot().finishRefresh(true);
        try {
            HashMap page = new Gson().fromJson(response, new HlxSqPageType().getType());
            HlxSqAppFragment.setPosts(fragment, new Gson().fromJson(new Gson().toJson(page.get("posts")), new HlxSqPostListType().getType()));
            // The transition is started before setAdapter so that the swap of contents is
            // animated.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter adapter = new HlxSqAppAdapter(HlxSqAppFragment.getPosts(fragment));
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.KindAction(13));
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public final void onError(Exception e) {
        this.binding.getRoot().finishRefresh(false);
    }
}
