package com.app.kjrzhukkak30.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.kjrzhukkak30.base.BaseAdapter;
import com.app.kjrzhukkak30.databinding.ItemShortVideoBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The pictures of an atlas, one card per item's "url".
 */
public class ShortVideoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public ShortVideoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemShortVideoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // A missing "url" reaches Glide as the text "null"; centerCrop fills the card and crops
        // the overflow.
        Glide.with(context).load(String.valueOf(item.get("url"))).centerCrop().into(((ItemShortVideoBinding) binding).image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Only one view type, so onCreateView ignores viewType.
        return 0;
    }
}
