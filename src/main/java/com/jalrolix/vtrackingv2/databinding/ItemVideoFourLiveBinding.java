/*
 * Binds the item_video_four_live layout. inflate inflates it and passes the root to bind, which
 * resolves the two TextViewFont labels, the playVideo ImageView and rlItemVideo by id. The binding
 * is built only if all of them are present. The root LinearLayout is reused as llItemVideo, and
 * the first absent view aborts with a NullPointerException naming its id.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemVideoFourLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont chnName;

  @NonNull
  public final TextViewFont devIdno;

  @NonNull
  public final LinearLayout llItemVideo;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final RelativeLayout rlItemVideo;

  private ItemVideoFourLiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont chnName, @NonNull TextViewFont devIdno,
      @NonNull LinearLayout llItemVideo, @NonNull ImageView playVideo,
      @NonNull RelativeLayout rlItemVideo) {
    this.rootView = rootView;
    this.chnName = chnName;
    this.devIdno = devIdno;
    this.llItemVideo = llItemVideo;
    this.playVideo = playVideo;
    this.rlItemVideo = rlItemVideo;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFourLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFourLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand afterwards, so the returned view is the
    // layout root whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_video_four_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFourLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both chnName and devIdno are missing, only chnName is
      // reported.
      id = R.id.chnName;
      TextViewFont chnName = ViewBindings.findChildViewById(rootView, id);
      if (chnName == null) {
        break missingId;
      }

      id = R.id.devIdno;
      TextViewFont devIdno = ViewBindings.findChildViewById(rootView, id);
      if (devIdno == null) {
        break missingId;
      }

      // Same object as rootView; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      LinearLayout llItemVideo = (LinearLayout) rootView;

      id = R.id.play_video;
      // The generic lookup result is cast to ImageView at this assignment, so a view of an
      // unrelated class under play_video throws ClassCastException instead of the missing-view
      // error.
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.rl_item_video;
      RelativeLayout rlItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlItemVideo == null) {
        break missingId;
      }

      return new ItemVideoFourLiveBinding((LinearLayout) rootView, chnName, devIdno, llItemVideo,
          playVideo, rlItemVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
