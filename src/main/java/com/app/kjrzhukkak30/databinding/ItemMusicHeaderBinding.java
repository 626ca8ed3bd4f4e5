package com.app.kjrzhukkak30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kjrzhukkak30.R;

/**
 * Binding for the item_music_header layout: the ranking strip rv and the newGo button above the
 * playlists.
 */
public final class ItemMusicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView newGo;

  @NonNull
  public final RecyclerView rv;

  private ItemMusicHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView newGo, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.newGo = newGo;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the header's layout params only. It receives the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_music_header, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // newGo is looked up before rv, so if both are absent only newGo is named.
      id = R.id.newGo;
      AppCompatTextView newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) {
        break missingId;
      }

      id = R.id.rv;
      // This rv is a RecyclerView inside the header row, separate from any list that holds the
      // row.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The header root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMusicHeaderBinding((LinearLayout) rootView, newGo, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
