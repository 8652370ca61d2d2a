/*
 * Wraps the fragment_ch2 layout so callers reach its list and its no-data label through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds the two
 * children under a FrameLayout root and either returns the wrapper or throws naming the first
 * absent ID.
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

public final class FragmentCh2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCh2;

  @NonNull
  public final TextView txtNoData;

  private FragmentCh2Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCh2,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.rvCh2 = rvCh2;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCh2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCh2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the inflated view, while parent
    // still supplies layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ch2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCh2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so breaking out reports the ID of the view that was missing.
    missingId: {
      id = R.id.rv_ch2;
      RecyclerView rvCh2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCh2 == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this throws ClassCastException instead of the
      // missing-ID message.
      return new FragmentCh2Binding((FrameLayout) rootView, rvCh2, txtNoData);
    }
    // getResourceName gives the package:id/entry form, so a missing label yields a message ending
    // in ":id/txt_no_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
