/*
 * Wraps the fragment_detail layout, exposing its single RecyclerView as a typed, non-null field.
 * Both inflate overloads hand the new view to bind. bind either returns the wrapper around a
 * FrameLayout root or throws naming the list's ID.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentDetailRecyclerview;

  private FragmentDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentDetailRecyclerview) {
    this.rootView = rootView;
    this.fragmentDetailRecyclerview = fragmentDetailRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root, while parent still supplies layout
    // params. attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The list is the only lookup, so a failure here is the only route to the exception below.
      id = R.id.fragment_detail_recyclerview;
      RecyclerView fragmentDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailRecyclerview == null) {
        break missingId;
      }

      // A root other than a FrameLayout fails at this cast with ClassCastException.
      return new FragmentDetailBinding((FrameLayout) rootView, fragmentDetailRecyclerview);
    }
    // The resulting message ends in ":id/fragment_detail_recyclerview", following the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
