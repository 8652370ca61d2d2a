/*
 * Binds the R.layout.item_loadmore view, a LinearLayout holding one ProgressBar. inflate creates
 * it and calls bind, which finds the spinner by ID and reuses the root as viewLoadingMore. If the
 * spinner is absent, bind throws a NullPointerException naming the ID.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

/**
 * A view binding for the item loadmore
 */
public final class ItemLoadmoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingSpinnerMore;

  /**
   * Same object as rootView; bind fills it from the root by cast.
   */
  @NonNull
  public final LinearLayout viewLoadingMore;

  private ItemLoadmoreBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingSpinnerMore, @NonNull LinearLayout viewLoadingMore) {
    this.rootView = rootView;
    this.loadingSpinnerMore = loadingSpinnerMore;
    this.viewLoadingMore = viewLoadingMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a non-null parent is required, as addView is called on it.
    View root = inflater.inflate(R.layout.item_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadmoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // loading_spinner_more is the only lookup, so it is the only ID this path can report.
    missingId: {
      id = R.id.loading_spinner_more;
      ProgressBar loadingSpinnerMore = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerMore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException rather than the
      // missing-view error.
      LinearLayout viewLoadingMore = (LinearLayout) rootView;

      return new ItemLoadmoreBinding((LinearLayout) rootView, loadingSpinnerMore, viewLoadingMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
