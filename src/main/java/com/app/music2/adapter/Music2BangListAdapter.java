/*
 * Binds ranking-list song rows, each a map, to one layout. Each row shows a title, a subtitle and
 * a rounded cover. Pressing more shows a loading card and sends an HTTP request for the song's
 * resId. The response goes to SongRequestCallback together with the activity and the
 * Music2Activity root layout. The adapter also tracks one selected position, which it changes
 * through notifyItemChanged.
 */
package com.app.music2.adapter;

import android.annotation.SuppressLint;
import android.support.v4.media.MediaHelper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.app.kjrzhukkak30.R;
import com.app.kjrzhukkak30.base.BaseAdapter;
import com.app.kjrzhukkak30.databinding.ItemMusic2BangListBinding;
import com.app.kjrzhukkak30.utils.CardUtils;
import com.app.kjrzhukkak30.utils.SongRequestCallback;
import com.app.music2.activity.Music2Activity;
import com.app.music2.fragment.BangListMoreClickHandler;
import com.app.music2.fragment.Music2ListFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import com.google.android.material.color.MaterialColors;

public class Music2BangListAdapter extends BaseAdapter<HashMap<String, Object>> {

  public Music2BangListAdapter(ArrayList<HashMap<String, Object>> source) {
    super(source);
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    return ItemMusic2BangListBinding.class;
  }

  @Override
  @SuppressLint("ResourceAsColor")
  public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position,
                         int viewType, ArrayList<HashMap<String, Object>> list) {
    ItemMusic2BangListBinding mBinding = (ItemMusic2BangListBinding) binding;
    // Two item shapes share this adapter: maps with a "txt" key use txt and txt2 for the title and
    // subtitle, and all others use SONGNAME and ARTIST.
    if (item.containsKey("txt")) {
      MediaHelper.showValue(item, "txt", mBinding.name);
      MediaHelper.showValue(item, "txt2", mBinding.content);
    } else {
      MediaHelper.showValue(item, "SONGNAME", mBinding.name);
      MediaHelper.showValue(item, "ARTIST", mBinding.content);
    }
    // The cover comes from the item's "img" key; it is centre-cropped, rounded by
    // MediaHelper.roundCorners and loaded at IMMEDIATE priority into the view named text.
    MediaHelper.roundCorners((RequestBuilder) ((RequestBuilder) ((RequestBuilder) MediaHelper.loadCenterCrop(item,
            "img", Glide.with(context)))
            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE))
            .into(mBinding.text);
    mBinding.name.setTextColor(
            MaterialColors.getColor(context, 2130903313, R.color.text_main));
    mBinding.content.setTextColor(
            MaterialColors.getColor(context, 2130903313, R.color.text_main));

    // Rows bound before a listener is set get no more button handler until they are bound again.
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
    // Rebinds only the previous and the new row, e.g. a change from 1 to 4 notifies 1 and then 4.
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
    return 0;
  }

  private BangListMoreClickListener onMoreClickListener;

  /**
   * 点击事件
   */
  public void setOnMoreClickListener(BangListMoreClickListener listener) {
    onMoreClickListener = listener;
  }

  private void onMoreClick(HashMap<String, Object> item, int position, View view) {
    // Reaches the hosting Music2ListFragment through BangListMoreClickHandler.host, so the
    // listener must be of that type.
    Music2ListFragment fragment = ((BangListMoreClickHandler) onMoreClickListener).host.fragment;
    FragmentActivity activity = fragment.context;
    // String.valueOf turns a missing resId into the text "null", which is then sent as the id.
    String id = String.valueOf(item.get("resId"));
    // The fragment's activity must be a Music2Activity, or this cast throws; its root layout is
    // passed to the callback.
    CoordinatorLayout root = ((Music2Activity) fragment.requireActivity())
            .getBinding().getRoot();
    // Nothing in this method hides the loading card; the request runs asynchronously through
    // enqueue.
    CardUtils.showLoading(activity);
    HttpRequest request = new HttpRequest();
    request.url = MediaHelper.concat("https://api.dragonlongzhu.cn//api/QQmusic_ck/mg_song.php?id=",
            id, "&level=standard&type=json");
    // Sends the activity's default WebView user agent as the User-Agent header.
    request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(activity));
    request.build().enqueue(new SongRequestCallback(activity, root));
  }
}
