package com.app.lanzou.adapter;

import androidx.viewbinding.ViewBinding;

import com.app.lanzou.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Apps of the app list: "apptitle", "appsize" (in MB) and the icon "applogo".
 */
public class HlxAppAdapter extends BaseAdapter<HashMap<String, Object>> {
    public HlxAppAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // Without appsize the details line is hidden rather than showing "null MB". For example,
        // 12.5 gives "12.5 MB".
        show(binding, item.get("apptitle"), item.get("appsize") == null ? null : item.get("appsize") + " MB", item.get("applogo"));
    }
}
