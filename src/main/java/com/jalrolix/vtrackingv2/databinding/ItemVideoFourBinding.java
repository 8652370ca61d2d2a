/*
 * Gives typed, non-null access to the views of the item_video_four layout. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent; otherwise it passes every reference to
 * the private constructor. A binding therefore exists only when all views were found, and the root
 * serves as both rootView and llItemVideo.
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

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.jalrolix.vtrackingv2.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemVideoFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dowloadVideo;

  @NonNull
  public final LinearLayout llItemVideo;

  @NonNull
  public final AVLoadingIndicatorView loadingVideo;

  @NonNull
  public final FullscreenVideoLayout playVideo;

  @NonNull
  public final RelativeLayout rlItemVideo;

  /**
   * Private, so bind is the only way to get an instance; each field is assigned once here and
   * never changes.
   */
  private ItemVideoFourBinding(@NonNull LinearLayout rootView, @NonNull ImageView dowloadVideo,
      @NonNull LinearLayout llItemVideo, @NonNull AVLoadingIndicatorView loadingVideo,
      @NonNull FullscreenVideoLayout playVideo, @NonNull RelativeLayout rlItemVideo) {
    this.rootView = rootView;
    this.dowloadVideo = dowloadVideo;
    this.llItemVideo = llItemVideo;
    this.loadingVideo = loadingVideo;
    this.playVideo = playVideo;
    this.rlItemVideo = rlItemVideo;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent instead of the layout root that bind needs; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_video_four, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFourBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dowload_video;
      ImageView dowloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (dowloadVideo == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by lookup, so it cannot be missing; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout llItemVideo = (LinearLayout) rootView;

      id = R.id.loading_video;
      AVLoadingIndicatorView loadingVideo = ViewBindings.findChildViewById(rootView, id);
      if (loadingVideo == null) {
        break missingId;
      }

      id = R.id.play_video;
      FullscreenVideoLayout playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.rl_item_video;
      RelativeLayout rlItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlItemVideo == null) {
        break missingId;
      }

      return new ItemVideoFourBinding((LinearLayout) rootView, dowloadVideo, llItemVideo,
          loadingVideo, playVideo, rlItemVideo);
    }
    // If, say, play_video is absent, id holds that id and the message ends with a resource name of
    // the form package:id/play_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
