/*
 * Binds a playlist screen in which position 0 is a header and every later position is a playlist
 * row. Binding the header sends an HTTP request for a ranking index and passes the response to
 * Music2HeaderCallback with this adapter and the header binding. The header's newGo button moves
 * the MusicActivity pager to page 2. Each row shows a name, a formatted listen count and a rounded
 * image.
 */
package com.app.music2.adapter;

import android.support.v4.media.MediaHelper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.viewbinding.ViewBinding;

import com.app.kjrzhukkak30.base.BaseAdapter;
import com.app.kjrzhukkak30.databinding.ItemMusicHeaderBinding;
import com.app.kjrzhukkak30.databinding.ItemMusicSonglistBinding;
import com.app.kjrzhukkak30.utils.CardUtils;
import com.app.music.activity.MusicActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

public class Music2PlayListAdapter extends BaseAdapter<HashMap<String, Object>> {

  public Music2PlayListAdapter(ArrayList<HashMap<String, Object>> source) {
    super(source);
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    // getItemViewType returns the position, so only the first row gets type 0 and the header
    // layout; every other type uses the song-list layout.
    if (viewType == 0) {
      return ItemMusicHeaderBinding.class;
    } else {
      return ItemMusicSonglistBinding.class;
    }
  }

  @Override
  public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position,
                         int viewType, ArrayList<HashMap<String, Object>> list) {
    if (viewType == 0) {
      ItemMusicHeaderBinding mBinding = (ItemMusicHeaderBinding) binding;
      mBinding.newGo.setOnClickListener(v -> onNewGoClick(v));
      // A new request is sent each time the header is bound, including each time it is bound again
      // after scrolling.
      HttpRequest request = new HttpRequest();
      request.url = "https://app.c.nf.migu.cn/bmw/rank/rank-index/v2.0";
      request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
      request.build().enqueue(new Music2HeaderCallback(this,
              mBinding));
    } else {
      ItemMusicSonglistBinding mBinding =
              (ItemMusicSonglistBinding) binding;
      MediaHelper.showValue(item, "name", mBinding.name);
      // listencnt must parse as an int: a missing key gives "null", and that or any non-numeric or
      // oversized value throws NumberFormatException during binding.
      mBinding.listencnt.setText(CardUtils.formatCount(Integer.parseInt(
              String.valueOf(item.get("listencnt")))));
      MediaHelper.roundCorners((RequestBuilder) ((RequestBuilder) ((RequestBuilder) MediaHelper.loadCenterCrop(item,
              "img", Glide.with(context)))
              .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE))
              .into(mBinding.image);
    }
  }

  /**
   * Requires the adapter's context to be a MusicActivity, and switches its pager to index 2.
   */
  private void onNewGoClick(View v) {
    ((MusicActivity) context)
            .getBinding().viewPager.setCurrentItem(2);
  }

  @Override
  public int getItemViewType(int position, HashMap<String, Object> item) {
    // The type equals the position, so the header at 0 is kept apart from every playlist row.
    return position;
  }
}
