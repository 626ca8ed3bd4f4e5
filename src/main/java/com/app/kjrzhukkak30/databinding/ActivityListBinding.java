package com.app.kjrzhukkak30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kjrzhukkak30.R;

/**
 * Binding for the activity_list layout: a title, a search field (hidden where unused), the rows built by hand
 * (list) and the list shown by an adapter (rv).
 */
public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required even on screens that hide it: visibility does not affect the lookup.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  private ActivityListBinding(@NonNull LinearLayout rootView, @NonNull EditText input, @NonNull LinearLayout list, @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.input = input;
    this.list = list;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout root; attaching is done afterwards.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    int id;
    // id names the view being looked up, so the error reports the first one missing.
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.list;
      // list is a LinearLayout below the root; a wrong type here throws ClassCastException.
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout.
      return new ActivityListBinding((LinearLayout) rootView, input, list, rv, title);
    }
    // Reached only by break; the name reads like "com.app.kjrzhukkak30:id/input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
