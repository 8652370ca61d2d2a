/*
 * Binds an item_camera layout whose LinearLayout root doubles as one of its named views, exposing
 * eight found children plus that root as public final fields. inflate builds the layout detached,
 * optionally attaches it to a parent and passes the root to bind. bind resolves the children by id
 * in a fixed order, takes the container straight from the root, and stops with an exception at the
 * first id it cannot find. Because the container field and getRoot return the same LinearLayout,
 * changes made through either affect the same view.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemCameraBinding implements ViewBinding {
  /**
   * Same object as itemDetailJourneyLayoutContainer1; both come from the single root passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendar;

  @NonNull
  public final ImageView calendar1;

  /**
   * Loading indicator from the com.wang.avi library, looked up by id like the other children.
   */
  @NonNull
  public final AVLoadingIndicatorView itemDetailJourneyAviLoading1;

  @NonNull
  public final TextViewFont itemDetailJourneyDate1;

  @NonNull
  public final ImageView itemDetailJourneyImageCamera1;

  @NonNull
  public final FrameLayout itemDetailJourneyLayoutAddress1;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field never points at a
   * nested layout.
   */
  @NonNull
  public final LinearLayout itemDetailJourneyLayoutContainer1;

  @NonNull
  public final TextViewFont itemDetailJourneyNumber1;

  @NonNull
  public final TextViewFont itemDetailJourneyTextAddress1;

  private ItemCameraBinding(@NonNull LinearLayout rootView, @NonNull ImageView calendar,
      @NonNull ImageView calendar1, @NonNull AVLoadingIndicatorView itemDetailJourneyAviLoading1,
      @NonNull TextViewFont itemDetailJourneyDate1, @NonNull ImageView itemDetailJourneyImageCamera1,
      @NonNull FrameLayout itemDetailJourneyLayoutAddress1,
      @NonNull LinearLayout itemDetailJourneyLayoutContainer1,
      @NonNull TextViewFont itemDetailJourneyNumber1,
      @NonNull TextViewFont itemDetailJourneyTextAddress1) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendar1 = calendar1;
    this.itemDetailJourneyAviLoading1 = itemDetailJourneyAviLoading1;
    this.itemDetailJourneyDate1 = itemDetailJourneyDate1;
    this.itemDetailJourneyImageCamera1 = itemDetailJourneyImageCamera1;
    this.itemDetailJourneyLayoutAddress1 = itemDetailJourneyLayoutAddress1;
    this.itemDetailJourneyLayoutContainer1 = itemDetailJourneyLayoutContainer1;
    this.itemDetailJourneyNumber1 = itemDetailJourneyNumber1;
    this.itemDetailJourneyTextAddress1 = itemDetailJourneyTextAddress1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment, so the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the root view is the one returned
    // and the single addView below does the attaching; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a break leaves it pointing at the missing view;
    // lookups run from calendar through item_detail_journey_text_address1.
    missingId: {
      id = R.id.calendar;
      ImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendar1;
      ImageView calendar1 = ViewBindings.findChildViewById(rootView, id);
      if (calendar1 == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_avi_loading1;
      AVLoadingIndicatorView itemDetailJourneyAviLoading1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyAviLoading1 == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_date1;
      TextViewFont itemDetailJourneyDate1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyDate1 == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_image_camera1;
      ImageView itemDetailJourneyImageCamera1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyImageCamera1 == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_layout_address1;
      FrameLayout itemDetailJourneyLayoutAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyLayoutAddress1 == null) {
        break missingId;
      }

      // Cast rather than looked up, because the container is the root; a root that is not a
      // LinearLayout throws ClassCastException here, after the first six lookups have already
      // passed.
      LinearLayout itemDetailJourneyLayoutContainer1 = (LinearLayout) rootView;

      id = R.id.item_detail_journey_number1;
      TextViewFont itemDetailJourneyNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyNumber1 == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_text_address1;
      TextViewFont itemDetailJourneyTextAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyTextAddress1 == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once through the container local, which hold
      // the same reference.
      return new ItemCameraBinding((LinearLayout) rootView, calendar, calendar1,
          itemDetailJourneyAviLoading1, itemDetailJourneyDate1, itemDetailJourneyImageCamera1,
          itemDetailJourneyLayoutAddress1, itemDetailJourneyLayoutContainer1,
          itemDetailJourneyNumber1, itemDetailJourneyTextAddress1);
    }
    // Example: if only item_detail_journey_number1 is absent, id still holds its value here and
    // the message ends with <package>:id/item_detail_journey_number1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
