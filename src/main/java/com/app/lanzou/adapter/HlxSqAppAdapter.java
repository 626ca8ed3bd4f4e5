package com.app.lanzou.adapter;

import androidx.viewbinding.ViewBinding;

import com.app.lanzou.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts: "title", and the author's "nick" and "avatar" from the "user" map.
 */
public class HlxSqAppAdapter extends BaseAdapter<HashMap<String, Object>> {
    public HlxSqAppAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // user must be a map or absent, since another type throws ClassCastException. Without it
        // the row shows only the title.
        Map<?, ?> user = (Map<?, ?>) item.get("user");
        show(binding, item.get("title"), user == null ? null : user.get("nick"), user == null ? null : user.get("avatar"));
    }
}
