package com.app.music2.fragment;

import app.codec.secondary.TypeAdapterRegistry;

import com.app.kjrzhukkak30.utils.CardUtils;
import com.app.kjrzhukkak30.utils.ResponseCallback;
import com.app.music2.adapter.Music2BangListAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the songs of one playlist (musiclist of the songlist response) in the song list, with the more button
 * of each row fetching that song's link as on the ranking rows.
 */
public final class SongListCallback extends ResponseCallback {
    public final Music2ListFragment fragment;

    public SongListCallback(Music2ListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception e) {
        CardUtils.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The dialog closes first, so it also closes when parsing throws.
        CardUtils.loadingDialog.dismiss();
        try {
            // Unlike the ranking response, musiclist sits at the top level, not under data.
            ArrayList<HashMap<String, Object>> list = TypeAdapterRegistry.getInstance().fromJson(TypeAdapterRegistry.getInstance().toJson(new JSONObject((String) obj).getJSONArray("musiclist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            Music2ListFragment.setListmap(this.fragment, list);
            Music2BangListAdapter adapter = new Music2BangListAdapter(list);
            // A new RankListCallback on the same fragment is the host, so these more clicks go as
            // on ranking rows.
            adapter.setOnMoreClickListener(new BangListMoreClickHandler(new RankListCallback(this.fragment)));
            this.fragment.binding.rv.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
