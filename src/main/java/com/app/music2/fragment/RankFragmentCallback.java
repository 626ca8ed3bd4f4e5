package com.app.music2.fragment;

import app.codec.secondary.TypeAdapterRegistry;

import com.app.kjrzhukkak30.utils.CardUtils;
import com.app.kjrzhukkak30.utils.ResponseCallback;
import com.app.music2.adapter.Music2Callbacks;
import com.app.music2.adapter.Music2PlayListAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the recommended playlists (data.data of the response) below the ranking header, which takes row 0.
 * A playlist click opens its songs in the song list (Music2Callbacks type 1).
 */
public final class RankFragmentCallback extends ResponseCallback {
    public final Music2TwoFragment fragment;

    public RankFragmentCallback(Music2TwoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception e) {
        // Only the dialog closes on failure; the list keeps what it showed before.
        CardUtils.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The dialog closes first, so it also closes when parsing throws.
        CardUtils.loadingDialog.dismiss();
        try {
            // The JSON array goes through the registry's Gson to become plain maps; numbers come
            // back as Double.
            ArrayList<HashMap<String, Object>> list = TypeAdapterRegistry.getInstance().fromJson(TypeAdapterRegistry.getInstance().toJson(new JSONObject((String) obj).getJSONObject("data").getJSONArray("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            // An empty map fills row 0 for the ranking header, so playlist i of the response sits
            // at position i + 1.
            list.add(0, new HashMap<>());
            Music2PlayListAdapter adapter = new Music2PlayListAdapter(list);
            adapter.setOnItemClickListener(new Music2Callbacks(1, this));
            this.fragment.binding.rv.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
