/*
 * Binds the view_button_video layout, a LinearLayout root with two ImageView and three
 * LinearLayout descendants, to typed fields. inflate loads the layout, attaches it when asked, and
 * delegates to bind. bind casts the root first, then looks up the five descendants in order,
 * throwing NullPointerException for the first absent id.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

public final class ViewButtonVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view and as getRoot().
   */
  @NonNull
  public final LinearLayout viewBtnVideo;

  @NonNull
  public final LinearLayout viewButtonChangeMap;

  @NonNull
  public final ImageView viewButtonChangeMapImage;

  /**
   * ViewButtonZoomBinding also requires this id, but each binding searches only under its own
   * root.
   */
  @NonNull
  public final ImageView viewButtonZoomButtonChangeMapImage;

  @NonNull
  public final LinearLayout viewVideoCamera;

  @NonNull
  public final LinearLayout viewVideoStream;

  private ViewButtonVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewBtnVideo, @NonNull LinearLayout viewButtonChangeMap,
      @NonNull ImageView viewButtonChangeMapImage,
      @NonNull ImageView viewButtonZoomButtonChangeMapImage,
      @NonNull LinearLayout viewVideoCamera, @NonNull LinearLayout viewVideoStream) {
    this.rootView = rootView;
    this.viewBtnVideo = viewBtnVideo;
    this.viewButtonChangeMap = viewButtonChangeMap;
    this.viewButtonChangeMapImage = viewButtonChangeMapImage;
    this.viewButtonZoomButtonChangeMapImage = viewButtonZoomButtonChangeMapImage;
    this.viewVideoCamera = viewVideoCamera;
    this.viewVideoStream = viewVideoStream;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout parameters. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_button_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonVideoBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout raises
      // ClassCastException even when every child is present. The root cannot come from
      // findChildViewById, because that call searches only descendants.
      LinearLayout viewBtnVideo = (LinearLayout) rootView;

      id = R.id.view_button_change_map;
      LinearLayout viewButtonChangeMap = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonChangeMap == null) {
        break missingId;
      }

      id = R.id.view_button_change_map_image;
      ImageView viewButtonChangeMapImage = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonChangeMapImage == null) {
        break missingId;
      }

      id = R.id.view_button_zoom_button_change_map_image;
      ImageView viewButtonZoomButtonChangeMapImage = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonZoomButtonChangeMapImage == null) {
        break missingId;
      }

      id = R.id.view_video_camera;
      LinearLayout viewVideoCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoCamera == null) {
        break missingId;
      }

      id = R.id.view_video_stream;
      LinearLayout viewVideoStream = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoStream == null) {
        break missingId;
      }

      return new ViewButtonVideoBinding((LinearLayout) rootView, viewBtnVideo, viewButtonChangeMap,
          viewButtonChangeMapImage, viewButtonZoomButtonChangeMapImage, viewVideoCamera,
          viewVideoStream);
    }
    // id holds the last value assigned before the break. For example, when view_video_camera is
    // the first missing view the message names it, even if view_video_stream is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
