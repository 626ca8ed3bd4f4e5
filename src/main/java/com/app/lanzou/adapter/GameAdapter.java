package com.app.lanzou.adapter;

import androidx.viewbinding.ViewBinding;

import com.app.lanzou.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Scraped games: "name" and the cover "img".
 */
public class GameAdapter extends BaseAdapter<HashMap<String, Object>> {
    public GameAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // Games have no details line, so it stays hidden. A missing name hides the name line too.
        show(binding, item.get("name"), null, item.get("img"));
    }
}
