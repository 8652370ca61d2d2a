/*
 * Wraps the fragment_ch3 layout and exposes its RecyclerView and no-data TextView as typed,
 * non-null fields. Both inflate overloads route through bind, which looks up the two children
 * under a FrameLayout root. bind either returns the wrapper or throws naming the first ID it could
 * not find.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

public final class FragmentCh3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCh3;

  @NonNull
  public final TextView txtNoData;

  private FragmentCh3Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCh3,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.rvCh3 = rvCh3;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCh3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCh3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the inflated view as the returned object while parent still
    // shapes its layout params. attachToParent set to true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_ch3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCh3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.rv_ch3;
      RecyclerView rvCh3 = ViewBindings.findChildViewById(rootView, id);
      if (rvCh3 == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // A non-FrameLayout root fails with ClassCastException here, not with the missing-ID
      // exception.
      return new FragmentCh3Binding((FrameLayout) rootView, rvCh3, txtNoData);
    }
    // The resource name has the package:id/entry form. For example, an absent list reports an ID
    // ending in ":id/rv_ch3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
