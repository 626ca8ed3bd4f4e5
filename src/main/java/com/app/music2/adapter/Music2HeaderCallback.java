package com.app.music2.adapter;

import com.app.kjrzhukkak30.base.BaseAdapter;
import com.app.kjrzhukkak30.databinding.ItemMusicHeaderBinding;
import com.app.kjrzhukkak30.utils.ResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.codec.secondary.TypeAdapterRegistry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the header ranking list and binds it into the header RecyclerView. Item clicks are routed
 * through Music2Callbacks type 0.
 */
public final class Music2HeaderCallback extends ResponseCallback {
    public final Music2PlayListAdapter adapter;
    public final ItemMusicHeaderBinding binding;

    public Music2HeaderCallback(Music2PlayListAdapter adapter, ItemMusicHeaderBinding binding) {
        super(1);
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Failures are ignored, so the header list stays empty.
     */
    @Override
    public final void onFailure(Exception e) {
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            // Reads data.contents[0].contents, converts it to JSON text, and parses that into a
            // list of string-keyed maps. A missing key or an empty outer array throws a
            // JSONException, and the header stays empty as on a failure.
            ArrayList ranks = TypeAdapterRegistry.getInstance().fromJson(TypeAdapterRegistry.getInstance().toJson(new JSONObject((String) obj).getJSONObject("data").getJSONArray("contents").getJSONObject(0).getJSONArray("contents")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            BaseAdapter rankAdapter = new Music2PlayListTwoAdapter(ranks);
            rankAdapter.setOnItemClickListener(new Music2Callbacks(0, this));
            // With a cache of 99 views, most header items stay bound instead of being rebound
            // while scrolling.
            this.binding.rv.setItemViewCacheSize(99);
            this.binding.rv.setAdapter(rankAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
