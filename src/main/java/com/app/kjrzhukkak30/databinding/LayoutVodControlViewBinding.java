/*
 * Inflates the layout_vod_control_view resource and holds typed references to nine of its child
 * views, each one checked to be present before the binding exists. Both inflate overloads end in
 * bind, which looks up each child by id beneath the root in a fixed order. It either builds the
 * binding or throws, naming the first id it could not find. Callers then read the public fields
 * directly, and getRoot hands back the FrameLayout to show.
 */
package com.app.kjrzhukkak30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kjrzhukkak30.R;

public final class LayoutVodControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final AppCompatTextView currTime;

  @NonNull
  public final AppCompatImageView fullscreen;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView proportion;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatImageView speed;

  @NonNull
  public final AppCompatTextView totalTime;

  /**
   * Private, so bind is the only way to get an instance, and every field refers to a view that was
   * already found.
   */
  private LayoutVodControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull ProgressBar bottomProgress,
      @NonNull AppCompatTextView currTime, @NonNull AppCompatImageView fullscreen,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView proportion,
      @NonNull SeekBar seekBar, @NonNull AppCompatImageView speed,
      @NonNull AppCompatTextView totalTime) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.fullscreen = fullscreen;
    this.ivPlay = ivPlay;
    this.proportion = proportion;
    this.seekBar = seekBar;
    this.speed = speed;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's XML layout
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. This returns the inflated view itself rather than
    // the parent, while a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_vod_control_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers must
      // pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVodControlViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A failed lookup breaks out to the throw below with id still holding the view that was not
    // found. Success leaves through the return at the end, so the throw runs only on failure.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing has that id.
      LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.curr_time;
      AppCompatTextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      AppCompatImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.proportion;
      AppCompatImageView proportion = ViewBindings.findChildViewById(rootView, id);
      if (proportion == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speed;
      AppCompatImageView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.total_time;
      AppCompatTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new LayoutVodControlViewBinding((FrameLayout) rootView, bottomContainer,
          bottomProgress, currTime, fullscreen, ivPlay, proportion, seekBar, speed, totalTime);
    }
    // If seek_bar is the missing view, id holds R.id.seek_bar and the message ends with its full
    // resource name, in the form package:id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
