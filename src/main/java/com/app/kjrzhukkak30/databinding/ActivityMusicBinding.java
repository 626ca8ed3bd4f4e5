package com.app.kjrzhukkak30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.kjrzhukkak30.R;

import menu.MenuHandler;

/**
 * Binding for the activity_music layout: the search field, the pages (viewPager), the page menu and
 * the now-playing title and progress under a CoordinatorLayout root.
 */
public final class ActivityMusicBinding implements ViewBinding {
  /**
   * The layout root is a CoordinatorLayout here, not a LinearLayout as in the other screens.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MenuHandler menu;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMusicBinding(@NonNull CoordinatorLayout rootView, @NonNull MenuHandler menu, @NonNull ProgressBar progress, @NonNull AppCompatEditText search, @NonNull AppCompatTextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.menu = menu;
    this.progress = progress;
    this.search = search;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root takes no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind gets this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the missing view.
    missingId: {
      id = R.id.menu;
      // The view under R.id.menu must be a MenuHandler; any other type fails the generic cast.
      MenuHandler menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search;
      // Must be an AppCompatEditText; a plain EditText in the layout would throw
      // ClassCastException.
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails unless the layout root is a CoordinatorLayout.
      return new ActivityMusicBinding((CoordinatorLayout) rootView, menu, progress, search, title, viewPager);
    }
    // The message carries a resource name such as "com.app.kjrzhukkak30:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
