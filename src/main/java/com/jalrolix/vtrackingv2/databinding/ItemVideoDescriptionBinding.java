/*
 * Binds the item_video_description layout, a LinearLayout with two TextViewFont children whose ids
 * carry the activity_video_detail prefix. inflate builds the layout and passes its root to bind.
 * bind checks the description id first and then the video name id, throwing with the first one
 * missing.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemVideoDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.activity_video_detail_description inside item_video_description, not in any
   * activity layout.
   */
  @NonNull
  public final TextViewFont activityVideoDetailDescription;

  @NonNull
  public final TextViewFont activityVideoDetailVideoName;

  private ItemVideoDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont activityVideoDetailDescription,
      @NonNull TextViewFont activityVideoDetailVideoName) {
    this.rootView = rootView;
    this.activityVideoDetailDescription = activityVideoDetailDescription;
    this.activityVideoDetailVideoName = activityVideoDetailVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind receives this layout's root; a request to
    // attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_video_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDescriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so a layout lacking both text views reports only
      // activity_video_detail_description.
      id = R.id.activity_video_detail_description;
      TextViewFont activityVideoDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailDescription == null) {
        break missingId;
      }

      id = R.id.activity_video_detail_video_name;
      TextViewFont activityVideoDetailVideoName = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailVideoName == null) {
        break missingId;
      }

      // The cast requires the root of item_video_description to be a LinearLayout.
      return new ItemVideoDescriptionBinding((LinearLayout) rootView,
          activityVideoDetailDescription, activityVideoDetailVideoName);
    }
    // id holds the id whose lookup failed, resolved here into a package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
