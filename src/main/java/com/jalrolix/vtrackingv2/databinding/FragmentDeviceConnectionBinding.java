/*
 * Gives typed access to the views of the fragment_device_connection layout through final fields,
 * so callers never look up ids themselves. An instance can only come from inflate or bind. inflate
 * builds the view tree from R.layout.fragment_device_connection, may add it to a parent, and then
 * hands the root to bind. bind looks up every required id under that root and calls the private
 * constructor only after all of them are found. If any lookup finds nothing, bind throws a
 * NullPointerException that names the resource id. So every returned instance has every field set,
 * and getRoot returns the same root view that bind received.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.EdittextAllowClear;
import com.jalrolix.vtrackingv2.view.widgets.EdittextPassword;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * getRoot is the only method ViewBinding requires, and it is the only instance method here. All
 * other access goes through public final fields, which cannot be reassigned once the private
 * constructor has run.
 */
public final class FragmentDeviceConnectionBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. bind casts the view it receives to LinearLayout before
   * storing it, so a layout whose root has another type fails in bind, never later. getRoot
   * returns this exact instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOnCam;

  /**
   * This field uses the platform AutoCompleteTextView, while the other text inputs use
   * EdittextAllowClear or EdittextPassword. Code that reads or fills it works with the
   * AutoCompleteTextView API.
   */
  @NonNull
  public final AutoCompleteTextView fragmentDeviceConnectionAutotxtCustomerOldName;

  /**
   * This is a LinearLayout container, not an input. It is separate from EditCustomerPhone, which
   * is its own field with its own id.
   */
  @NonNull
  public final LinearLayout fragmentDeviceConnectionCustomerLnPhone;

  @NonNull
  public final EdittextAllowClear fragmentDeviceConnectionEditChooseRecommendation;

  @NonNull
  public final EdittextAllowClear fragmentDeviceConnectionEditCustomerEmail;

  @NonNull
  public final EdittextAllowClear fragmentDeviceConnectionEditCustomerName;

  /**
   * This is the only field typed EdittextPassword. The other customer input fields share
   * EdittextAllowClear.
   */
  @NonNull
  public final EdittextPassword fragmentDeviceConnectionEditCustomerPass;

  @NonNull
  public final EdittextAllowClear fragmentDeviceConnectionEditCustomerPhone;

  @NonNull
  public final EdittextAllowClear fragmentDeviceConnectionEditCustomerUsername;

  @NonNull
  public final EdittextAllowClear fragmentDeviceConnectionEditTransportDevice;

  /**
   * Despite the Edit prefix, this field is a TextViewFont, as are EditTransportProvince and
   * EditTransportType. The remaining Edit-prefixed transport fields are EdittextAllowClear, so the
   * two groups do not share the same API.
   */
  @NonNull
  public final TextViewFont fragmentDeviceConnectionEditTransportDistrict;

  @NonNull
  public final EdittextAllowClear fragmentDeviceConnectionEditTransportDriver;

  @NonNull
  public final EdittextAllowClear fragmentDeviceConnectionEditTransportDriverLicense;

  @NonNull
  public final EdittextAllowClear fragmentDeviceConnectionEditTransportNumber;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionEditTransportProvince;

  @NonNull
  public final EdittextAllowClear fragmentDeviceConnectionEditTransportSim;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionEditTransportType;

  /**
   * Each customer input (email, name, pass, phone, username) and each transport input has a label
   * field of the same stem, and every label field is a TextViewFont. For the password, the label
   * says Password while the input says Pass.
   */
  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelCustomerEmail;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelCustomerName;

  /**
   * The customer package group has a label, the TxtPackage text and WarningCustomerPackage, but no
   * Edit-prefixed field. Its value shows in a TextViewFont rather than an input widget.
   */
  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelCustomerPackage;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelCustomerPassword;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelCustomerPhone;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelCustomerUsername;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelTransportDevice;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelTransportDistrict;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelTransportDriver;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelTransportDriverLicense;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelTransportNumber;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelTransportProvince;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelTransportSim;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionLabelTransportType;

  @NonNull
  public final LinearLayout fragmentDeviceConnectionNewCustomerLn;

  /**
   * This Recommendation view is a TextViewFont, kept apart from EditChooseRecommendation, which is
   * an EdittextAllowClear. The two fields refer to different ids.
   */
  @NonNull
  public final TextViewFont fragmentDeviceConnectionRecommendation;

  /**
   * The ScrollView is bound like any other child. bind finds views by id under the root wherever
   * they sit, so views nested inside the scroll area are reached directly.
   */
  @NonNull
  public final ScrollView fragmentDeviceConnectionScrollview;

  /**
   * Each of the four signal entries (air, camera, door, fuel) has a CheckBox field and a
   * RelativeLayout field. bind checks each CheckBox before its RelativeLayout, so a missing pair
   * is reported by its check id.
   */
  @NonNull
  public final CheckBox fragmentDeviceConnectionSignalAirCheck;

  @NonNull
  public final RelativeLayout fragmentDeviceConnectionSignalAirRlt;

  @NonNull
  public final CheckBox fragmentDeviceConnectionSignalCameraCheck;

  @NonNull
  public final RelativeLayout fragmentDeviceConnectionSignalCameraRlt;

  @NonNull
  public final CheckBox fragmentDeviceConnectionSignalDoorCheck;

  @NonNull
  public final RelativeLayout fragmentDeviceConnectionSignalDoorRlt;

  @NonNull
  public final CheckBox fragmentDeviceConnectionSignalFuelCheck;

  @NonNull
  public final RelativeLayout fragmentDeviceConnectionSignalFuelRlt;

  /**
   * The submit control is typed TextViewFont, not a Button class. Anything that handles it works
   * with that view type.
   */
  @NonNull
  public final TextViewFont fragmentDeviceConnectionSubmit;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionTxtPackage;

  /**
   * All warning fields are TextViewFont. Their stems mostly match input fields, such as
   * WarningEmail and EditCustomerEmail, but WarningDriver and WarningDriverLicense drop the
   * Transport part that their Edit and Label counterparts carry.
   */
  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningCustomerPackage;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningDriver;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningDriverLicense;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningEmail;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningName;

  /**
   * This is the only warning with an Old suffix. Its stem matches AutotxtCustomerOldName rather
   * than EditCustomerName, which has its own WarningName.
   */
  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningNameOld;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningPass;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningPhone;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningTransportDevice;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningTransportDistrict;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningTransportNumber;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningTransportProvince;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningTransportSim;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningTransportType;

  @NonNull
  public final TextViewFont fragmentDeviceConnectionWarningUsername;

  /**
   * llCam, llCbCam and rcvCamera come from ids without the fragment_device_connection prefix. bind
   * looks them up last, in that order.
   */
  @NonNull
  public final LinearLayout llCam;

  @NonNull
  public final LinearLayout llCbCam;

  /**
   * The binding only finds this RecyclerView. It sets no adapter or layout manager, so a user of
   * the binding must supply both before any items are shown.
   */
  @NonNull
  public final RecyclerView rcvCamera;

  /**
   * Because the constructor is private, bind is the only way to create an instance, and bind calls
   * it only after every lookup succeeds. The arguments are positional and many share the
   * TextViewFont type. Reordering parameters or arguments would still compile but would store
   * views in the wrong fields, so this parameter list, the field assignments and the call in bind
   * must stay aligned.
   */
  private FragmentDeviceConnectionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOnCam,
      @NonNull AutoCompleteTextView fragmentDeviceConnectionAutotxtCustomerOldName,
      @NonNull LinearLayout fragmentDeviceConnectionCustomerLnPhone,
      @NonNull EdittextAllowClear fragmentDeviceConnectionEditChooseRecommendation,
      @NonNull EdittextAllowClear fragmentDeviceConnectionEditCustomerEmail,
      @NonNull EdittextAllowClear fragmentDeviceConnectionEditCustomerName,
      @NonNull EdittextPassword fragmentDeviceConnectionEditCustomerPass,
      @NonNull EdittextAllowClear fragmentDeviceConnectionEditCustomerPhone,
      @NonNull EdittextAllowClear fragmentDeviceConnectionEditCustomerUsername,
      @NonNull EdittextAllowClear fragmentDeviceConnectionEditTransportDevice,
      @NonNull TextViewFont fragmentDeviceConnectionEditTransportDistrict,
      @NonNull EdittextAllowClear fragmentDeviceConnectionEditTransportDriver,
      @NonNull EdittextAllowClear fragmentDeviceConnectionEditTransportDriverLicense,
      @NonNull EdittextAllowClear fragmentDeviceConnectionEditTransportNumber,
      @NonNull TextViewFont fragmentDeviceConnectionEditTransportProvince,
      @NonNull EdittextAllowClear fragmentDeviceConnectionEditTransportSim,
      @NonNull TextViewFont fragmentDeviceConnectionEditTransportType,
      @NonNull TextViewFont fragmentDeviceConnectionLabelCustomerEmail,
      @NonNull TextViewFont fragmentDeviceConnectionLabelCustomerName,
      @NonNull TextViewFont fragmentDeviceConnectionLabelCustomerPackage,
      @NonNull TextViewFont fragmentDeviceConnectionLabelCustomerPassword,
      @NonNull TextViewFont fragmentDeviceConnectionLabelCustomerPhone,
      @NonNull TextViewFont fragmentDeviceConnectionLabelCustomerUsername,
      @NonNull TextViewFont fragmentDeviceConnectionLabelTransportDevice,
      @NonNull TextViewFont fragmentDeviceConnectionLabelTransportDistrict,
      @NonNull TextViewFont fragmentDeviceConnectionLabelTransportDriver,
      @NonNull TextViewFont fragmentDeviceConnectionLabelTransportDriverLicense,
      @NonNull TextViewFont fragmentDeviceConnectionLabelTransportNumber,
      @NonNull TextViewFont fragmentDeviceConnectionLabelTransportProvince,
      @NonNull TextViewFont fragmentDeviceConnectionLabelTransportSim,
      @NonNull TextViewFont fragmentDeviceConnectionLabelTransportType,
      @NonNull LinearLayout fragmentDeviceConnectionNewCustomerLn,
      @NonNull TextViewFont fragmentDeviceConnectionRecommendation,
      @NonNull ScrollView fragmentDeviceConnectionScrollview,
      @NonNull CheckBox fragmentDeviceConnectionSignalAirCheck,
      @NonNull RelativeLayout fragmentDeviceConnectionSignalAirRlt,
      @NonNull CheckBox fragmentDeviceConnectionSignalCameraCheck,
      @NonNull RelativeLayout fragmentDeviceConnectionSignalCameraRlt,
      @NonNull CheckBox fragmentDeviceConnectionSignalDoorCheck,
      @NonNull RelativeLayout fragmentDeviceConnectionSignalDoorRlt,
      @NonNull CheckBox fragmentDeviceConnectionSignalFuelCheck,
      @NonNull RelativeLayout fragmentDeviceConnectionSignalFuelRlt,
      @NonNull TextViewFont fragmentDeviceConnectionSubmit,
      @NonNull TextViewFont fragmentDeviceConnectionTxtPackage,
      @NonNull TextViewFont fragmentDeviceConnectionWarningCustomerPackage,
      @NonNull TextViewFont fragmentDeviceConnectionWarningDriver,
      @NonNull TextViewFont fragmentDeviceConnectionWarningDriverLicense,
      @NonNull TextViewFont fragmentDeviceConnectionWarningEmail,
      @NonNull TextViewFont fragmentDeviceConnectionWarningName,
      @NonNull TextViewFont fragmentDeviceConnectionWarningNameOld,
      @NonNull TextViewFont fragmentDeviceConnectionWarningPass,
      @NonNull TextViewFont fragmentDeviceConnectionWarningPhone,
      @NonNull TextViewFont fragmentDeviceConnectionWarningTransportDevice,
      @NonNull TextViewFont fragmentDeviceConnectionWarningTransportDistrict,
      @NonNull TextViewFont fragmentDeviceConnectionWarningTransportNumber,
      @NonNull TextViewFont fragmentDeviceConnectionWarningTransportProvince,
      @NonNull TextViewFont fragmentDeviceConnectionWarningTransportSim,
      @NonNull TextViewFont fragmentDeviceConnectionWarningTransportType,
      @NonNull TextViewFont fragmentDeviceConnectionWarningUsername, @NonNull LinearLayout llCam,
      @NonNull LinearLayout llCbCam, @NonNull RecyclerView rcvCamera) {
    // Each step stores a reference to a view that already exists. Nothing is copied or
    // reconfigured, so the fields see any later change made to these views through other
    // references.
    this.rootView = rootView;
    this.cbOnCam = cbOnCam;
    this.fragmentDeviceConnectionAutotxtCustomerOldName = fragmentDeviceConnectionAutotxtCustomerOldName;
    this.fragmentDeviceConnectionCustomerLnPhone = fragmentDeviceConnectionCustomerLnPhone;
    this.fragmentDeviceConnectionEditChooseRecommendation = fragmentDeviceConnectionEditChooseRecommendation;
    this.fragmentDeviceConnectionEditCustomerEmail = fragmentDeviceConnectionEditCustomerEmail;
    this.fragmentDeviceConnectionEditCustomerName = fragmentDeviceConnectionEditCustomerName;
    this.fragmentDeviceConnectionEditCustomerPass = fragmentDeviceConnectionEditCustomerPass;
    this.fragmentDeviceConnectionEditCustomerPhone = fragmentDeviceConnectionEditCustomerPhone;
    this.fragmentDeviceConnectionEditCustomerUsername = fragmentDeviceConnectionEditCustomerUsername;
    this.fragmentDeviceConnectionEditTransportDevice = fragmentDeviceConnectionEditTransportDevice;
    this.fragmentDeviceConnectionEditTransportDistrict = fragmentDeviceConnectionEditTransportDistrict;
    this.fragmentDeviceConnectionEditTransportDriver = fragmentDeviceConnectionEditTransportDriver;
    this.fragmentDeviceConnectionEditTransportDriverLicense = fragmentDeviceConnectionEditTransportDriverLicense;
    this.fragmentDeviceConnectionEditTransportNumber = fragmentDeviceConnectionEditTransportNumber;
    this.fragmentDeviceConnectionEditTransportProvince = fragmentDeviceConnectionEditTransportProvince;
    this.fragmentDeviceConnectionEditTransportSim = fragmentDeviceConnectionEditTransportSim;
    this.fragmentDeviceConnectionEditTransportType = fragmentDeviceConnectionEditTransportType;
    this.fragmentDeviceConnectionLabelCustomerEmail = fragmentDeviceConnectionLabelCustomerEmail;
    this.fragmentDeviceConnectionLabelCustomerName = fragmentDeviceConnectionLabelCustomerName;
    this.fragmentDeviceConnectionLabelCustomerPackage = fragmentDeviceConnectionLabelCustomerPackage;
    this.fragmentDeviceConnectionLabelCustomerPassword = fragmentDeviceConnectionLabelCustomerPassword;
    this.fragmentDeviceConnectionLabelCustomerPhone = fragmentDeviceConnectionLabelCustomerPhone;
    this.fragmentDeviceConnectionLabelCustomerUsername = fragmentDeviceConnectionLabelCustomerUsername;
    this.fragmentDeviceConnectionLabelTransportDevice = fragmentDeviceConnectionLabelTransportDevice;
    this.fragmentDeviceConnectionLabelTransportDistrict = fragmentDeviceConnectionLabelTransportDistrict;
    this.fragmentDeviceConnectionLabelTransportDriver = fragmentDeviceConnectionLabelTransportDriver;
    this.fragmentDeviceConnectionLabelTransportDriverLicense = fragmentDeviceConnectionLabelTransportDriverLicense;
    this.fragmentDeviceConnectionLabelTransportNumber = fragmentDeviceConnectionLabelTransportNumber;
    this.fragmentDeviceConnectionLabelTransportProvince = fragmentDeviceConnectionLabelTransportProvince;
    this.fragmentDeviceConnectionLabelTransportSim = fragmentDeviceConnectionLabelTransportSim;
    this.fragmentDeviceConnectionLabelTransportType = fragmentDeviceConnectionLabelTransportType;
    this.fragmentDeviceConnectionNewCustomerLn = fragmentDeviceConnectionNewCustomerLn;
    this.fragmentDeviceConnectionRecommendation = fragmentDeviceConnectionRecommendation;
    this.fragmentDeviceConnectionScrollview = fragmentDeviceConnectionScrollview;
    this.fragmentDeviceConnectionSignalAirCheck = fragmentDeviceConnectionSignalAirCheck;
    this.fragmentDeviceConnectionSignalAirRlt = fragmentDeviceConnectionSignalAirRlt;
    this.fragmentDeviceConnectionSignalCameraCheck = fragmentDeviceConnectionSignalCameraCheck;
    this.fragmentDeviceConnectionSignalCameraRlt = fragmentDeviceConnectionSignalCameraRlt;
    this.fragmentDeviceConnectionSignalDoorCheck = fragmentDeviceConnectionSignalDoorCheck;
    this.fragmentDeviceConnectionSignalDoorRlt = fragmentDeviceConnectionSignalDoorRlt;
    this.fragmentDeviceConnectionSignalFuelCheck = fragmentDeviceConnectionSignalFuelCheck;
    this.fragmentDeviceConnectionSignalFuelRlt = fragmentDeviceConnectionSignalFuelRlt;
    this.fragmentDeviceConnectionSubmit = fragmentDeviceConnectionSubmit;
    this.fragmentDeviceConnectionTxtPackage = fragmentDeviceConnectionTxtPackage;
    this.fragmentDeviceConnectionWarningCustomerPackage = fragmentDeviceConnectionWarningCustomerPackage;
    this.fragmentDeviceConnectionWarningDriver = fragmentDeviceConnectionWarningDriver;
    this.fragmentDeviceConnectionWarningDriverLicense = fragmentDeviceConnectionWarningDriverLicense;
    this.fragmentDeviceConnectionWarningEmail = fragmentDeviceConnectionWarningEmail;
    this.fragmentDeviceConnectionWarningName = fragmentDeviceConnectionWarningName;
    this.fragmentDeviceConnectionWarningNameOld = fragmentDeviceConnectionWarningNameOld;
    this.fragmentDeviceConnectionWarningPass = fragmentDeviceConnectionWarningPass;
    this.fragmentDeviceConnectionWarningPhone = fragmentDeviceConnectionWarningPhone;
    this.fragmentDeviceConnectionWarningTransportDevice = fragmentDeviceConnectionWarningTransportDevice;
    this.fragmentDeviceConnectionWarningTransportDistrict = fragmentDeviceConnectionWarningTransportDistrict;
    this.fragmentDeviceConnectionWarningTransportNumber = fragmentDeviceConnectionWarningTransportNumber;
    this.fragmentDeviceConnectionWarningTransportProvince = fragmentDeviceConnectionWarningTransportProvince;
    this.fragmentDeviceConnectionWarningTransportSim = fragmentDeviceConnectionWarningTransportSim;
    this.fragmentDeviceConnectionWarningTransportType = fragmentDeviceConnectionWarningTransportType;
    this.fragmentDeviceConnectionWarningUsername = fragmentDeviceConnectionWarningUsername;
    this.llCam = llCam;
    this.llCbCam = llCbCam;
    this.rcvCamera = rcvCamera;
  }

  /**
   * This overrides the ViewBinding method with a narrower LinearLayout return type, so callers get
   * the layout root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the detached form. It forwards a null parent and false, so the inflated root gets no
   * layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Because attachToParent is false here, the three-argument overload never calls addView on the
    // null parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With true and a null parent, the
   * inflation and its work are already done when parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing the parent still lets LayoutInflater
    // build the root's layout params from the parent's type. With attach set to true, inflate
    // would return the parent instead of the new root, and this method needs the root to hand to
    // bind.
    View root = inflater.inflate(R.layout.fragment_device_connection, parent, false);
    // Attachment happens here, after inflation, using the layout params created in the step above.
    // When attachToParent is false, the caller decides where the root goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so they share its lookups and its missing-view
    // exception. If the root was already added to the parent and bind then throws, the parent
    // still holds that root.
    return bind(root);
  }

  /**
   * This works on any view tree, not only one inflated by this class. The argument must be a
   * LinearLayout and must contain every required id beneath it, or bind throws before returning.
   */
  @NonNull
  public static FragmentDeviceConnectionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its id.
    int id;
    // This labeled block gives every failed lookup a single exit. A break skips the constructor
    // call and falls through to the code after the block. A complete pass returns from inside the
    // block, so the code after it runs only when some view is missing.
    missingId: {
      // id is assigned before each lookup. When a lookup returns null and breaks out, id still
      // holds the id that failed, and the exception message depends on that.
      id = R.id.cb_on_cam;
      // The result type is inferred from the local variable, and Java inserts a cast at this
      // assignment. A view that has this id but a different class therefore throws
      // ClassCastException here, not the missing-view exception.
      CheckBox cbOnCam = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under the root has this id. Only the first missing id reached
      // gets named, so when several are absent the lookup order decides which one is reported. For
      // example, if both cb_on_cam and rcv_camera are missing, only cb_on_cam appears.
      if (cbOnCam == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_autotxt_customer_old_name;
      // The target type here is the platform AutoCompleteTextView. A subclass placed under this id
      // in the layout still passes the cast.
      AutoCompleteTextView fragmentDeviceConnectionAutotxtCustomerOldName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionAutotxtCustomerOldName == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_customer_ln_phone;
      LinearLayout fragmentDeviceConnectionCustomerLnPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionCustomerLnPhone == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_choose_recommendation;
      EdittextAllowClear fragmentDeviceConnectionEditChooseRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditChooseRecommendation == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_customer_email;
      EdittextAllowClear fragmentDeviceConnectionEditCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditCustomerEmail == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_customer_name;
      EdittextAllowClear fragmentDeviceConnectionEditCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditCustomerName == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_customer_pass;
      // This is the only lookup typed EdittextPassword. The view under this id must be that class
      // or a subclass, or the cast at this assignment throws.
      EdittextPassword fragmentDeviceConnectionEditCustomerPass = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditCustomerPass == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_customer_phone;
      EdittextAllowClear fragmentDeviceConnectionEditCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditCustomerPhone == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_customer_username;
      EdittextAllowClear fragmentDeviceConnectionEditCustomerUsername = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditCustomerUsername == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_transport_device;
      EdittextAllowClear fragmentDeviceConnectionEditTransportDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditTransportDevice == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_transport_district;
      // This is the first of the three Edit-prefixed ids that are looked up as TextViewFont.
      // Whatever widget the layout puts under this id must be a TextViewFont for the assignment
      // cast to pass.
      TextViewFont fragmentDeviceConnectionEditTransportDistrict = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditTransportDistrict == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_transport_driver;
      EdittextAllowClear fragmentDeviceConnectionEditTransportDriver = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditTransportDriver == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_transport_driver_license;
      EdittextAllowClear fragmentDeviceConnectionEditTransportDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditTransportDriverLicense == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_transport_number;
      EdittextAllowClear fragmentDeviceConnectionEditTransportNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditTransportNumber == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_transport_province;
      TextViewFont fragmentDeviceConnectionEditTransportProvince = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditTransportProvince == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_transport_sim;
      EdittextAllowClear fragmentDeviceConnectionEditTransportSim = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditTransportSim == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_edit_transport_type;
      TextViewFont fragmentDeviceConnectionEditTransportType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionEditTransportType == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_customer_email;
      TextViewFont fragmentDeviceConnectionLabelCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelCustomerEmail == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_customer_name;
      TextViewFont fragmentDeviceConnectionLabelCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelCustomerName == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_customer_package;
      TextViewFont fragmentDeviceConnectionLabelCustomerPackage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelCustomerPackage == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_customer_password;
      TextViewFont fragmentDeviceConnectionLabelCustomerPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelCustomerPassword == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_customer_phone;
      TextViewFont fragmentDeviceConnectionLabelCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelCustomerPhone == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_customer_username;
      TextViewFont fragmentDeviceConnectionLabelCustomerUsername = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelCustomerUsername == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_transport_device;
      TextViewFont fragmentDeviceConnectionLabelTransportDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelTransportDevice == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_transport_district;
      TextViewFont fragmentDeviceConnectionLabelTransportDistrict = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelTransportDistrict == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_transport_driver;
      TextViewFont fragmentDeviceConnectionLabelTransportDriver = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelTransportDriver == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_transport_driver_license;
      TextViewFont fragmentDeviceConnectionLabelTransportDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelTransportDriverLicense == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_transport_number;
      TextViewFont fragmentDeviceConnectionLabelTransportNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelTransportNumber == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_transport_province;
      TextViewFont fragmentDeviceConnectionLabelTransportProvince = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelTransportProvince == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_transport_sim;
      TextViewFont fragmentDeviceConnectionLabelTransportSim = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelTransportSim == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_label_transport_type;
      TextViewFont fragmentDeviceConnectionLabelTransportType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionLabelTransportType == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_new_customer_ln;
      LinearLayout fragmentDeviceConnectionNewCustomerLn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionNewCustomerLn == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_recommendation;
      TextViewFont fragmentDeviceConnectionRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionRecommendation == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_scrollview;
      ScrollView fragmentDeviceConnectionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionScrollview == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_signal_air_check;
      // The signal lookups alternate between a CheckBox and its RelativeLayout. A layout that
      // drops only the RelativeLayout still fails here at its own id.
      CheckBox fragmentDeviceConnectionSignalAirCheck = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionSignalAirCheck == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_signal_air_rlt;
      RelativeLayout fragmentDeviceConnectionSignalAirRlt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionSignalAirRlt == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_signal_camera_check;
      CheckBox fragmentDeviceConnectionSignalCameraCheck = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionSignalCameraCheck == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_signal_camera_rlt;
      RelativeLayout fragmentDeviceConnectionSignalCameraRlt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionSignalCameraRlt == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_signal_door_check;
      CheckBox fragmentDeviceConnectionSignalDoorCheck = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionSignalDoorCheck == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_signal_door_rlt;
      RelativeLayout fragmentDeviceConnectionSignalDoorRlt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionSignalDoorRlt == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_signal_fuel_check;
      CheckBox fragmentDeviceConnectionSignalFuelCheck = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionSignalFuelCheck == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_signal_fuel_rlt;
      RelativeLayout fragmentDeviceConnectionSignalFuelRlt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionSignalFuelRlt == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_submit;
      // The submit view is looked up like any label. bind finds views by id, not by role or
      // position.
      TextViewFont fragmentDeviceConnectionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_txt_package;
      TextViewFont fragmentDeviceConnectionTxtPackage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionTxtPackage == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_customer_package;
      TextViewFont fragmentDeviceConnectionWarningCustomerPackage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningCustomerPackage == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_driver;
      TextViewFont fragmentDeviceConnectionWarningDriver = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningDriver == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_driver_license;
      TextViewFont fragmentDeviceConnectionWarningDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningDriverLicense == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_email;
      TextViewFont fragmentDeviceConnectionWarningEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningEmail == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_name;
      TextViewFont fragmentDeviceConnectionWarningName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningName == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_name_old;
      TextViewFont fragmentDeviceConnectionWarningNameOld = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningNameOld == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_pass;
      TextViewFont fragmentDeviceConnectionWarningPass = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningPass == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_phone;
      TextViewFont fragmentDeviceConnectionWarningPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningPhone == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_transport_device;
      TextViewFont fragmentDeviceConnectionWarningTransportDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningTransportDevice == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_transport_district;
      TextViewFont fragmentDeviceConnectionWarningTransportDistrict = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningTransportDistrict == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_transport_number;
      TextViewFont fragmentDeviceConnectionWarningTransportNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningTransportNumber == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_transport_province;
      TextViewFont fragmentDeviceConnectionWarningTransportProvince = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningTransportProvince == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_transport_sim;
      TextViewFont fragmentDeviceConnectionWarningTransportSim = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningTransportSim == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_transport_type;
      TextViewFont fragmentDeviceConnectionWarningTransportType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningTransportType == null) {
        break missingId;
      }

      id = R.id.fragment_device_connection_warning_username;
      TextViewFont fragmentDeviceConnectionWarningUsername = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceConnectionWarningUsername == null) {
        break missingId;
      }

      // The last three lookups use ids without the shared prefix but sit in the same labeled
      // block, so a missing one breaks out and is reported the same way.
      id = R.id.ll_cam;
      LinearLayout llCam = ViewBindings.findChildViewById(rootView, id);
      if (llCam == null) {
        break missingId;
      }

      id = R.id.ll_cb_cam;
      LinearLayout llCbCam = ViewBindings.findChildViewById(rootView, id);
      if (llCbCam == null) {
        break missingId;
      }

      id = R.id.rcv_camera;
      // This is the final lookup. Only after it returns a view does control reach the constructor
      // call, and never with any argument null.
      RecyclerView rcvCamera = ViewBindings.findChildViewById(rootView, id);
      if (rcvCamera == null) {
        break missingId;
      }

      // This call passes every found view in constructor parameter order. The cast of rootView to
      // LinearLayout runs only after all lookups have passed, so a root of the wrong type that is
      // also missing a child reports the missing child first.
      return new FragmentDeviceConnectionBinding((LinearLayout) rootView, cbOnCam,
          fragmentDeviceConnectionAutotxtCustomerOldName,
          fragmentDeviceConnectionCustomerLnPhone,
          fragmentDeviceConnectionEditChooseRecommendation,
          fragmentDeviceConnectionEditCustomerEmail, fragmentDeviceConnectionEditCustomerName,
          fragmentDeviceConnectionEditCustomerPass, fragmentDeviceConnectionEditCustomerPhone,
          fragmentDeviceConnectionEditCustomerUsername,
          fragmentDeviceConnectionEditTransportDevice,
          fragmentDeviceConnectionEditTransportDistrict,
          fragmentDeviceConnectionEditTransportDriver,
          fragmentDeviceConnectionEditTransportDriverLicense,
          fragmentDeviceConnectionEditTransportNumber,
          fragmentDeviceConnectionEditTransportProvince, fragmentDeviceConnectionEditTransportSim,
          fragmentDeviceConnectionEditTransportType,
          fragmentDeviceConnectionLabelCustomerEmail,
          fragmentDeviceConnectionLabelCustomerName,
          fragmentDeviceConnectionLabelCustomerPackage,
          fragmentDeviceConnectionLabelCustomerPassword,
          fragmentDeviceConnectionLabelCustomerPhone,
          fragmentDeviceConnectionLabelCustomerUsername,
          fragmentDeviceConnectionLabelTransportDevice,
          fragmentDeviceConnectionLabelTransportDistrict,
          fragmentDeviceConnectionLabelTransportDriver,
          fragmentDeviceConnectionLabelTransportDriverLicense,
          fragmentDeviceConnectionLabelTransportNumber,
          fragmentDeviceConnectionLabelTransportProvince,
          fragmentDeviceConnectionLabelTransportSim, fragmentDeviceConnectionLabelTransportType,
          fragmentDeviceConnectionNewCustomerLn, fragmentDeviceConnectionRecommendation,
          fragmentDeviceConnectionScrollview, fragmentDeviceConnectionSignalAirCheck,
          fragmentDeviceConnectionSignalAirRlt, fragmentDeviceConnectionSignalCameraCheck,
          fragmentDeviceConnectionSignalCameraRlt, fragmentDeviceConnectionSignalDoorCheck,
          fragmentDeviceConnectionSignalDoorRlt, fragmentDeviceConnectionSignalFuelCheck,
          fragmentDeviceConnectionSignalFuelRlt, fragmentDeviceConnectionSubmit,
          fragmentDeviceConnectionTxtPackage,
          fragmentDeviceConnectionWarningCustomerPackage,
          fragmentDeviceConnectionWarningDriver,
          fragmentDeviceConnectionWarningDriverLicense,
          fragmentDeviceConnectionWarningEmail,
          fragmentDeviceConnectionWarningName,
          fragmentDeviceConnectionWarningNameOld,
          fragmentDeviceConnectionWarningPass,
          fragmentDeviceConnectionWarningPhone,
          fragmentDeviceConnectionWarningTransportDevice,
          fragmentDeviceConnectionWarningTransportDistrict,
          fragmentDeviceConnectionWarningTransportNumber,
          fragmentDeviceConnectionWarningTransportProvince,
          fragmentDeviceConnectionWarningTransportSim,
          fragmentDeviceConnectionWarningTransportType,
          fragmentDeviceConnectionWarningUsername, llCam, llCbCam, rcvCamera);
    }
    // This line is reached only through a break, with id still holding the id of the failed
    // lookup. getResourceName turns the integer into a readable resource name in the
    // package:type/entry form, so a missing cb_on_cam is reported by name, not as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and of both inflate overloads need no throws
    // clause. The message is the fixed prefix joined with the resolved name, so for a missing
    // cb_on_cam it ends in id/cb_on_cam.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
