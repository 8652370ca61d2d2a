/*
 * Holds typed references to the views of the activity_journey_detail layout, whose root is a
 * LinearLayout. Callers get a binding in one of two ways: an inflate method inflates the layout
 * and then calls bind, or bind is applied directly to a tree that was inflated elsewhere. bind
 * looks up thirteen ids beneath the root, takes the root itself by cast, and passes all fourteen
 * views to the private constructor. If any lookup fails, no binding is built and a
 * NullPointerException names the first missing id. Every public field is therefore non-null once
 * construction succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ActivityJourneyDetailBinding implements ViewBinding {
  /**
   * Root of the tree; viewDetailJourney refers to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar activityJourneyDetailToolbar;

  /**
   * Typed LinearLayout: the view with id divider in this layout must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextViewFont txtLabel;

  /**
   * The root view under another name; bind fills it by cast, not by lookup, since the root is not
   * among its own descendants.
   */
  @NonNull
  public final LinearLayout viewDetailJourney;

  @NonNull
  public final ImageView viewDetailJourneyImageCalendar;

  @NonNull
  public final ImageView viewDetailJourneyImageJourney;

  @NonNull
  public final RelativeLayout viewDetailJourneyLayoutCalendar;

  @NonNull
  public final RelativeLayout viewDetailJourneyLayoutJourneyDistance;

  /**
   * The list view found by id; bind only resolves it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView viewDetailJourneyRecyclerview;

  @NonNull
  public final TextViewFont viewDetailJourneyTextDateFrom;

  @NonNull
  public final TextViewFont viewDetailJourneyTextDateTo;

  @NonNull
  public final TextViewFont viewDetailJourneyTextDistance;

  @NonNull
  public final TextViewFont viewDetailJourneyTextTimeFrom;

  @NonNull
  public final TextViewFont viewDetailJourneyTextTimeTo;

  private ActivityJourneyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar activityJourneyDetailToolbar, @NonNull LinearLayout divider,
      @NonNull TextViewFont txtLabel, @NonNull LinearLayout viewDetailJourney,
      @NonNull ImageView viewDetailJourneyImageCalendar,
      @NonNull ImageView viewDetailJourneyImageJourney,
      @NonNull RelativeLayout viewDetailJourneyLayoutCalendar,
      @NonNull RelativeLayout viewDetailJourneyLayoutJourneyDistance,
      @NonNull RecyclerView viewDetailJourneyRecyclerview,
      @NonNull TextViewFont viewDetailJourneyTextDateFrom,
      @NonNull TextViewFont viewDetailJourneyTextDateTo,
      @NonNull TextViewFont viewDetailJourneyTextDistance,
      @NonNull TextViewFont viewDetailJourneyTextTimeFrom,
      @NonNull TextViewFont viewDetailJourneyTextTimeTo) {
    this.rootView = rootView;
    this.activityJourneyDetailToolbar = activityJourneyDetailToolbar;
    this.divider = divider;
    this.txtLabel = txtLabel;
    this.viewDetailJourney = viewDetailJourney;
    this.viewDetailJourneyImageCalendar = viewDetailJourneyImageCalendar;
    this.viewDetailJourneyImageJourney = viewDetailJourneyImageJourney;
    this.viewDetailJourneyLayoutCalendar = viewDetailJourneyLayoutCalendar;
    this.viewDetailJourneyLayoutJourneyDistance = viewDetailJourneyLayoutJourneyDistance;
    this.viewDetailJourneyRecyclerview = viewDetailJourneyRecyclerview;
    this.viewDetailJourneyTextDateFrom = viewDetailJourneyTextDateFrom;
    this.viewDetailJourneyTextDateTo = viewDetailJourneyTextDateTo;
    this.viewDetailJourneyTextDistance = viewDetailJourneyTextDistance;
    this.viewDetailJourneyTextTimeFrom = viewDetailJourneyTextTimeFrom;
    this.viewDetailJourneyTextTimeTo = viewDetailJourneyTextTimeTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the inflater size the root's layout params
    // from parent without adding it; the addView call below attaches it when requested.
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    View root = inflater.inflate(R.layout.activity_journey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Labelled block: each lookup first stores its id, and a null result jumps past the return to
    // the throw after the block. The id left in id is therefore the first one missing in this
    // order; for example, if both txt_label and the recyclerview are absent, only txt_label is
    // reported.
    missingId: {
      id = R.id.activity_journey_detail_toolbar;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException rather than returning null.
      CustomToolbar activityJourneyDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityJourneyDetailToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextViewFont txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // No null check is needed, but the cast throws ClassCastException if the view given to bind
      // is not a LinearLayout.
      LinearLayout viewDetailJourney = (LinearLayout) rootView;

      id = R.id.view_detail_journey_image_calendar;
      ImageView viewDetailJourneyImageCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailJourneyImageCalendar == null) {
        break missingId;
      }

      id = R.id.view_detail_journey_image_journey;
      ImageView viewDetailJourneyImageJourney = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailJourneyImageJourney == null) {
        break missingId;
      }

      id = R.id.view_detail_journey_layout_calendar;
      RelativeLayout viewDetailJourneyLayoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailJourneyLayoutCalendar == null) {
        break missingId;
      }

      id = R.id.view_detail_journey_layout_journey_distance;
      RelativeLayout viewDetailJourneyLayoutJourneyDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailJourneyLayoutJourneyDistance == null) {
        break missingId;
      }

      id = R.id.view_detail_journey_recyclerview;
      RecyclerView viewDetailJourneyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailJourneyRecyclerview == null) {
        break missingId;
      }

      id = R.id.view_detail_journey_text_date_from;
      TextViewFont viewDetailJourneyTextDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailJourneyTextDateFrom == null) {
        break missingId;
      }

      id = R.id.view_detail_journey_text_date_to;
      TextViewFont viewDetailJourneyTextDateTo = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailJourneyTextDateTo == null) {
        break missingId;
      }

      id = R.id.view_detail_journey_text_distance;
      TextViewFont viewDetailJourneyTextDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailJourneyTextDistance == null) {
        break missingId;
      }

      id = R.id.view_detail_journey_text_time_from;
      TextViewFont viewDetailJourneyTextTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailJourneyTextTimeFrom == null) {
        break missingId;
      }

      id = R.id.view_detail_journey_text_time_to;
      TextViewFont viewDetailJourneyTextTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailJourneyTextTimeTo == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view; the root is passed both as rootView
      // and as viewDetailJourney.
      return new ActivityJourneyDetailBinding((LinearLayout) rootView,
          activityJourneyDetailToolbar, divider, txtLabel, viewDetailJourney,
          viewDetailJourneyImageCalendar, viewDetailJourneyImageJourney,
          viewDetailJourneyLayoutCalendar, viewDetailJourneyLayoutJourneyDistance,
          viewDetailJourneyRecyclerview, viewDetailJourneyTextDateFrom, viewDetailJourneyTextDateTo,
          viewDetailJourneyTextDistance, viewDetailJourneyTextTimeFrom, viewDetailJourneyTextTimeTo);
    }
    // getResourceName turns the int id into its package:id/entry name, so the exception reads
    // "Missing required view with ID: " followed by, say, ...:id/view_detail_journey_text_date_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
