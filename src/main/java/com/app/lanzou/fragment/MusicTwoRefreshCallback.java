/*
 * Replaces a MusicTwoFragment's list with the result of a refresh request. The whole response is
 * parsed directly into a typed music list, stored on the fragment, and wrapped in a new
 * MusicTwoAdapter that is set on the recycler view under an animated transition. On error the
 * refresh indicator is closed as failed and the list is left as it was.
 */
package com.app.lanzou.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lanzou.adapter.MusicTwoAdapter;
import com.app.lanzou.base.BaseAdapter;
import com.app.kjrzhukkak30.databinding.FragmentMusicTwoBinding;
import com.app.lanzou.utils.ResponseCallback;

import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class MusicTwoRefreshCallback extends ResponseCallback {
    public final FragmentMusicTwoBinding binding;
    public final MusicTwoFragment fragment;

    public MusicTwoRefreshCallback(MusicTwoFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public final void onResponse(Object o) {
        String response = (String) o;
        MusicTwoFragment fragment = this.fragment;
        FragmentMusicTwoBinding binding = this.binding;
        // The indicator is closed as successful before parsing, so a JsonSyntaxException still
        // leaves it reporting success while the previous adapter stays on screen.
        binding.getRoot().finishRefresh(true);
        try {
            MusicTwoFragment.setMusics(fragment, new Gson().fromJson(response, new MusicListType().getType()));
            // The transition is started before the adapter swap so that the change of contents is
            // animated.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter adapter = new MusicTwoAdapter(MusicTwoFragment.getMusics(fragment));
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.KindClickListener(14, this));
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
