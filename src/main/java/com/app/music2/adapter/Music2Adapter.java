/*
 * Binds song rows, each a map, to one list layout. On every bind the row is cleared, and then the
 * title, the singers joined with '&' and a rounded cover come from the item. The nested image and
 * singer lists are read by converting the map to JSON, and a parse failure shows fallback artist
 * text and cover. The adapter tracks one selected position, and its more button hands off to
 * Music2ListFragment through a MusicMoreClickHandler.
 */
package com.app.music2.adapter;

import android.annotation.SuppressLint;
import android.support.v4.media.MediaHelper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.codec.secondary.TypeAdapterRegistry;

import com.app.kjrzhukkak30.R;
import com.app.kjrzhukkak30.base.BaseAdapter;
import com.app.kjrzhukkak30.databinding.ItemMusicKwBinding;
import com.app.music.notification.NotificationConfig;
import com.app.music2.fragment.Music2ListFragment;
import com.app.music2.fragment.MusicMoreClickHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.material.color.MaterialColors;

public class Music2Adapter extends BaseAdapter<HashMap<String, Object>> {

  public Music2Adapter(ArrayList<HashMap<String, Object>> source) {
    super(source);
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    return ItemMusicKwBinding.class;
  }

  @Override
  @SuppressLint("ResourceAsColor")
  public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position,
                         int viewType, ArrayList<HashMap<String, Object>> list) {
    ItemMusicKwBinding mBinding = (ItemMusicKwBinding) binding;
    // A recycled row is cleared first, so a song without name, images or singers shows none of
    // the previous song's.
    mBinding.name.setText("");
    mBinding.content.setText("");
    Glide.with(context).clear(mBinding.image);
    if (item.containsKey("name")) {
      MediaHelper.showValue(item, "name", mBinding.name);
      try {
        // The map is converted to JSON text and parsed again, so the nested imgItems and singers
        // can be read with org.json accessors; a missing field or wrong type inside raises
        // JSONException and goes to the catch.
        JSONObject jsonObject = new JSONObject(
                TypeAdapterRegistry.getInstance().toJson(item));
        if (item.containsKey("imgItems")) {
          JSONArray imgItems = jsonObject.getJSONArray("imgItems");
          // Uses the last entry of imgItems; an empty array makes getJSONObject(-1) throw
          // JSONException, which leads to the default cover.
          JSONObject imgItem = imgItems.getJSONObject(imgItems.length() - 1);
          String pic = String.valueOf(imgItem.get("img"));
          Glide.with(context)
                  .load(pic).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)
                  .apply(RequestOptions.bitmapTransform(new NotificationConfig('\0', 28))).into(mBinding.image);
        }
        if (item.containsKey("singers")) {
          JSONArray singers = jsonObject.getJSONArray("singers");
          StringBuilder singerString = new StringBuilder();
          // Names are joined with '&' and no spaces, so ["A", "B"] gives "A&B"; an empty array
          // leaves the artist text blank.
          for (int i = 0; i < singers.length(); i++) {
            JSONObject obj = singers.getJSONObject(i);
            if (i > 0) {
              singerString.append("&");
            }
            String name = obj.getString("name");
            singerString.append(name);
          }
          mBinding.content.setText(singerString.toString());
        }
      } catch (JSONException e) {
        e.printStackTrace();
        // The name set before parsing is kept; only the artist text and the image fall back.
        mBinding.content.setText("Unknown Artist");
        mBinding.image.setImageResource(R.drawable.default_cover);
      }
    }
    // Text colours are set on every bind, whether or not the item had a name.
    mBinding.name.setTextColor(
            MaterialColors.getColor(context, 2130903313, R.color.text_main));
    mBinding.content.setTextColor(
            MaterialColors.getColor(context, 2130903313, R.color.text_main));

    // A row bound before setOnMoreClickListener gets no click handler until it is bound again.
    if (onMoreClickListener != null) {
      mBinding.more.setOnClickListener(view -> onMoreClick(item, position, view));
    }
  }

  /**
   * Adapter position of the selected row; -1 means none.
   */
  private int selected = -1;

  @SuppressLint("NotifyDataSetChanged")
  public void setSelection(int index) {
    // Notifies both the old and the new position so those two rows rebind, e.g. moving from 2 to 5
    // notifies 2 and then 5.
    if (selected != index) {
      notifyItemChanged(selected);
      selected = index;
      notifyItemChanged(selected);
    }
  }

  public int getSelection() {
    return selected;
  }

  @Override
  public int getItemViewType(int position, HashMap<String, Object> item) {
    // Every row has the same type, so onCreateView ignores viewType.
    return 0;
  }

  private MusicMoreClickListener onMoreClickListener;

  /**
   * 点击事件
   */
  public void setOnMoreClickListener(MusicMoreClickListener listener) {
    onMoreClickListener = listener;
  }

  /**
   * The listener is cast to MusicMoreClickHandler to reach its fragment; a listener of another
   * MusicMoreClickListener type throws ClassCastException here.
   */
  private void onMoreClick(HashMap<String, Object> item, int position, View view) {
    MusicMoreClickHandler handler = ((MusicMoreClickHandler) onMoreClickListener);
    Music2ListFragment.dispatchMoreClick(handler.fragment, view, item, position);
  }
}
