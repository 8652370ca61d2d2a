/*
 * Wraps the views of the fragment_payment_car_registration layout in one object that holds a typed
 * reference to each required child. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds the twelve children by ID, checks that each one is present, and only
 * then calls the private constructor. If a child is absent, bind throws a NullPointerException
 * naming that ID, and no binding is returned. The root stays private behind getRoot, while the
 * children are public final fields that are set once.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentPaymentCarRegistrationBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so a root of any other type fails
   * with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by fragment_payment_car_registration_recyclerview. Like every public
   * field here, it is never null on a constructed instance, because bind reaches the constructor
   * only after all twelve lookups succeed.
   */
  @NonNull
  public final RecyclerView fragmentPaymentCarRegistrationRecyclerview;

  /**
   * Search widget from the project's widgets package, bound by
   * fragment_payment_car_registration_search.
   */
  @NonNull
  public final CarSearchAutocompletedView fragmentPaymentCarRegistrationSearch;

  @NonNull
  public final SwipeRefreshLayout fragmentPaymentCarRegistrationSwipeLayout;

  @NonNull
  public final TextViewFont fragmentPaymentCarRegistrationTextRight;

  @NonNull
  public final TextViewFont fragmentPaymentCarRegistrationTextTotal;

  @NonNull
  public final CustomToolbar fragmentPaymentCarRegistrationToolbar;

  /**
   * The fields from here on use the shorter fragment_payment_ prefix, matching IDs such as
   * fragment_payment_delete. They are looked up after the six fragment_payment_car_registration_
   * views.
   */
  @NonNull
  public final ImageView fragmentPaymentDelete;

  /**
   * A nested LinearLayout, separate from rootView, found by its own ID fragment_payment_ln_time.
   */
  @NonNull
  public final LinearLayout fragmentPaymentLnTime;

  @NonNull
  public final TextViewFont fragmentPaymentTxtEndTime;

  @NonNull
  public final TextViewFont fragmentPaymentTxtStartTime;

  @NonNull
  public final TextViewFont fragmentPaymentTxtTime;

  @NonNull
  public final TextViewFont fragmentPaymentTxtTo;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor stores the references as given and does no checks of its own.
   */
  private FragmentPaymentCarRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentPaymentCarRegistrationRecyclerview,
      @NonNull CarSearchAutocompletedView fragmentPaymentCarRegistrationSearch,
      @NonNull SwipeRefreshLayout fragmentPaymentCarRegistrationSwipeLayout,
      @NonNull TextViewFont fragmentPaymentCarRegistrationTextRight,
      @NonNull TextViewFont fragmentPaymentCarRegistrationTextTotal,
      @NonNull CustomToolbar fragmentPaymentCarRegistrationToolbar,
      @NonNull ImageView fragmentPaymentDelete, @NonNull LinearLayout fragmentPaymentLnTime,
      @NonNull TextViewFont fragmentPaymentTxtEndTime,
      @NonNull TextViewFont fragmentPaymentTxtStartTime, @NonNull TextViewFont fragmentPaymentTxtTime,
      @NonNull TextViewFont fragmentPaymentTxtTo) {
    this.rootView = rootView;
    this.fragmentPaymentCarRegistrationRecyclerview = fragmentPaymentCarRegistrationRecyclerview;
    this.fragmentPaymentCarRegistrationSearch = fragmentPaymentCarRegistrationSearch;
    this.fragmentPaymentCarRegistrationSwipeLayout = fragmentPaymentCarRegistrationSwipeLayout;
    this.fragmentPaymentCarRegistrationTextRight = fragmentPaymentCarRegistrationTextRight;
    this.fragmentPaymentCarRegistrationTextTotal = fragmentPaymentCarRegistrationTextTotal;
    this.fragmentPaymentCarRegistrationToolbar = fragmentPaymentCarRegistrationToolbar;
    this.fragmentPaymentDelete = fragmentPaymentDelete;
    this.fragmentPaymentLnTime = fragmentPaymentLnTime;
    this.fragmentPaymentTxtEndTime = fragmentPaymentTxtEndTime;
    this.fragmentPaymentTxtStartTime = fragmentPaymentTxtStartTime;
    this.fragmentPaymentTxtTime = fragmentPaymentTxtTime;
    this.fragmentPaymentTxtTo = fragmentPaymentTxtTo;
  }

  /**
   * Returns the stored root. The LinearLayout return type narrows ViewBinding's View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container from
   * which to build layout parameters for the root, and the root is left detached.
   */
  @NonNull
  public static FragmentPaymentCarRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCarRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit it.
    // attachToParent is always false at this call, so inflate returns the layout's own root rather
    // than the parent, and bind always gets the right view.
    View root = inflater.inflate(R.layout.fragment_payment_car_registration, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so supply a parent whenever you attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so a missing child fails only after the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Works on any root of this layout, including one inflated elsewhere. The view must be a
   * LinearLayout that contains every required ID.
   */
  @NonNull
  public static FragmentPaymentCarRegistrationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress, so after a break it still holds the ID that returned null.
    // The lookups follow the alphabetical order of the ID names. For example, if both
    // fragment_payment_car_registration_search and fragment_payment_delete are absent, only the
    // search ID is reported.
    missingId: {
      id = R.id.fragment_payment_car_registration_recyclerview;
      RecyclerView fragmentPaymentCarRegistrationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentCarRegistrationRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_payment_car_registration_search;
      CarSearchAutocompletedView fragmentPaymentCarRegistrationSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentCarRegistrationSearch == null) {
        break missingId;
      }

      id = R.id.fragment_payment_car_registration_swipe_layout;
      SwipeRefreshLayout fragmentPaymentCarRegistrationSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentCarRegistrationSwipeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_payment_car_registration_text_right;
      TextViewFont fragmentPaymentCarRegistrationTextRight = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentCarRegistrationTextRight == null) {
        break missingId;
      }

      id = R.id.fragment_payment_car_registration_text_total;
      TextViewFont fragmentPaymentCarRegistrationTextTotal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentCarRegistrationTextTotal == null) {
        break missingId;
      }

      id = R.id.fragment_payment_car_registration_toolbar;
      CustomToolbar fragmentPaymentCarRegistrationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentCarRegistrationToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_payment_delete;
      ImageView fragmentPaymentDelete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentDelete == null) {
        break missingId;
      }

      id = R.id.fragment_payment_ln_time;
      LinearLayout fragmentPaymentLnTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentLnTime == null) {
        break missingId;
      }

      id = R.id.fragment_payment_txt_end_time;
      TextViewFont fragmentPaymentTxtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentTxtEndTime == null) {
        break missingId;
      }

      id = R.id.fragment_payment_txt_start_time;
      TextViewFont fragmentPaymentTxtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentTxtStartTime == null) {
        break missingId;
      }

      id = R.id.fragment_payment_txt_time;
      TextViewFont fragmentPaymentTxtTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentTxtTime == null) {
        break missingId;
      }

      id = R.id.fragment_payment_txt_to;
      TextViewFont fragmentPaymentTxtTo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentTxtTo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast of rootView runs here, after the
      // lookups, so a missing child is reported before a wrong root type.
      return new FragmentPaymentCarRegistrationBinding((LinearLayout) rootView,
          fragmentPaymentCarRegistrationRecyclerview, fragmentPaymentCarRegistrationSearch,
          fragmentPaymentCarRegistrationSwipeLayout, fragmentPaymentCarRegistrationTextRight,
          fragmentPaymentCarRegistrationTextTotal, fragmentPaymentCarRegistrationToolbar,
          fragmentPaymentDelete, fragmentPaymentLnTime, fragmentPaymentTxtEndTime,
          fragmentPaymentTxtStartTime, fragmentPaymentTxtTime, fragmentPaymentTxtTo);
    }
    // getResourceName returns the full name, for example
    // "com.jalrolix.vtrackingv2:id/fragment_payment_delete", so the message names the exact view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The block above always returns on its normal path, so this throw runs only after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
