/*
 * Binds the view_button_zoom layout to typed fields. inflate loads the layout, attaches it to the
 * parent only on request, and passes the root to bind. bind resolves three descendants by id and
 * then casts the root. The root LinearLayout is exposed both as getRoot() and as viewButtonZoomLn.
 * bind throws NullPointerException naming the first id it cannot find.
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

public final class ViewButtonZoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewButtonZoomButtonChangeList;

  @NonNull
  public final LinearLayout viewButtonZoomButtonChangeMap;

  @NonNull
  public final ImageView viewButtonZoomButtonChangeMapImage;

  @NonNull
  public final LinearLayout viewButtonZoomLn;

  private ViewButtonZoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewButtonZoomButtonChangeList,
      @NonNull LinearLayout viewButtonZoomButtonChangeMap,
      @NonNull ImageView viewButtonZoomButtonChangeMapImage,
      @NonNull LinearLayout viewButtonZoomLn) {
    this.rootView = rootView;
    this.viewButtonZoomButtonChangeList = viewButtonZoomButtonChangeList;
    this.viewButtonZoomButtonChangeMap = viewButtonZoomButtonChangeMap;
    this.viewButtonZoomButtonChangeMapImage = viewButtonZoomButtonChangeMapImage;
    this.viewButtonZoomLn = viewButtonZoomLn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root get layout parameters suited to that
    // parent. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_button_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonZoomBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // If view_button_zoom_button_change_list and view_button_zoom_button_change_map are both
      // absent, only the first is reported, because the block is left before the second lookup.
      id = R.id.view_button_zoom_button_change_list;
      LinearLayout viewButtonZoomButtonChangeList = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonZoomButtonChangeList == null) {
        break missingId;
      }

      id = R.id.view_button_zoom_button_change_map;
      LinearLayout viewButtonZoomButtonChangeMap = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonZoomButtonChangeMap == null) {
        break missingId;
      }

      id = R.id.view_button_zoom_button_change_map_image;
      ImageView viewButtonZoomButtonChangeMapImage = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonZoomButtonChangeMapImage == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only below it. The cast comes
      // after the three lookups, so a root that is not a LinearLayout but has all its children
      // fails here with ClassCastException rather than the missing-view error.
      LinearLayout viewButtonZoomLn = (LinearLayout) rootView;

      return new ViewButtonZoomBinding((LinearLayout) rootView, viewButtonZoomButtonChangeList,
          viewButtonZoomButtonChangeMap, viewButtonZoomButtonChangeMapImage, viewButtonZoomLn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
