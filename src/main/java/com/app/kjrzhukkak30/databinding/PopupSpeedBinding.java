/*
 * Inflates the popup_speed resource and exposes its LinearLayout root, five cards, an inner layout
 * and five text views as fields. The inflate overloads create the view, attach it only when asked,
 * and pass it to bind. bind casts the root, then resolves each child by id in the order the fields
 * are declared. It builds the binding only when every child is found, and otherwise throws with
 * the name of the first missing id.
 */
package com.app.kjrzhukkak30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kjrzhukkak30.R;
import com.google.android.material.card.MaterialCardView;

public final class PopupSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Linear;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final MaterialCardView cardview2;

  @NonNull
  public final MaterialCardView cardview3;

  @NonNull
  public final MaterialCardView cardview4;

  @NonNull
  public final MaterialCardView cardview5;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView textview5;

  /**
   * Private, so instances come only from bind, after all eleven child lookups and the root cast
   * have succeeded.
   */
  private PopupSpeedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Linear,
      @NonNull MaterialCardView cardview1, @NonNull MaterialCardView cardview2,
      @NonNull MaterialCardView cardview3, @NonNull MaterialCardView cardview4,
      @NonNull MaterialCardView cardview5, @NonNull LinearLayout linear1,
      @NonNull TextView textview1, @NonNull TextView textview2, @NonNull TextView textview3,
      @NonNull TextView textview4, @NonNull TextView textview5) {
    this.rootView = rootView;
    this.Linear = Linear;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.cardview3 = cardview3;
    this.cardview4 = cardview4;
    this.cardview5 = cardview5;
    this.linear1 = linear1;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.textview5 = textview5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's XML layout attributes are not applied
    // until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the popup view and not the parent. A given
    // parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.popup_speed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSpeedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A null lookup breaks to the code after this block with id set to that view's id. Success
    // returns early, so the block never falls through.
    missingId: {
      // A root of the wrong type fails on this cast before any child is searched.
      LinearLayout Linear = (LinearLayout) rootView;

      id = R.id.cardview1;
      // findChildViewById looks below rootView, not at rootView itself, and yields null when no
      // descendant has the id.
      MaterialCardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.cardview2;
      MaterialCardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.cardview3;
      MaterialCardView cardview3 = ViewBindings.findChildViewById(rootView, id);
      if (cardview3 == null) {
        break missingId;
      }

      id = R.id.cardview4;
      MaterialCardView cardview4 = ViewBindings.findChildViewById(rootView, id);
      if (cardview4 == null) {
        break missingId;
      }

      id = R.id.cardview5;
      MaterialCardView cardview5 = ViewBindings.findChildViewById(rootView, id);
      if (cardview5 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview4;
      TextView textview4 = ViewBindings.findChildViewById(rootView, id);
      if (textview4 == null) {
        break missingId;
      }

      // Last check. Reaching the return means every field has a view.
      id = R.id.textview5;
      TextView textview5 = ViewBindings.findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      return new PopupSpeedBinding((LinearLayout) rootView, Linear, cardview1, cardview2, cardview3,
          cardview4, cardview5, linear1, textview1, textview2, textview3, textview4, textview5);
    }
    // If cardview2 is absent, id is R.id.cardview2 and the message carries its full resource name,
    // such as package:id/cardview2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
