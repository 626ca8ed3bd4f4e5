package com.app.kjrzhukkak30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kjrzhukkak30.R;

/**
 * Binding for the item_music_kw layout: one song row with its cover, name, singers (content) and more
 * button.
 */
public final class ItemMusicKwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView more;

  @NonNull
  public final AppCompatTextView name;

  private ItemMusicKwBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView content, @NonNull AppCompatImageView image, @NonNull AppCompatTextView more, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.more = more;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicKwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicKwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only builds the row's layout params. The row is added to parent only
    // through the branch below.
    View root = inflater.inflate(R.layout.item_music_kw, parent, false);
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicKwBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, image, more, name. Any absent view skips the constructor, and the throw
    // names that first gap.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      // A view under image that is not an AppCompatImageView throws ClassCastException rather than
      // the missing-id error.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The row root is cast to LinearLayout; another root type throws ClassCastException.
      return new ItemMusicKwBinding((LinearLayout) rootView, content, image, more, name);
    }
    // getResourceName turns the missing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
