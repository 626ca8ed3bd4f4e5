/*
 * Binds chart entries, each a map, to one layout showing rankName as the title and the imageUrl
 * picture centre-cropped, rounded and loaded at IMMEDIATE priority. Nothing here handles clicks or
 * keeps selection state.
 */
package com.app.music2.adapter;

import android.support.v4.media.MediaHelper;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.kjrzhukkak30.base.BaseAdapter;
import com.app.kjrzhukkak30.databinding.ItemPlayListTwoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class Music2PlayListTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

  public Music2PlayListTwoAdapter(ArrayList<HashMap<String, Object>> source) {
    super(source);
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    return ItemPlayListTwoBinding.class;
  }

  @Override
  public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position,
                         int viewType, ArrayList<HashMap<String, Object>> list) {
    ItemPlayListTwoBinding mBinding = (ItemPlayListTwoBinding) binding;
    MediaHelper.showValue(item, "rankName", mBinding.title);
    // The picture comes from the "imageUrl" key, whereas the other adapters here read "img".
    MediaHelper.roundCorners((RequestBuilder) ((RequestBuilder) ((RequestBuilder) MediaHelper.loadCenterCrop(item,
            "imageUrl", Glide.with(context)))
            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE))
            .into(mBinding.image);
  }

  @Override
  public int getItemViewType(int position, HashMap<String, Object> item) {
    // The type equals the position, but onCreateView ignores it and returns the same binding class
    // for every row.
    return position;
  }
}
