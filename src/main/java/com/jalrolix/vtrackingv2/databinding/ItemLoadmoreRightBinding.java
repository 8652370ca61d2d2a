/*
 * Binds the R.layout.item_loadmore_right view, which has the same shape as the item_loadmore
 * binding: a LinearLayout root and a ProgressBar found under R.id.loading_spinner_more. The root
 * is exposed both through getRoot and as viewLoadingMore. Only the inflated layout differs, and
 * bind accepts any view laid out this way.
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
 * A view binding for the item loadmore right
 */
public final class ItemLoadmoreRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingSpinnerMore;

  @NonNull
  public final LinearLayout viewLoadingMore;

  /**
   * Called only from bind, after the spinner has been found; both layout arguments are the same
   * root view.
   */
  private ItemLoadmoreRightBinding(@NonNull LinearLayout rootView,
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
  public static ItemLoadmoreRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadmoreRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it must be non-null when attachToParent is
    // true, because the next step adds the root to it.
    View root = inflater.inflate(R.layout.item_loadmore_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadmoreRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before the lookup, so a break leaves it naming the spinner's ID for the
    // message below.
    missingId: {
      id = R.id.loading_spinner_more;
      ProgressBar loadingSpinnerMore = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerMore == null) {
        break missingId;
      }

      LinearLayout viewLoadingMore = (LinearLayout) rootView;

      return new ItemLoadmoreRightBinding((LinearLayout) rootView, loadingSpinnerMore,
          viewLoadingMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
