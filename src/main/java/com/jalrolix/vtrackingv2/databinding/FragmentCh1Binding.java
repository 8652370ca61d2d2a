/*
 * Gives typed access to the fragment_ch1 layout, which holds a RecyclerView and a no-data TextView
 * under a FrameLayout root. Both inflate overloads inflate the layout and hand its root to bind.
 * bind finds both children by ID and throws on the first one missing.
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

public final class FragmentCh1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCh1;

  /**
   * Shares the txt_no_data ID with FragmentAllBinding but is typed as a plain TextView; each
   * binding searches only within its own root.
   */
  @NonNull
  public final TextView txtNoData;

  private FragmentCh1Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCh1,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.rvCh1 = rvCh1;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCh1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCh1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated layout root is returned even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_ch1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCh1Binding bind(@NonNull View rootView) {
    int id;
    // If rv_ch1 is missing, the block is left before txt_no_data is tried, and the message names
    // rv_ch1.
    missingId: {
      id = R.id.rv_ch1;
      RecyclerView rvCh1 = ViewBindings.findChildViewById(rootView, id);
      if (rvCh1 == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the FrameLayout cast assumes that layout's root
      // type.
      return new FragmentCh1Binding((FrameLayout) rootView, rvCh1, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
