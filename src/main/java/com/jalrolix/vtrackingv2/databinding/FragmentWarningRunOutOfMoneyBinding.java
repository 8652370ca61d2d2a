/*
 * Gives typed access to the eight views of the fragment_warning_run_out_of_money layout under its
 * FrameLayout root. inflate builds the tree and passes it to bind. bind finds each view by id in a
 * fixed order and constructs the binding only when all eight are present; otherwise it throws
 * naming the first absent id. One field, fragmentPaymentCarLostTextRight, uses an id outside this
 * layout's naming prefix but is required like the rest.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Instances exist only via bind, so each final field is non-null from construction on.
 */
public final class FragmentWarningRunOutOfMoneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from fragment_payment_car_lost_text_right; this layout must declare a view with that id,
   * or bind fails on its first lookup.
   */
  @NonNull
  public final TextViewFont fragmentPaymentCarLostTextRight;

  @NonNull
  public final LinearLayout fragmentWarningRunOutOfMoneyContainer;

  @NonNull
  public final CarSearchAutocompletedView fragmentWarningRunOutOfMoneyEdittextSearch;

  @NonNull
  public final LinearLayout fragmentWarningRunOutOfMoneyHeader;

  /**
   * Found by id independently of the swipe layout; bind does not check whether the list sits
   * inside it.
   */
  @NonNull
  public final RecyclerView fragmentWarningRunOutOfMoneyRecyclerview;

  @NonNull
  public final SwipeRefreshLayout fragmentWarningRunOutOfMoneySwipeLayout;

  @NonNull
  public final TextViewFont fragmentWarningRunOutOfMoneyTextTotal;

  @NonNull
  public final CustomToolbar fragmentWarningRunOutOfMoneyToolbar;

  /**
   * Plain field assignment; all null checks are done in bind.
   */
  private FragmentWarningRunOutOfMoneyBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewFont fragmentPaymentCarLostTextRight,
      @NonNull LinearLayout fragmentWarningRunOutOfMoneyContainer,
      @NonNull CarSearchAutocompletedView fragmentWarningRunOutOfMoneyEdittextSearch,
      @NonNull LinearLayout fragmentWarningRunOutOfMoneyHeader,
      @NonNull RecyclerView fragmentWarningRunOutOfMoneyRecyclerview,
      @NonNull SwipeRefreshLayout fragmentWarningRunOutOfMoneySwipeLayout,
      @NonNull TextViewFont fragmentWarningRunOutOfMoneyTextTotal,
      @NonNull CustomToolbar fragmentWarningRunOutOfMoneyToolbar) {
    this.rootView = rootView;
    this.fragmentPaymentCarLostTextRight = fragmentPaymentCarLostTextRight;
    this.fragmentWarningRunOutOfMoneyContainer = fragmentWarningRunOutOfMoneyContainer;
    this.fragmentWarningRunOutOfMoneyEdittextSearch = fragmentWarningRunOutOfMoneyEdittextSearch;
    this.fragmentWarningRunOutOfMoneyHeader = fragmentWarningRunOutOfMoneyHeader;
    this.fragmentWarningRunOutOfMoneyRecyclerview = fragmentWarningRunOutOfMoneyRecyclerview;
    this.fragmentWarningRunOutOfMoneySwipeLayout = fragmentWarningRunOutOfMoneySwipeLayout;
    this.fragmentWarningRunOutOfMoneyTextTotal = fragmentWarningRunOutOfMoneyTextTotal;
    this.fragmentWarningRunOutOfMoneyToolbar = fragmentWarningRunOutOfMoneyToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentWarningRunOutOfMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarningRunOutOfMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned root is the layout's own root; the parent still
    // supplies layout params when given.
    View root = inflater.inflate(R.layout.fragment_warning_run_out_of_money, parent, false);
    // Attaching needs a non-null parent; with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarningRunOutOfMoneyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out on the first null skips the return below and falls to the error path with id
    // naming that view.
    missingId: {
      id = R.id.fragment_payment_car_lost_text_right;
      // This is the first lookup, so if this view is absent the error names its id even when later
      // views are also absent.
      TextViewFont fragmentPaymentCarLostTextRight = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentCarLostTextRight == null) {
        break missingId;
      }

      id = R.id.fragment_warning_run_out_of_money_container;
      LinearLayout fragmentWarningRunOutOfMoneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWarningRunOutOfMoneyContainer == null) {
        break missingId;
      }

      id = R.id.fragment_warning_run_out_of_money_edittext_search;
      CarSearchAutocompletedView fragmentWarningRunOutOfMoneyEdittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWarningRunOutOfMoneyEdittextSearch == null) {
        break missingId;
      }

      id = R.id.fragment_warning_run_out_of_money_header;
      LinearLayout fragmentWarningRunOutOfMoneyHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWarningRunOutOfMoneyHeader == null) {
        break missingId;
      }

      id = R.id.fragment_warning_run_out_of_money_recyclerview;
      RecyclerView fragmentWarningRunOutOfMoneyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWarningRunOutOfMoneyRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_warning_run_out_of_money_swipe_layout;
      SwipeRefreshLayout fragmentWarningRunOutOfMoneySwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWarningRunOutOfMoneySwipeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_warning_run_out_of_money_text_total;
      TextViewFont fragmentWarningRunOutOfMoneyTextTotal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWarningRunOutOfMoneyTextTotal == null) {
        break missingId;
      }

      id = R.id.fragment_warning_run_out_of_money_toolbar;
      CustomToolbar fragmentWarningRunOutOfMoneyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWarningRunOutOfMoneyToolbar == null) {
        break missingId;
      }

      // Casting here means a root that is not a FrameLayout fails with ClassCastException only
      // after all eight lookups succeed.
      return new FragmentWarningRunOutOfMoneyBinding((FrameLayout) rootView,
          fragmentPaymentCarLostTextRight, fragmentWarningRunOutOfMoneyContainer,
          fragmentWarningRunOutOfMoneyEdittextSearch, fragmentWarningRunOutOfMoneyHeader,
          fragmentWarningRunOutOfMoneyRecyclerview, fragmentWarningRunOutOfMoneySwipeLayout,
          fragmentWarningRunOutOfMoneyTextTotal, fragmentWarningRunOutOfMoneyToolbar);
    }
    // Resolves the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures no caller gets a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
