package com.app.kjrzhukkak30.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.kjrzhukkak30.base.BaseAdapter;
import com.app.kjrzhukkak30.databinding.ItemAppListBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of lanzou apps: the icon ("ico", a file under the lanzou icon folder), the name
 * ("name_all" without ".apk"), and the size and date.
 */
public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {
    public AppListAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // "name_all" loses every ".apk" it contains, so "demo.apk" shows as "demo"; a missing name
        // shows as "null".
        ItemAppListBinding mBinding = (ItemAppListBinding) binding;
        mBinding.name.setText(String.valueOf(item.get("name_all")).replace(".apk", ""));
        // Size and time are joined by two spaces; a missing key prints as "null".
        mBinding.info.setText(item.get("size") + "  " + item.get("time"));
        // "ico" is appended to the icon folder as is, so it must be a path relative to that
        // folder.
        Glide.with(context).load("https://image.woozooo.com/image/ico/" + item.get("ico")).centerCrop().into(mBinding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
