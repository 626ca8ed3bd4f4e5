package com.app.lanzou.adapter;

import androidx.viewbinding.ViewBinding;

import com.app.lanzou.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Songs: "name", "artist" and the cover "pic".
 */
public class MusicTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MusicTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // A missing artist hides the details line and a missing pic leaves the image empty, so
        // incomplete songs still show.
        show(binding, item.get("name"), item.get("artist"), item.get("pic"));
    }
}
