/*
 * Binds an item_cluster_group layout: a RelativeLayout root with one image and one text child
 * reached as fields. The inflate overloads build the view detached, optionally add it to a parent,
 * and pass it to bind, which resolves image then text and throws on the first missing one.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

public final class ItemClusterGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ItemClusterGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the view without a parent, so it gets no container layout parameters and stays
   * detached.
   */
  @NonNull
  public static ItemClusterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned and attached only through addView;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_cluster_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are searched for beneath rootView; a missing image stops the block before text is
      // tried.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new ItemClusterGroupBinding((RelativeLayout) rootView, image, text);
    }
    // Maps the failing id, image or text, to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
