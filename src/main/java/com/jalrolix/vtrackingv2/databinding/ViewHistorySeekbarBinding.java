/*
 * Inflates or wraps the view_history_seekbar layout, rooted at a LinearLayout, and exposes six
 * required children as typed fields: two LinearLayouts, two ImageViews, a SeekBar and a
 * TextViewFont. Both inflate overloads funnel into bind. bind finds each id below the root in a
 * fixed order and builds the binding only when all six exist; otherwise it throws with the
 * resource name of the first missing id. Instances come only from these static factories because
 * the constructor is private.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ViewHistorySeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewHistoryLayoutPlay;

  @NonNull
  public final LinearLayout viewHistorySeekbarLayoutSpeed;

  @NonNull
  public final ImageView viewHistorySeekbarPlay;

  /**
   * Typed as the platform SeekBar; the generic lookup's result is assigned with this type, so a
   * view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final SeekBar viewHistorySeekbarProgress;

  @NonNull
  public final ImageView viewHistorySeekbarSpeedload;

  @NonNull
  public final TextViewFont viewHistorySeekbarTextSpeed;

  private ViewHistorySeekbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewHistoryLayoutPlay,
      @NonNull LinearLayout viewHistorySeekbarLayoutSpeed, @NonNull ImageView viewHistorySeekbarPlay,
      @NonNull SeekBar viewHistorySeekbarProgress, @NonNull ImageView viewHistorySeekbarSpeedload,
      @NonNull TextViewFont viewHistorySeekbarTextSpeed) {
    this.rootView = rootView;
    this.viewHistoryLayoutPlay = viewHistoryLayoutPlay;
    this.viewHistorySeekbarLayoutSpeed = viewHistorySeekbarLayoutSpeed;
    this.viewHistorySeekbarPlay = viewHistorySeekbarPlay;
    this.viewHistorySeekbarProgress = viewHistorySeekbarProgress;
    this.viewHistorySeekbarSpeedload = viewHistorySeekbarSpeedload;
    this.viewHistorySeekbarTextSpeed = viewHistorySeekbarTextSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistorySeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent to take layout parameters from and no attachment; the caller
    // adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistorySeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent contributes layout parameters only. Attachment is the
    // explicit addView below, which throws a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_history_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistorySeekbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.view_history_layout_play;
      LinearLayout viewHistoryLayoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryLayoutPlay == null) {
        break missingId;
      }

      id = R.id.view_history_seekbar_layout_speed;
      LinearLayout viewHistorySeekbarLayoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewHistorySeekbarLayoutSpeed == null) {
        break missingId;
      }

      id = R.id.view_history_seekbar_play;
      ImageView viewHistorySeekbarPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewHistorySeekbarPlay == null) {
        break missingId;
      }

      id = R.id.view_history_seekbar_progress;
      SeekBar viewHistorySeekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewHistorySeekbarProgress == null) {
        break missingId;
      }

      id = R.id.view_history_seekbar_speedload;
      ImageView viewHistorySeekbarSpeedload = ViewBindings.findChildViewById(rootView, id);
      if (viewHistorySeekbarSpeedload == null) {
        break missingId;
      }

      id = R.id.view_history_seekbar_text_speed;
      TextViewFont viewHistorySeekbarTextSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewHistorySeekbarTextSpeed == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups, so a wrong root type surfaces
      // as ClassCastException, not as the missing-view exception.
      return new ViewHistorySeekbarBinding((LinearLayout) rootView, viewHistoryLayoutPlay,
          viewHistorySeekbarLayoutSpeed, viewHistorySeekbarPlay, viewHistorySeekbarProgress,
          viewHistorySeekbarSpeedload, viewHistorySeekbarTextSpeed);
    }
    // If, say, both the SeekBar and the text view are absent, id holds
    // view_history_seekbar_progress because that lookup runs first, and only that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
