/*
 * Holds typed references to the views of the view_journey_update_time layout, so callers need no
 * ID lookups of their own. Either inflate overload builds the layout and passes its root to bind.
 * bind resolves six child views by ID and hands them, with the root, to the private constructor,
 * which stores them in final fields. A missing child ends binding with a NullPointerException
 * naming the absent resource, so a caller gets either a fully populated binding or an exception.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * Every public field is assigned once in the constructor and is non-null after a successful bind,
 * so callers can use them without null checks.
 */
public final class ViewJourneyUpdateTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentHistoryLayoutDetailJourney;

  @NonNull
  public final LinearLayout llJourney;

  @NonNull
  public final TextViewFont viewJourneyUpdateTimeTextDate;

  @NonNull
  public final TextViewFont viewJourneyUpdateTimeTextSpeed;

  @NonNull
  public final TextViewFont viewJourneyUpdateTimeTextTime;

  @NonNull
  public final TextViewFont viewJourneyUpdateTimeTextTotalDistance;

  /**
   * Private, so bind is the only way in, and bind has already checked that each view exists.
   */
  private ViewJourneyUpdateTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentHistoryLayoutDetailJourney, @NonNull LinearLayout llJourney,
      @NonNull TextViewFont viewJourneyUpdateTimeTextDate,
      @NonNull TextViewFont viewJourneyUpdateTimeTextSpeed,
      @NonNull TextViewFont viewJourneyUpdateTimeTextTime,
      @NonNull TextViewFont viewJourneyUpdateTimeTextTotalDistance) {
    this.rootView = rootView;
    this.fragmentHistoryLayoutDetailJourney = fragmentHistoryLayoutDetailJourney;
    this.llJourney = llJourney;
    this.viewJourneyUpdateTimeTextDate = viewJourneyUpdateTimeTextDate;
    this.viewJourneyUpdateTimeTextSpeed = viewJourneyUpdateTimeTextSpeed;
    this.viewJourneyUpdateTimeTextTime = viewJourneyUpdateTimeTextTime;
    this.viewJourneyUpdateTimeTextTotalDistance = viewJourneyUpdateTimeTextTotalDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJourneyUpdateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneyUpdateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left false
    // here and done by addView below, so the inflater returns the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_journey_update_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneyUpdateTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so when a break leaves the block, id
      // still names the view that was missing.
      id = R.id.fragment_history_layout_detail_journey;
      LinearLayout fragmentHistoryLayoutDetailJourney = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryLayoutDetailJourney == null) {
        break missingId;
      }

      id = R.id.ll_journey;
      LinearLayout llJourney = ViewBindings.findChildViewById(rootView, id);
      if (llJourney == null) {
        break missingId;
      }

      id = R.id.view_journey_update_time_text_date;
      TextViewFont viewJourneyUpdateTimeTextDate = ViewBindings.findChildViewById(rootView, id);
      if (viewJourneyUpdateTimeTextDate == null) {
        break missingId;
      }

      id = R.id.view_journey_update_time_text_speed;
      TextViewFont viewJourneyUpdateTimeTextSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewJourneyUpdateTimeTextSpeed == null) {
        break missingId;
      }

      id = R.id.view_journey_update_time_text_time;
      TextViewFont viewJourneyUpdateTimeTextTime = ViewBindings.findChildViewById(rootView, id);
      if (viewJourneyUpdateTimeTextTime == null) {
        break missingId;
      }

      id = R.id.view_journey_update_time_text_total_distance;
      TextViewFont viewJourneyUpdateTimeTextTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewJourneyUpdateTimeTextTotalDistance == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ViewJourneyUpdateTimeBinding((RelativeLayout) rootView,
          fragmentHistoryLayoutDetailJourney, llJourney, viewJourneyUpdateTimeTextDate,
          viewJourneyUpdateTimeTextSpeed, viewJourneyUpdateTimeTextTime,
          viewJourneyUpdateTimeTextTotalDistance);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name, of the
    // form package:id/entry (for example, ending in id/ll_journey), for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
