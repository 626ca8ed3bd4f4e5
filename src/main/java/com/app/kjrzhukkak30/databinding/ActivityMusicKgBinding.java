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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import me.wcy.lrcview.LrcView;

/**
 * Binding for the activity_music_kg layout: a LinearLayout root with the lyrics, the play
 * position text and the progress bar.
 */
public final class ActivityMusicKgBinding implements ViewBinding {
  /**
   * The layout root; the lyrics, position text and progress bar are looked up below it, not at it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LrcView lrcView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView pointText;

  private ActivityMusicKgBinding(@NonNull LinearLayout rootView, @NonNull LrcView lrcView,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView pointText) {
    this.rootView = rootView;
    this.lrcView = lrcView;
    this.progressBar = progressBar;
    this.pointText = pointText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the layout root; the add to parent follows if
    // asked.
    View root = inflater.inflate(R.layout.activity_music_kg, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each bound view by ID and reports the first one missing. */
  @NonNull
  public static ActivityMusicKgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view.
    missingId: {
      id = R.id.lrcView;
      LrcView lrcView = ViewBindings.findChildViewById(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Must be a LinearProgressIndicator; another widget type under this ID throws
      // ClassCastException.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pointText;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or the cast throws.
      return new ActivityMusicKgBinding((LinearLayout) rootView, lrcView, progressBar, pointText);
    }
    // Gives a name such as "com.app.kjrzhukkak30:id/lrcView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
