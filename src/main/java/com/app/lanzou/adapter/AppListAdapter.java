package com.app.lanzou.adapter;

import androidx.viewbinding.ViewBinding;

import com.app.kjrzhukkak30.databinding.ItemAppListBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app list rows of a lanzou share page, which besides files holds pinned rows and folders:
 * a row without "size" shows only its "time" line, and an "ico" that is a full URL is loaded as
 * it is instead of from the site's icon folder.
 */
public class AppListAdapter extends com.app.kjrzhukkak30.adapter.AppListAdapter {
    public AppListAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemAppListBinding row = (ItemAppListBinding) binding;
        // Only the literal ".apk" is removed, wherever it occurs. A missing name_all shows as
        // "null".
        row.name.setText(String.valueOf(item.get("name_all")).replace(".apk", ""));
        Object size = item.get("size");
        // Size and time are separated by two spaces. A missing time shows as "null".
        row.info.setText(size == null ? String.valueOf(item.get("time")) : size + "  " + item.get("time"));
        String ico = String.valueOf(item.get("ico"));
        // Any ico starting with "http" (https included) is loaded as it is; other values are file
        // names in the icon folder.
        Glide.with(context).load(ico.startsWith("http") ? ico : "https://image.woozooo.com/image/ico/" + ico).centerCrop().into(row.image);
    }
}
