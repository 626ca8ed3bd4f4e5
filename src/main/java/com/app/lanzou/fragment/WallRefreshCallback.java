/*
 * Rebuilds a WallFragment's wallpaper grid from a refresh response. The JSON is parsed in three
 * stages: first the page map, then its res member, then that member's wallpaper list. The
 * fragment's result field is reused for the first two stages. A new WallTwoAdapter over the list
 * is set on the recycler view along with a two-column grid layout, under an animated transition.
 */
package com.app.lanzou.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lanzou.adapter.WallTwoAdapter;
import com.app.lanzou.base.BaseAdapter;
import com.app.kjrzhukkak30.databinding.FragmentWallBinding;
import com.app.lanzou.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WallRefreshCallback extends ResponseCallback {
    public final FragmentWallBinding binding;
    public final WallFragment fragment;

    public WallRefreshCallback(WallFragment fragment, FragmentWallBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public final void onResponse(Object o) {
        String response = (String) o;
        WallFragment fragment = this.fragment;
        FragmentWallBinding binding = this.binding;
        // The indicator is closed as successful before parsing, so a parse failure still reports
        // success.
        binding.srl.finishRefresh(true);
        try {
            WallFragment.setResult(fragment, new Gson().fromJson(response, new WallPageType().getType()));
            // The result field is overwritten with the nested res object, so after this line it no
            // longer holds the top-level page. If res is missing, the field becomes null, the next
            // line throws a NullPointerException, and the catch below absorbs it.
            WallFragment.setResult(fragment, new Gson().fromJson(new Gson().toJson(WallFragment.getResult(fragment).get("res")), new WallResultType().getType()));
            WallFragment.setWallpapers(fragment, new Gson().fromJson(new Gson().toJson(WallFragment.getResult(fragment).get("wallpaper")), new WallpaperListType().getType()));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter adapter = new WallTwoAdapter(WallFragment.getWallpapers(fragment));
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.KindAction(13));
            // A new two-column GridLayoutManager is built on every refresh, so the grid shape does
            // not depend on earlier setup.
            binding.rv.setLayoutManager(new GridLayoutManager(fragment.context, 2));
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override // com.app.lanzou.utils.ResponseCallback
    public final void onError(Exception e) {
        this.binding.srl.finishRefresh(false);
    }
}
