/*
 * Binds the item_tab layout to typed references for its root container, an image and two
 * TextViewFont children. inflate builds the layout and hands its root to bind. bind checks the
 * image, notification and text ids in that order and throws, naming the first missing one.
 * itemTabContainer and the private rootView refer to the same LinearLayout.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemTabContainer;

  @NonNull
  public final ImageView itemTabImage;

  @NonNull
  public final TextViewFont itemTabNotification;

  @NonNull
  public final TextViewFont itemTabText;

  private ItemTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemTabContainer,
      @NonNull ImageView itemTabImage, @NonNull TextViewFont itemTabNotification,
      @NonNull TextViewFont itemTabText) {
    this.rootView = rootView;
    this.itemTabContainer = itemTabContainer;
    this.itemTabImage = itemTabImage;
    this.itemTabNotification = itemTabNotification;
    this.itemTabText = itemTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the tab's own root; the
    // manual addView then attaches it, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Taken from the root by a cast instead of a lookup, so no id is checked for it and it can
      // never be the reported missing view.
      LinearLayout itemTabContainer = (LinearLayout) rootView;

      id = R.id.item_tab_image;
      ImageView itemTabImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTabImage == null) {
        break missingId;
      }

      // Checked before the text view, so a layout missing both reports only item_tab_notification.
      id = R.id.item_tab_notification;
      TextViewFont itemTabNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemTabNotification == null) {
        break missingId;
      }

      id = R.id.item_tab_text;
      TextViewFont itemTabText = ViewBindings.findChildViewById(rootView, id);
      if (itemTabText == null) {
        break missingId;
      }

      return new ItemTabBinding((LinearLayout) rootView, itemTabContainer, itemTabImage,
          itemTabNotification, itemTabText);
    }
    // getResourceName turns the failed id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
