package com.app.kjrzhukkak30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kjrzhukkak30.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_app_list layout: a FrameLayout root holding the refresh layout with
 * its list, the route-switch panel with its button, and the test button.
 */
public final class FragmentAppListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnTmp;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final LinearLayout switchRoute;

  @NonNull
  public final MaterialButton sx;

  private FragmentAppListBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnTmp,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull LinearLayout switchRoute, @NonNull MaterialButton sx) {
    this.rootView = rootView;
    this.btnTmp = btnTmp;
    this.rv = rv;
    this.srl = srl;
    this.switchRoute = switchRoute;
    this.sx = sx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Whether the root is actually added is decided
    // by attachToParent.
    View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view jumps past the constructor to the throw, and id still holds that view's id.
    // With several views absent, btnTmp is checked first and sx last.
    missingId: {
      id = R.id.btnTmp;
      MaterialButton btnTmp = ViewBindings.findChildViewById(rootView, id);
      if (btnTmp == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // switchRoute is read as a LinearLayout. Another view type under this id throws
      // ClassCastException instead of the missing-id error.
      id = R.id.switchRoute;
      LinearLayout switchRoute = ViewBindings.findChildViewById(rootView, id);
      if (switchRoute == null) {
        break missingId;
      }

      id = R.id.sx;
      MaterialButton sx = ViewBindings.findChildViewById(rootView, id);
      if (sx == null) {
        break missingId;
      }

      // Unlike the LinearLayout roots elsewhere, this root is cast to FrameLayout; any other root
      // type throws ClassCastException.
      return new FragmentAppListBinding((FrameLayout) rootView, btnTmp, rv, srl, switchRoute, sx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
