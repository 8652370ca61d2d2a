/*
 * Binds the full-screen dialog layout to typed fields. inflate loads the layout, attaches it to a
 * parent only when asked, and hands the root to bind, which looks up the player view and wraps it
 * with the root in an immutable holder. The root RelativeLayout serves both as the returned root
 * and as the rlMain field. bind throws NullPointerException naming the first required view it
 * cannot find.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.potyvideo.library.AndExoPlayerView;
import com.jalrolix.vtrackingv2.R;

public final class LayoutFullScreenDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AndExoPlayerView andExoPlayerView;

  /**
   * Same object as the root. bind takes it by casting rootView rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private LayoutFullScreenDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AndExoPlayerView andExoPlayerView, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.andExoPlayerView = andExoPlayerView;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so the passed parent only supplies layout parameters
    // and attaching happens below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_full_screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullScreenDialogBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.andExoPlayerView;
      AndExoPlayerView andExoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (andExoPlayerView == null) {
        break missingId;
      }

      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new LayoutFullScreenDialogBinding((RelativeLayout) rootView, andExoPlayerView, rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
