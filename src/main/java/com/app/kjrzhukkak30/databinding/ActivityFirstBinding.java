package com.app.kjrzhukkak30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kjrzhukkak30.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the activity_first layout: the splash with its notice and skip button, the menu of screens, and the container that shows a fragment screen.
 */
public final class ActivityFirstBinding implements ViewBinding {
  /**
   * A FrameLayout root, so splash, menu and container can overlap.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate FrameLayout below the root, not the root itself, even though both have the same
   * type.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton materialbutton1;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout splash;

  private ActivityFirstBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull MaterialButton materialbutton1, @NonNull LinearLayout menu, @NonNull TextView notice, @NonNull ScrollView scroll, @NonNull LinearLayout splash) {
    this.rootView = rootView;
    this.container = container;
    this.materialbutton1 = materialbutton1;
    this.menu = menu;
    this.notice = notice;
    this.scroll = scroll;
    this.splash = splash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params are not taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the layout root; the optional add to parent
    // follows.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.materialbutton1;
      // Every view is required; a wrong widget type under an ID throws ClassCastException on
      // assignment.
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton1 == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.splash;
      LinearLayout splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a FrameLayout.
      return new ActivityFirstBinding((FrameLayout) rootView, container, materialbutton1, menu, notice, scroll, splash);
    }
    // Turns the ID into a name such as "com.app.kjrzhukkak30:id/splash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
