/*
 * Wraps the fragment_ch4 layout so its list and no-data label are reached through typed fields.
 * Either inflate overload hands the new view to bind, which resolves both children beneath a
 * FrameLayout root. bind either builds the wrapper or throws naming the first ID it could not
 * find.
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

public final class FragmentCh4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCh4;

  @NonNull
  public final TextView txtNoData;

  private FragmentCh4Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCh4,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.rvCh4 = rvCh4;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCh4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCh4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attach is false, and parent only lends
    // layout params. Asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_ch4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCh4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id holding the ID just searched for, which is the one the failure path
    // names.
    missingId: {
      id = R.id.rv_ch4;
      RecyclerView rvCh4 = ViewBindings.findChildViewById(rootView, id);
      if (rvCh4 == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other type throws ClassCastException rather than
      // reaching the message below.
      return new FragmentCh4Binding((FrameLayout) rootView, rvCh4, txtNoData);
    }
    // getResourceName yields the package:id/entry form. A layout lacking the list reports a name
    // ending in ":id/rv_ch4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
