/*
 * Binds one row layout that has an image and three text views, exposing them as typed final
 * fields. inflate builds the view tree from the layout resource and passes it to bind. bind finds
 * the four children by id and constructs the binding, or throws naming the first child it could
 * not find. Callers read the fields to fill the row and use getRoot to place it.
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

public final class ItemPaymentCarNotRegistrationBinding implements ViewBinding {
  /**
   * Root view of the row, returned by getRoot. It is the same object that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are set once from bind's lookups and hold the views found under the root.
   */
  @NonNull
  public final ImageView itemPaymentCarNotRegistrationImgType;

  @NonNull
  public final TextViewFont itemPaymentCarNotRegistrationNo;

  @NonNull
  public final TextViewFont itemPaymentCarNotRegistrationTextTitle;

  @NonNull
  public final TextViewFont itemPaymentCarNotRegistrationTextVehicleType;

  private ItemPaymentCarNotRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemPaymentCarNotRegistrationImgType,
      @NonNull TextViewFont itemPaymentCarNotRegistrationNo,
      @NonNull TextViewFont itemPaymentCarNotRegistrationTextTitle,
      @NonNull TextViewFont itemPaymentCarNotRegistrationTextVehicleType) {
    this.rootView = rootView;
    this.itemPaymentCarNotRegistrationImgType = itemPaymentCarNotRegistrationImgType;
    this.itemPaymentCarNotRegistrationNo = itemPaymentCarNotRegistrationNo;
    this.itemPaymentCarNotRegistrationTextTitle = itemPaymentCarNotRegistrationTextTitle;
    this.itemPaymentCarNotRegistrationTextVehicleType = itemPaymentCarNotRegistrationTextVehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCarNotRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCarNotRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the parent only supplies
    // layout params. The optional attach follows as a separate addView.
    View root = inflater.inflate(R.layout.item_payment_car_not_registration, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCarNotRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is written before each lookup, breaking out on a null result leaves id set to the
    // view that is missing. For example, if the image is found but the number text view is not,
    // the message names the number view's id.
    missingId: {
      id = R.id.item_payment_car_not_registration_img_type;
      ImageView itemPaymentCarNotRegistrationImgType = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentCarNotRegistrationImgType == null) {
        break missingId;
      }

      id = R.id.item_payment_car_not_registration_no;
      TextViewFont itemPaymentCarNotRegistrationNo = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentCarNotRegistrationNo == null) {
        break missingId;
      }

      id = R.id.item_payment_car_not_registration_text_title;
      TextViewFont itemPaymentCarNotRegistrationTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentCarNotRegistrationTextTitle == null) {
        break missingId;
      }

      id = R.id.item_payment_car_not_registration_text_vehicle_type;
      TextViewFont itemPaymentCarNotRegistrationTextVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentCarNotRegistrationTextVehicleType == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Otherwise this cast throws ClassCastException even
      // though all four children were found.
      return new ItemPaymentCarNotRegistrationBinding((LinearLayout) rootView,
          itemPaymentCarNotRegistrationImgType, itemPaymentCarNotRegistrationNo,
          itemPaymentCarNotRegistrationTextTitle, itemPaymentCarNotRegistrationTextVehicleType);
    }
    // Maps the id to its resource name so the exception names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
