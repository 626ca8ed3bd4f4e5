package com.app.kjrzhukkak30;

import android.widget.Toast;

import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityListBinding;
import com.app.kjrzhukkak30.utils.ResponseCallback;
import com.app.lanzou.adapter.GameAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a list from a JSON response. Kinds 0 (GET) and 1 (POST) are the pictures of
 * AtlasActivity: "images" (or "data"."images"), an array of picture links. Kind 2 is the rows
 * of a list screen (NewsActivity, GameSearchActivity): "data", an array of objects with "title"
 * (or "name"), each shown as a row of the screen's list.
 */
public class ListResponseCallback extends ResponseCallback {
    /**
     * Must be an AtlasActivity for kinds 0 and 1, and must bind ActivityListBinding for kind 2,
     * since it is cast that way.
     */
    public final BaseActivity<?> host;

    public ListResponseCallback(BaseActivity<?> host, int kind) {
        super(kind);
        this.host = host;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            // A reply that is not a JSON object, or that lacks the expected keys, goes to
            // onFailure.
            JSONObject root = new JSONObject((String) response);
            if (type == 2) {
                showRows(root.getJSONArray("data"));
                return;
            }
            // A top-level "images" wins; otherwise "data"."images" is required.
            JSONArray images = root.has("images") ? root.getJSONArray("images") : root.getJSONObject("data").getJSONArray("images");
            ArrayList<HashMap<String, Object>> pictures = new ArrayList<>();
            for (int i = 0; i < images.length(); i++) {
                HashMap<String, Object> picture = new HashMap<>();
                picture.put("url", images.getString(i));
                pictures.add(picture);
            }
            AtlasActivity.addPictures((AtlasActivity) host, pictures);
        } catch (JSONException e) {
            onFailure(e);
        }
    }

    private void showRows(JSONArray data) throws JSONException {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            HashMap<String, Object> row = new HashMap<>();
            // "title" is preferred. An item with neither key fails the whole list.
            row.put("name", item.has("title") ? item.getString("title") : item.getString("name"));
            rows.add(row);
        }
        ((ActivityListBinding) host.binding).rv.setAdapter(new GameAdapter(rows));
    }

    @Override
    public void onFailure(Exception e) {
        // Every failure shows the same toast and leaves the list as it was.
        Toast.makeText(host, "解析失败", Toast.LENGTH_SHORT).show();
    }
}
