/*
 * Wraps the views of the R.layout.item_journey_detail row so callers reach each one through a
 * typed final field instead of repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds ten child views by ID, checks each for null, casts the root to
 * LinearLayout and passes everything to the private constructor. A binding is only created when
 * every required view is present, so no public field is null once an instance exists. The first
 * absent view in lookup order ends bind with a NullPointerException naming its resource.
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

/**
 * A view binding for the item journey detail
 */
public final class ItemJourneyDetailBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot; it is the same object as
   * itemDetailJourneyLayoutContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final AVLoadingIndicatorView itemDetailJourneyAviLoading;

  @NonNull
  public final ImageView itemDetailJourneyImageStatus;

  @NonNull
  public final FrameLayout itemDetailJourneyLayoutAddress;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it and getRoot always
   * refer to one view.
   */
  @NonNull
  public final LinearLayout itemDetailJourneyLayoutContainer;

  @NonNull
  public final LinearLayout itemDetailJourneyLayoutSpeed;

  @NonNull
  public final LinearLayout itemDetailJourneyLayoutStatus;

  @NonNull
  public final TextViewFont itemDetailJourneyTextAddress;

  @NonNull
  public final TextViewFont itemDetailJourneyTextDate;

  @NonNull
  public final TextViewFont itemDetailJourneyTextSpeed;

  @NonNull
  public final TextViewFont itemDetailJourneyTextTime;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null; it only stores the references and does no checking of its own.
   */
  private ItemJourneyDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divider,
      @NonNull AVLoadingIndicatorView itemDetailJourneyAviLoading,
      @NonNull ImageView itemDetailJourneyImageStatus,
      @NonNull FrameLayout itemDetailJourneyLayoutAddress,
      @NonNull LinearLayout itemDetailJourneyLayoutContainer,
      @NonNull LinearLayout itemDetailJourneyLayoutSpeed,
      @NonNull LinearLayout itemDetailJourneyLayoutStatus,
      @NonNull TextViewFont itemDetailJourneyTextAddress,
      @NonNull TextViewFont itemDetailJourneyTextDate,
      @NonNull TextViewFont itemDetailJourneyTextSpeed,
      @NonNull TextViewFont itemDetailJourneyTextTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemDetailJourneyAviLoading = itemDetailJourneyAviLoading;
    this.itemDetailJourneyImageStatus = itemDetailJourneyImageStatus;
    this.itemDetailJourneyLayoutAddress = itemDetailJourneyLayoutAddress;
    this.itemDetailJourneyLayoutContainer = itemDetailJourneyLayoutContainer;
    this.itemDetailJourneyLayoutSpeed = itemDetailJourneyLayoutSpeed;
    this.itemDetailJourneyLayoutStatus = itemDetailJourneyLayoutStatus;
    this.itemDetailJourneyTextAddress = itemDetailJourneyTextAddress;
    this.itemDetailJourneyTextDate = itemDetailJourneyTextDate;
    this.itemDetailJourneyTextSpeed = itemDetailJourneyTextSpeed;
    this.itemDetailJourneyTextTime = itemDetailJourneyTextTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row's root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemJourneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it, while attaching is left to the explicit addView below; when attachToParent
    // is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_journey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view; rootView must be a LinearLayout holding every required ID,
   * or the call fails.
   */
  @NonNull
  public static ItemJourneyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error code
    // below; id is set before each lookup so that, after a break, it still holds the ID that was
    // not found.
    missingId: {
      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_avi_loading;
      AVLoadingIndicatorView itemDetailJourneyAviLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyAviLoading == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_image_status;
      ImageView itemDetailJourneyImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyImageStatus == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_layout_address;
      FrameLayout itemDetailJourneyLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyLayoutAddress == null) {
        break missingId;
      }

      // The container is the root view itself, so it is taken by cast instead of by lookup and
      // cannot be reported missing.
      LinearLayout itemDetailJourneyLayoutContainer = (LinearLayout) rootView;

      id = R.id.item_detail_journey_layout_speed;
      LinearLayout itemDetailJourneyLayoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyLayoutSpeed == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_layout_status;
      LinearLayout itemDetailJourneyLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyLayoutStatus == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_text_address;
      TextViewFont itemDetailJourneyTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyTextAddress == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_text_date;
      TextViewFont itemDetailJourneyTextDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyTextDate == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_text_speed;
      TextViewFont itemDetailJourneyTextSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyTextSpeed == null) {
        break missingId;
      }

      id = R.id.item_detail_journey_text_time;
      TextViewFont itemDetailJourneyTextTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailJourneyTextTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the same root cast to LinearLayout is passed
      // both as rootView and as the container field.
      return new ItemJourneyDetailBinding((LinearLayout) rootView, divider,
          itemDetailJourneyAviLoading, itemDetailJourneyImageStatus,
          itemDetailJourneyLayoutAddress, itemDetailJourneyLayoutContainer,
          itemDetailJourneyLayoutSpeed, itemDetailJourneyLayoutStatus, itemDetailJourneyTextAddress,
          itemDetailJourneyTextDate, itemDetailJourneyTextSpeed, itemDetailJourneyTextTime);
    }
    // getResourceName gives the full name, for example "com.jalrolix.vtrackingv2:id/divider" when
    // the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so if both the divider and the time text are absent, only the
    // divider is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
