package com.app.lanzou.adapter;

import androidx.viewbinding.ViewBinding;

import com.app.lanzou.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Apps: "name", the description "desc" and the icon "icon".
 */
public class VxatAppAdapter extends BaseAdapter<HashMap<String, Object>> {
    public VxatAppAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // A missing desc hides the details line and a missing icon leaves the image empty.
        show(binding, item.get("name"), item.get("desc"), item.get("icon"));
    }
}
