/*
 * Gives typed access to the views of the view_detail_journey layout: a LinearLayout root plus
 * fourteen public view fields, one of which is the root itself. Control runs from either inflate
 * overload into bind, which looks up each child by id and only then calls the private constructor;
 * bind can also be called alone on a view tree that is already inflated. All fields are final and
 * set once, so a binding stays tied to the one tree it was built from. If any required child is
 * absent, no binding is created and a NullPointerException names the first absent id.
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
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ViewDetailJourneyBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextViewFont itemHistoryTextTitle;

  /**
   * Not a child: bind stores the cast root here, so this field and getRoot() return the same
   * LinearLayout.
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
  public final RelativeLayout viewDetailJourneyLayoutClose;

  @NonNull
  public final RelativeLayout viewDetailJourneyLayoutJourneyDistance;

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

  /**
   * Private so that bind is the only way in; by the time it runs, every argument has been checked
   * for null.
   */
  private ViewDetailJourneyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divider,
      @NonNull TextViewFont itemHistoryTextTitle, @NonNull LinearLayout viewDetailJourney,
      @NonNull ImageView viewDetailJourneyImageCalendar,
      @NonNull ImageView viewDetailJourneyImageJourney,
      @NonNull RelativeLayout viewDetailJourneyLayoutCalendar,
      @NonNull RelativeLayout viewDetailJourneyLayoutClose,
      @NonNull RelativeLayout viewDetailJourneyLayoutJourneyDistance,
      @NonNull RecyclerView viewDetailJourneyRecyclerview,
      @NonNull TextViewFont viewDetailJourneyTextDateFrom,
      @NonNull TextViewFont viewDetailJourneyTextDateTo,
      @NonNull TextViewFont viewDetailJourneyTextDistance,
      @NonNull TextViewFont viewDetailJourneyTextTimeFrom,
      @NonNull TextViewFont viewDetailJourneyTextTimeTo) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemHistoryTextTitle = itemHistoryTextTitle;
    this.viewDetailJourney = viewDetailJourney;
    this.viewDetailJourneyImageCalendar = viewDetailJourneyImageCalendar;
    this.viewDetailJourneyImageJourney = viewDetailJourneyImageJourney;
    this.viewDetailJourneyLayoutCalendar = viewDetailJourneyLayoutCalendar;
    this.viewDetailJourneyLayoutClose = viewDetailJourneyLayoutClose;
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

  /**
   * Passes a null parent, so the root's layout params from XML have no container to resolve
   * against and the view comes back detached; attach it yourself or use the three-argument form.
   */
  @NonNull
  public static ViewDetailJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only to build layout params for its type, but always with attach
   * false so the call returns the layout root, not parent; the manual addView below then attaches
   * it. With attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ViewDetailJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_detail_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, or the casts throw ClassCastException; the method
   * does not check which layout resource the tree came from, only that the ids are present.
   */
  @NonNull
  public static ViewDetailJourneyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow field order, so if divider and item_history_text_title are both absent,
      // only divider is reported.
      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_history_text_title;
      TextViewFont itemHistoryTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryTextTitle == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it needs no null check and cannot fail the id
      // search.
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

      id = R.id.view_detail_journey_layout_close;
      RelativeLayout viewDetailJourneyLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailJourneyLayoutClose == null) {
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

      // Reached only when all thirteen lookups succeeded; rootView goes in twice, as the root and
      // as viewDetailJourney.
      return new ViewDetailJourneyBinding((LinearLayout) rootView, divider, itemHistoryTextTitle,
          viewDetailJourney, viewDetailJourneyImageCalendar, viewDetailJourneyImageJourney,
          viewDetailJourneyLayoutCalendar, viewDetailJourneyLayoutClose,
          viewDetailJourneyLayoutJourneyDistance, viewDetailJourneyRecyclerview,
          viewDetailJourneyTextDateFrom, viewDetailJourneyTextDateTo,
          viewDetailJourneyTextDistance, viewDetailJourneyTextTimeFrom,
          viewDetailJourneyTextTimeTo);
    }
    // Converts the int id back to its full resource name, for example
    // com.jalrolix.vtrackingv2:id/divider, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps the @NonNull fields true: a caller never receives a
    // binding with a null view in it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
