/*
 * Builds a typed holder for the views of the fragment_device_connection_details layout, so callers
 * read fields instead of searching the view tree again. The inflate overloads create the view
 * tree, optionally attach it to a parent, and pass its root to bind. bind resolves each required
 * id in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that id. Only when every lookup succeeds does it call the private constructor, which
 * copies the found views into final fields. After that nothing is reassigned, so a binding always
 * refers to the same views it was built with.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * Implementing ViewBinding lets generic fragment or activity code call getRoot without knowing the
 * concrete layout type; every other view is reached through the public final fields.
 */
public final class FragmentDeviceConnectionDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed RelativeLayout because bind casts
   * the view it receives, so a root of any other class fails with ClassCastException, but only
   * after all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The numbered dividers are plain View references; bind only checks that each id is present and
   * places no type requirement on them beyond View.
   */
  @NonNull
  public final View divider1;

  /**
   * The declaration order is divider1, divider10, divider11, divider12, divider2, and so on,
   * rather than numeric order, and the constructor parameters and bind arguments follow the same
   * sequence.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  /**
   * Looked up through its own id, divider_recommendation, separately from the numbered dividers,
   * yet it is just as required: without it bind throws.
   */
  @NonNull
  public final View dividerRecommendation;

  /**
   * The Label fields and the Text fields further down share suffixes such as CustomerName and
   * TransportSim, but nothing in this class links them; each is looked up and stored on its own.
   */
  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelCustomerName;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelCustomerPackage;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelCustomerPhone;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelRecommendation;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelRegistrationNumber;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelSignal;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelTransportCode;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelTransportDistrict;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelTransportDriver;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelTransportLicense;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelTransportProvince;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelTransportSim;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionDetailLabelTransportType;

  /**
   * Typed as CustomToolbar, so the layout element with this id must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException instead of the lookup returning
   * null.
   */
  @NonNull
  public final CustomToolbar fragmentDeviceConnectionDetailToolbar;

  /**
   * A RelativeLayout container, as opposed to the TextViewFont fields around it; the
   * recommendation label and text may sit inside it, but this class only stores the reference.
   */
  @NonNull
  public final RelativeLayout fragmentDeviceConnectionRltRecommendation;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextCustomerName;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextCustomerPackage;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextCustomerPhone;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextRecommendation;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextRegistrationNumber;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextSignal;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextTransportCode;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextTransportDistrict;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextTransportDriver;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextTransportLicense;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextTransportProvince;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextTransportSim;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTextTransportType;

  /**
   * Names are kept exactly as the layout ids produce them; txt_customer_infor maps to this field
   * and txt_vehicle_infor to the next.
   */
  @NonNull
  public final TextViewFont txtCustomerInfor;

  @NonNull
  public final TextViewFont txtVehicleInfor;

  /**
   * Private, so bind is the only way to obtain an instance and nullness is guaranteed by its
   * checks. Every parameter is positional and most share a type, so swapping two arguments would
   * still compile and silently wire the wrong view to a field.
   */
  private FragmentDeviceConnectionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider1, @NonNull View divider10, @NonNull View divider11,
      @NonNull View divider12, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View divider7, @NonNull View divider8, @NonNull View divider9,
      @NonNull View dividerRecommendation,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelCustomerName,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelCustomerPackage,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelCustomerPhone,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelRecommendation,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelRegistrationNumber,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelSignal,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelTransportCode,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelTransportDistrict,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelTransportDriver,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelTransportLicense,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelTransportProvince,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelTransportSim,
      @NonNull TextViewFont fragmentDeviceConnectionDetailLabelTransportType,
      @NonNull CustomToolbar fragmentDeviceConnectionDetailToolbar,
      @NonNull RelativeLayout fragmentDeviceConnectionRltRecommendation,
      @NonNull TextViewFont fragmentDeviceConnectionTextCustomerName,
      @NonNull TextViewFont fragmentDeviceConnectionTextCustomerPackage,
      @NonNull TextViewFont fragmentDeviceConnectionTextCustomerPhone,
      @NonNull TextViewFont fragmentDeviceConnectionTextRecommendation,
      @NonNull TextViewFont fragmentDeviceConnectionTextRegistrationNumber,
      @NonNull TextViewFont fragmentDeviceConnectionTextSignal,
      @NonNull TextViewFont fragmentDeviceConnectionTextTransportCode,
      @NonNull TextViewFont fragmentDeviceConnectionTextTransportDistrict,
      @NonNull TextViewFont fragmentDeviceConnectionTextTransportDriver,
      @NonNull TextViewFont fragmentDeviceConnectionTextTransportLicense,
      @NonNull TextViewFont fragmentDeviceConnectionTextTransportProvince,
      @NonNull TextViewFont fragmentDeviceConnectionTextTransportSim,
      @NonNull TextViewFont fragmentDeviceConnectionTextTransportType,
      @NonNull TextViewFont txtCustomerInfor, @NonNull TextViewFont txtVehicleInfor) {
    // Plain assignments with no checks of their own; the NonNull annotations rely entirely on bind
    // having rejected nulls before calling this.
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.dividerRecommendation = dividerRecommendation;
    this.fragmentDeviceConnectionDetailLabelCustomerName = fragmentDeviceConnectionDetailLabelCustomerName;
    this.fragmentDeviceConnectionDetailLabelCustomerPackage = fragmentDeviceConnectionDetailLabelCustomerPackage;
    this.fragmentDeviceConnectionDetailLabelCustomerPhone = fragmentDeviceConnectionDetailLabelCustomerPhone;
    this.fragmentDeviceConnectionDetailLabelRecommendation = fragmentDeviceConnectionDetailLabelRecommendation;
    this.fragmentDeviceConnectionDetailLabelRegistrationNumber = fragmentDeviceConnectionDetailLabelRegistrationNumber;
    this.fragmentDeviceConnectionDetailLabelSignal = fragmentDeviceConnectionDetailLabelSignal;
    this.fragmentDeviceConnectionDetailLabelTransportCode = fragmentDeviceConnectionDetailLabelTransportCode;
    this.fragmentDeviceConnectionDetailLabelTransportDistrict = fragmentDeviceConnectionDetailLabelTransportDistrict;
    this.fragmentDeviceConnectionDetailLabelTransportDriver = fragmentDeviceConnectionDetailLabelTransportDriver;
    this.fragmentDeviceConnectionDetailLabelTransportLicense = fragmentDeviceConnectionDetailLabelTransportLicense;
    this.fragmentDeviceConnectionDetailLabelTransportProvince = fragmentDeviceConnectionDetailLabelTransportProvince;
    this.fragmentDeviceConnectionDetailLabelTransportSim = fragmentDeviceConnectionDetailLabelTransportSim;
    this.fragmentDeviceConnectionDetailLabelTransportType = fragmentDeviceConnectionDetailLabelTransportType;
    this.fragmentDeviceConnectionDetailToolbar = fragmentDeviceConnectionDetailToolbar;
    this.fragmentDeviceConnectionRltRecommendation = fragmentDeviceConnectionRltRecommendation;
    this.fragmentDeviceConnectionTextCustomerName = fragmentDeviceConnectionTextCustomerName;
    this.fragmentDeviceConnectionTextCustomerPackage = fragmentDeviceConnectionTextCustomerPackage;
    this.fragmentDeviceConnectionTextCustomerPhone = fragmentDeviceConnectionTextCustomerPhone;
    this.fragmentDeviceConnectionTextRecommendation = fragmentDeviceConnectionTextRecommendation;
    this.fragmentDeviceConnectionTextRegistrationNumber = fragmentDeviceConnectionTextRegistrationNumber;
    this.fragmentDeviceConnectionTextSignal = fragmentDeviceConnectionTextSignal;
    this.fragmentDeviceConnectionTextTransportCode = fragmentDeviceConnectionTextTransportCode;
    this.fragmentDeviceConnectionTextTransportDistrict = fragmentDeviceConnectionTextTransportDistrict;
    this.fragmentDeviceConnectionTextTransportDriver = fragmentDeviceConnectionTextTransportDriver;
    this.fragmentDeviceConnectionTextTransportLicense = fragmentDeviceConnectionTextTransportLicense;
    this.fragmentDeviceConnectionTextTransportProvince = fragmentDeviceConnectionTextTransportProvince;
    this.fragmentDeviceConnectionTextTransportSim = fragmentDeviceConnectionTextTransportSim;
    this.fragmentDeviceConnectionTextTransportType = fragmentDeviceConnectionTextTransportType;
    this.txtCustomerInfor = txtCustomerInfor;
    this.txtVehicleInfor = txtVehicleInfor;
  }

  /**
   * Returns the same RelativeLayout that was passed to the constructor, which is the inflated or
   * bound root, never a parent it was attached to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. With a null parent the inflater cannot build
   * LayoutParams for the root, so the root's layout_ attributes from the XML are not applied until
   * the caller attaches it somewhere.
   */
  @NonNull
  public static FragmentDeviceConnectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; attaching requires a real parent.
   */
  @NonNull
  public static FragmentDeviceConnectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching is requested, because inflating
    // with true returns the parent rather than the inflated root, and bind must receive the root.
    // The parent is still passed so the root gets LayoutParams matching it.
    View root = inflater.inflate(R.layout.fragment_device_connection_details, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, after inflation; if parent is null while attachToParent is
      // true, this call throws NullPointerException.
      parent.addView(root);
    }
    // Any missing required view surfaces here as the exception from bind, after the view may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, for example the view a fragment
   * already holds, as long as it is a RelativeLayout containing every required id.
   */
  @NonNull
  public static FragmentDeviceConnectionDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed check jump straight past the return to the throw after
    // the block. id is updated before every lookup, so when a break happens it still holds the id
    // that was just missing. Example: if divider1 is found but divider10 is not, id equals
    // R.id.divider10 at the break and the message names divider10.
    missingId: {
      id = R.id.divider1;
      // The lookup searches the views beneath rootView; if an id appears more than once, the first
      // match found is used.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // Checks run in declaration order, so when several views are missing only the first one in
      // this sequence is reported. Example: with both divider2 and divider5 absent, the exception
      // names divider2 and divider5 is never looked up.
      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      // Required like the numbered dividers; a layout variant lacking divider_recommendation makes
      // the whole binding fail rather than leaving this field null.
      id = R.id.divider_recommendation;
      View dividerRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (dividerRecommendation == null) {
        break missingId;
      }

      // From here the label views are checked in alphabetical order of their suffixes, and the
      // text views later follow the same order.
      id = R.id.fragment_device_connection_detail_label_customer_name;
      // The lookup is generic and its return type is taken from this variable, so a view with this
      // id that is not a TextViewFont throws ClassCastException on this line instead of reaching
      // the null check.
      TextViewFont fragmentDeviceConnectionDetailLabelCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelCustomerName == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_label_customer_package;
      TextViewFont fragmentDeviceConnectionDetailLabelCustomerPackage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelCustomerPackage == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_label_customer_phone;
      TextViewFont fragmentDeviceConnectionDetailLabelCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelCustomerPhone == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_label_recommendation;
      TextViewFont fragmentDeviceConnectionDetailLabelRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelRecommendation == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_label_registration_number;
      TextViewFont fragmentDeviceConnectionDetailLabelRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_label_signal;
      TextViewFont fragmentDeviceConnectionDetailLabelSignal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelSignal == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_label_transport_code;
      TextViewFont fragmentDeviceConnectionDetailLabelTransportCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelTransportCode == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_label_transport_district;
      TextViewFont fragmentDeviceConnectionDetailLabelTransportDistrict = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelTransportDistrict == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_label_transport_driver;
      TextViewFont fragmentDeviceConnectionDetailLabelTransportDriver = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelTransportDriver == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_label_transport_license;
      TextViewFont fragmentDeviceConnectionDetailLabelTransportLicense = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelTransportLicense == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_label_transport_province;
      TextViewFont fragmentDeviceConnectionDetailLabelTransportProvince = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelTransportProvince == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_label_transport_sim;
      TextViewFont fragmentDeviceConnectionDetailLabelTransportSim = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelTransportSim == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_label_transport_type;
      TextViewFont fragmentDeviceConnectionDetailLabelTransportType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailLabelTransportType == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_detail_toolbar;
      // The same type rule applies: a non-CustomToolbar view with this id fails with
      // ClassCastException before the null check runs.
      CustomToolbar fragmentDeviceConnectionDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionDetailToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_rlt_recommendation;
      // Only the type differs from the surrounding checks: the view found must be a
      // RelativeLayout.
      RelativeLayout fragmentDeviceConnectionRltRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionRltRecommendation == null) {
        break missingId;
      }

      // The text views follow the toolbar and the recommendation container; each failed lookup
      // breaks out just like the earlier ones.
      id = R.id.fragment_device_connection_text_customer_name;
      TextViewFont fragmentDeviceConnectionTextCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextCustomerName == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_text_customer_package;
      TextViewFont fragmentDeviceConnectionTextCustomerPackage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextCustomerPackage == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_text_customer_phone;
      TextViewFont fragmentDeviceConnectionTextCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextCustomerPhone == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_text_recommendation;
      TextViewFont fragmentDeviceConnectionTextRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextRecommendation == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_text_registration_number;
      TextViewFont fragmentDeviceConnectionTextRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_text_signal;
      TextViewFont fragmentDeviceConnectionTextSignal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextSignal == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_text_transport_code;
      TextViewFont fragmentDeviceConnectionTextTransportCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextTransportCode == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_text_transport_district;
      TextViewFont fragmentDeviceConnectionTextTransportDistrict = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextTransportDistrict == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_text_transport_driver;
      TextViewFont fragmentDeviceConnectionTextTransportDriver = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextTransportDriver == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_text_transport_license;
      TextViewFont fragmentDeviceConnectionTextTransportLicense = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextTransportLicense == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_text_transport_province;
      TextViewFont fragmentDeviceConnectionTextTransportProvince = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextTransportProvince == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_text_transport_sim;
      TextViewFont fragmentDeviceConnectionTextTransportSim = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextTransportSim == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_text_transport_type;
      TextViewFont fragmentDeviceConnectionTextTransportType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTextTransportType == null) {
        break missingId;
      }

      id = R.id.txt_customer_infor;
      TextViewFont txtCustomerInfor = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerInfor == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is known to be non-null and construction can
      // proceed.
      id = R.id.txt_vehicle_infor;
      TextViewFont txtVehicleInfor = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleInfor == null) {
        break missingId;
      }

      // The cast of rootView happens only at this point, so a wrong root type is reported after
      // all child lookups have passed. The argument order must match the constructor's parameter
      // order exactly.
      return new FragmentDeviceConnectionDetailsBinding((RelativeLayout) rootView, divider1,
          divider10, divider11, divider12, divider2, divider3, divider4, divider5, divider6,
          divider7, divider8, divider9, dividerRecommendation,
          fragmentDeviceConnectionDetailLabelCustomerName,
          fragmentDeviceConnectionDetailLabelCustomerPackage,
          fragmentDeviceConnectionDetailLabelCustomerPhone,
          fragmentDeviceConnectionDetailLabelRecommendation,
          fragmentDeviceConnectionDetailLabelRegistrationNumber,
          fragmentDeviceConnectionDetailLabelSignal,
          fragmentDeviceConnectionDetailLabelTransportCode,
          fragmentDeviceConnectionDetailLabelTransportDistrict,
          fragmentDeviceConnectionDetailLabelTransportDriver,
          fragmentDeviceConnectionDetailLabelTransportLicense,
          fragmentDeviceConnectionDetailLabelTransportProvince,
          fragmentDeviceConnectionDetailLabelTransportSim,
          fragmentDeviceConnectionDetailLabelTransportType, fragmentDeviceConnectionDetailToolbar,
          fragmentDeviceConnectionRltRecommendation, fragmentDeviceConnectionTextCustomerName,
          fragmentDeviceConnectionTextCustomerPackage, fragmentDeviceConnectionTextCustomerPhone,
          fragmentDeviceConnectionTextRecommendation, fragmentDeviceConnectionTextRegistrationNumber,
          fragmentDeviceConnectionTextSignal, fragmentDeviceConnectionTextTransportCode,
          fragmentDeviceConnectionTextTransportDistrict, fragmentDeviceConnectionTextTransportDriver,
          fragmentDeviceConnectionTextTransportLicense, fragmentDeviceConnectionTextTransportProvince,
          fragmentDeviceConnectionTextTransportSim, fragmentDeviceConnectionTextTransportType,
          txtCustomerInfor, txtVehicleInfor);
    }
    // Reached only through a break, never after a successful return. getResourceName turns the int
    // id into a readable name such as "com.jalrolix.vtrackingv2:id/divider1". If the id does not
    // resolve in these resources, it throws Resources.NotFoundException before the message below
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a fully populated binding or throws, so callers
    // need no null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
