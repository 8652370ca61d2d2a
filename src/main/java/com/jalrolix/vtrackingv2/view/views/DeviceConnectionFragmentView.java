/*
 * Binds each widget of the device-connection form layout to a field and hands each one out through
 * a getter, so the screen logic holding this view reads input, shows warnings and attaches
 * listeners itself. initElementLayouts looks up each widget by its resource id and casts it to the
 * field's type. The other BaseView hooks are empty. Getters return the field as it stands, so any
 * field bound in initElementLayouts reads null until that method has run. Most inputs come as a
 * set of entry widget, label and warning text, and four signal checkboxes each have a matching row
 * layout.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EdittextAllowClear;
import com.jalrolix.vtrackingv2.view.widgets.EdittextPassword;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * Holds no logic of its own beyond the lookups: every behaviour of the form lives with whoever
 * calls the getters.
 */
public class DeviceConnectionFragmentView extends BaseView {

    /**
     * Only passes the context up to BaseView; no widget is bound at construction time.
     */
    public DeviceConnectionFragmentView(Context context) {
        super(context);
    }

    /**
     * Free-text inputs with clear support; mRecommendation shares this type, unlike
     * mTxtRecommendation, which is a plain TextViewFont.
     */
    private EdittextAllowClear mEditCustomerName, mEditCustomerPhone, mEditCustomerUsername, mEditCustomerEmail,
            mEditTransportNumber, mEditTransportDriver, mEditTransportDriverLicense, mEditTransportDevice, mEditTransportSim , mRecommendation;
    /**
     * The password input is a separate widget type, so its getter returns EdittextPassword and
     * callers cannot treat it as an EdittextAllowClear.
     */
    private EdittextPassword mEditCustomerPass;
    /**
     * These are plain text views rather than edit fields, though they sit among the form inputs.
     */
    private TextViewFont mTxtSubmit, mTxtCustomerPackage, mTxtTransportType, mTxtCustomerNew, mTxtCustomerOld;
    /**
     * An AutoCompleteTextView shows suggestions only from an adapter set on it, and nothing in
     * this class sets one.
     */
    private AutoCompleteTextView mAutoCustomerName;
    private LinearLayout mLnNewCustomer, mLnCustomerPhone,mLnCam, mLnOnCam, mLoading;
    /**
     * A RecyclerView needs a layout manager and an adapter before it shows items; neither is set
     * here, so the caller must supply both.
     */
    private RecyclerView rcvCamera;

    /**
     * Warning texts, one per validated input; mTxtRecommendation is declared in this list but is
     * bound to a recommendation id, not a warning id.
     */
    private TextViewFont mWarningName, mWarningPhone, mWarningUsername, mWarningPass, mWarningEmail, mWarningTransportNumber,
            mWarningDriver, mWarningDevice, mWarningLicense, mWarningSim, mWarningNameOld, mWarningCustomerPackage, mWarningTransportType, mTxtRecommendation
            , mWarningProvince, mWarningDistrict;
    /**
     * Label texts that sit beside the inputs; they are exposed separately from the inputs so
     * callers can change a label without touching the field.
     */
    private TextViewFont mLabelUsername, mLabelPhone, mLabelFullName, mLabelPass, mLabelEmail, mLabelTransportNumber,
            mLabelDriver, mLabelLicense, mLabelTransportCode, mLabelSim, mLabelCustomerPackage, mLabelTransportType, mLabelProvince, mLabelDistrict;

    /**
     * Declared as TextViewFont, not as edit fields, so callers set their text rather than read
     * typed input from an editable widget.
     */
    private TextViewFont mEdtProvince, mEdtDistrict;
    private ScrollView mScrollView;

    /**
     * mCbOnCam is bound to a different id family than the four signal checkboxes and has no row
     * layout of its own.
     */
    private CheckBox mCheckboxSignalDoor, mCheckboxSignalAir, mCheckboxSignalFuel, mCheckboxSignalCamera, mCbOnCam;
    /**
     * Each row layout shares the id stem of one checkbox above: door, air, fuel and camera.
     */
    private RelativeLayout mRltSignalDoor, mRltSignalAir, mRltSignalFuel, mRltSignalCamera;

    private CustomToolbar mToolbar;

    /**
     * initElementLayouts looks up its ids inside this layout, so the layout and the lookups must
     * change together.
     */
    @Override
    public int getViewLayout() {
        return R.layout.fragment_device_connection;
    }

    @Override
    public void initElementLayouts() {
        // The camera toggle group: a container for the checkbox, the checkbox itself, and a second
        // container for the camera list.
        mLnOnCam =  (LinearLayout) findViewById(R.id.ll_cb_cam);
        mLnCam =  (LinearLayout) findViewById(R.id.ll_cam);
        mCbOnCam = (CheckBox) findViewById(R.id.cb_on_cam);
        mCheckboxSignalDoor = (CheckBox) findViewById(R.id.fragment_device_connection_signal_door_check);
        mCheckboxSignalAir = (CheckBox) findViewById(R.id.fragment_device_connection_signal_air_check);
        mCheckboxSignalFuel = (CheckBox) findViewById(R.id.fragment_device_connection_signal_fuel_check);
        mCheckboxSignalCamera = (CheckBox) findViewById(R.id.fragment_device_connection_signal_camera_check);

        mRltSignalDoor = (RelativeLayout) findViewById(R.id.fragment_device_connection_signal_door_rlt);
        mRltSignalAir = (RelativeLayout) findViewById(R.id.fragment_device_connection_signal_air_rlt);
        mRltSignalFuel = (RelativeLayout) findViewById(R.id.fragment_device_connection_signal_fuel_rlt);
        mRltSignalCamera = (RelativeLayout) findViewById(R.id.fragment_device_connection_signal_camera_rlt);

        // Customer inputs; the package entry is a TextViewFont, matching its field type.
        mEditCustomerName = (EdittextAllowClear) findViewById(R.id.fragment_device_connection_edit_customer_name);
        mEditCustomerPhone = (EdittextAllowClear) findViewById(R.id.fragment_device_connection_edit_customer_phone);
        mTxtCustomerPackage = (TextViewFont) findViewById(R.id.fragment_device_connection_txt_package);
        mEditCustomerUsername = (EdittextAllowClear) findViewById(R.id.fragment_device_connection_edit_customer_username);
        mEditCustomerPass = (EdittextPassword) findViewById(R.id.fragment_device_connection_edit_customer_pass);
        mEditCustomerEmail = (EdittextAllowClear) findViewById(R.id.fragment_device_connection_edit_customer_email);
        mEditTransportNumber = (EdittextAllowClear) findViewById(R.id.fragment_device_connection_edit_transport_number);
        mTxtTransportType = (TextViewFont) findViewById(R.id.fragment_device_connection_edit_transport_type);
        mEditTransportDriver = (EdittextAllowClear) findViewById(R.id.fragment_device_connection_edit_transport_driver);
        mEditTransportDevice = (EdittextAllowClear) findViewById(R.id.fragment_device_connection_edit_transport_device);
        mEditTransportSim = (EdittextAllowClear) findViewById(R.id.fragment_device_connection_edit_transport_sim);
        mEditTransportDriverLicense = (EdittextAllowClear) findViewById(R.id.fragment_device_connection_edit_transport_driver_license);
        mTxtSubmit = (TextViewFont) findViewById(R.id.fragment_device_connection_submit);
        // The existing-customer name input has its own warning, mWarningNameOld, apart from
        // mWarningName for the new-customer name.
        mAutoCustomerName = (AutoCompleteTextView) findViewById(R.id.fragment_device_connection_autotxt_customer_old_name);
        mLnNewCustomer = (LinearLayout) findViewById(R.id.fragment_device_connection_new_customer_ln);
        mLnCustomerPhone = (LinearLayout) findViewById(R.id.fragment_device_connection_customer_ln_phone);

        mWarningName = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_name);
        mWarningNameOld = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_name_old);
        mWarningPhone = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_phone);
        mWarningUsername = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_username);
        mWarningPass = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_pass);
        mWarningEmail = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_email);
        mWarningTransportNumber = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_transport_number);
        mWarningDriver = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_driver);
        mWarningDevice = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_transport_device);
        mWarningSim = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_transport_sim);
        mWarningLicense = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_driver_license);

        // The recommendation input is an EdittextAllowClear bound to the choose_recommendation id;
        // the recommendation text view is bound separately below.
        mRecommendation = (EdittextAllowClear) findViewById(R.id.fragment_device_connection_edit_choose_recommendation);
        mWarningDistrict     = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_transport_district);
        mWarningProvince      = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_transport_province);

        // The scroll container is exposed so a caller can scroll the form itself.
        mScrollView = (ScrollView) findViewById(R.id.fragment_device_connection_scrollview);

        mLabelFullName = (TextViewFont) findViewById(R.id.fragment_device_connection_label_customer_name);
        mLabelPhone = (TextViewFont) findViewById(R.id.fragment_device_connection_label_customer_phone);
        mLabelUsername = (TextViewFont) findViewById(R.id.fragment_device_connection_label_customer_username);
        mLabelPass = (TextViewFont) findViewById(R.id.fragment_device_connection_label_customer_password);
        mLabelEmail = (TextViewFont) findViewById(R.id.fragment_device_connection_label_customer_email);
        mLabelTransportNumber = (TextViewFont) findViewById(R.id.fragment_device_connection_label_transport_number);
        mLabelDriver = (TextViewFont) findViewById(R.id.fragment_device_connection_label_transport_driver);
        mLabelLicense = (TextViewFont) findViewById(R.id.fragment_device_connection_label_transport_driver_license);
        mLabelTransportCode = (TextViewFont) findViewById(R.id.fragment_device_connection_label_transport_device);
        mLabelSim = (TextViewFont) findViewById(R.id.fragment_device_connection_label_transport_sim);
        mLabelCustomerPackage = (TextViewFont) findViewById(R.id.fragment_device_connection_label_customer_package);
        mLabelTransportType = (TextViewFont) findViewById(R.id.fragment_device_connection_label_transport_type);
        // The package and transport type warnings are bound among the labels, but they are warning
        // texts like the block above.
        mWarningCustomerPackage = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_customer_package);

        mWarningTransportType = (TextViewFont) findViewById(R.id.fragment_device_connection_warning_transport_type);
        mTxtRecommendation = (TextViewFont) findViewById(R.id.fragment_device_connection_recommendation);
        // Province and district values are bound as TextViewFont, as their declarations require.
        mEdtProvince = (TextViewFont) findViewById(R.id.fragment_device_connection_edit_transport_province);
        mEdtDistrict = (TextViewFont) findViewById(R.id.fragment_device_connection_edit_transport_district);
        mLabelProvince    = (TextViewFont) findViewById(R.id.fragment_device_connection_label_transport_province);
        mLabelDistrict    = (TextViewFont) findViewById(R.id.fragment_device_connection_label_transport_district);

        // Bound to rcv_camera, which does not follow the fragment_device_connection id prefix used
        // by most other widgets.
        rcvCamera = (RecyclerView) findViewById(R.id.rcv_camera);
    }

    /**
     * Left empty: this view puts no default text or values into the form.
     */
    @Override
    public void setValue() {

    }

    /**
     * Left empty: no listener is registered here, so clicks, text changes and checkbox toggles all
     * have to be wired by the caller through the getters.
     */
    @Override
    public void setEvent() {

    }

    /**
     * Left empty: no header configuration happens in this class.
     */
    @Override
    public void configHeaderBar() {

    }

    /**
     * Each getter returns the same widget instance on every call, so changes a caller makes to it
     * show directly on screen.
     */
    public EdittextAllowClear getmEditCustomerName() {
        return mEditCustomerName;
    }

    public EdittextAllowClear getmEditCustomerPhone() {
        return mEditCustomerPhone;
    }

    public EdittextAllowClear getmEditCustomerUsername() {
        return mEditCustomerUsername;
    }

    /**
     * Returns the password widget typed as EdittextPassword, so any password-specific calls go
     * through this getter.
     */
    public EdittextPassword getmEditCustomerPass() {
        return mEditCustomerPass;
    }

    public EdittextAllowClear getmEditCustomerEmail() {
        return mEditCustomerEmail;
    }

    public EdittextAllowClear getmEditTransportNumber() {
        return mEditTransportNumber;
    }

    public EdittextAllowClear getmEditTransportDriver() {
        return mEditTransportDriver;
    }

    public EdittextAllowClear getmEditTransportDriverLicense() {
        return mEditTransportDriverLicense;
    }

    public EdittextAllowClear getmEditTransportDevice() {
        return mEditTransportDevice;
    }

    public EdittextAllowClear getmEditTransportSim() {
        return mEditTransportSim;
    }

    /**
     * The submit control is a TextViewFont, so any click handling has to be attached to it by the
     * caller.
     */
    public TextViewFont getmTxtSubmit() {
        return mTxtSubmit;
    }

    public TextViewFont getmTxtCustomerPackage() {
        return mTxtCustomerPackage;
    }

    public TextViewFont getmTxtTransportType() {
        return mTxtTransportType;
    }

    /**
     * Returns the suggestion input for an existing customer; any suggestion list is set on it by
     * the caller.
     */
    public AutoCompleteTextView getmAutoCustomerName() {
        return mAutoCustomerName;
    }

    public LinearLayout getmLnNewCustomer() {
        return mLnNewCustomer;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public LinearLayout getmLnCustomerPhone() {
        return mLnCustomerPhone;
    }

    public TextViewFont getmWarningName() {
        return mWarningName;
    }

    public TextViewFont getmWarningPhone() {
        return mWarningPhone;
    }

    public TextViewFont getmWarningUsername() {
        return mWarningUsername;
    }

    public TextViewFont getmWarningPass() {
        return mWarningPass;
    }

    public TextViewFont getmWarningEmail() {
        return mWarningEmail;
    }

    public TextViewFont getmWarningTransportNumber() {
        return mWarningTransportNumber;
    }

    public TextViewFont getmWarningDriver() {
        return mWarningDriver;
    }

    public TextViewFont getmWarningDevice() {
        return mWarningDevice;
    }

    public TextViewFont getmWarningSim() {
        return mWarningSim;
    }

    public TextViewFont getmWarningLicense() {
        return mWarningLicense;
    }

    /**
     * Returns the editable recommendation field, not the recommendation text returned by
     * getmTxtRecommendation.
     */
    public EdittextAllowClear getmRecommendation() {
        return mRecommendation;
    }

    /**
     * The returned ScrollView lets a caller move the form on screen, for example to bring a
     * warning into view.
     */
    public ScrollView getmScrollView() {
        return mScrollView;
    }

    public TextViewFont getmWarningNameOld() {
        return mWarningNameOld;
    }

    public TextViewFont getmTxtCustomerNew() {
        return mTxtCustomerNew;
    }

    public TextViewFont getmTxtCustomerOld() {
        return mTxtCustomerOld;
    }

    public LinearLayout getmLoading() {
        return mLoading;
    }

    public TextViewFont getmLabelUsername() {
        return mLabelUsername;
    }

    public TextViewFont getmLabelPhone() {
        return mLabelPhone;
    }

    public TextViewFont getmLabelFullName() {
        return mLabelFullName;
    }

    public TextViewFont getmLabelPass() {
        return mLabelPass;
    }

    public TextViewFont getmLabelEmail() {
        return mLabelEmail;
    }

    public TextViewFont getmLabelTransportNumber() {
        return mLabelTransportNumber;
    }

    public TextViewFont getmLabelDriver() {
        return mLabelDriver;
    }

    public TextViewFont getmLabelLicense() {
        return mLabelLicense;
    }

    public TextViewFont getmLabelTransportCode() {
        return mLabelTransportCode;
    }

    public TextViewFont getmLabelSim() {
        return mLabelSim;
    }

    /**
     * Checked state is read straight from the widget; this class keeps no copy of it.
     */
    public CheckBox getmCheckboxSignalDoor() {
        return mCheckboxSignalDoor;
    }

    public CheckBox getmCheckboxSignalAir() {
        return mCheckboxSignalAir;
    }

    public CheckBox getmCheckboxSignalFuel() {
        return mCheckboxSignalFuel;
    }

    public CheckBox getmCheckboxSignalCamera() {
        return mCheckboxSignalCamera;
    }

    /**
     * Row layouts are returned separately from their checkboxes, so a caller can attach handlers
     * to the whole row.
     */
    public RelativeLayout getmRltSignalDoor() {
        return mRltSignalDoor;
    }

    public RelativeLayout getmRltSignalAir() {
        return mRltSignalAir;
    }

    public RelativeLayout getmRltSignalFuel() {
        return mRltSignalFuel;
    }

    public RelativeLayout getmRltSignalCamera() {
        return mRltSignalCamera;
    }

    public TextViewFont getmWarningCustomerPackage() {
        return mWarningCustomerPackage;
    }

    public TextViewFont getmWarningTransportType() {
        return mWarningTransportType;
    }

    public TextViewFont getmLabelCustomerPackage() {
        return mLabelCustomerPackage;
    }

    public TextViewFont getmLabelTransportType() {
        return mLabelTransportType;
    }

    public TextViewFont getmTxtRecommendation() {
        return mTxtRecommendation;
    }

    /**
     * Returns a TextViewFont despite the getter name, so callers cannot take editable input from
     * it.
     */
    public TextViewFont getmEdtProvince() {
        return mEdtProvince;
    }

    public TextViewFont getmEdtDistrict() {
        return mEdtDistrict;
    }

    public TextViewFont getmWarningProvince() {
        return mWarningProvince;
    }

    public TextViewFont getmWarningDistrict() {
        return mWarningDistrict;
    }

    public TextViewFont getmLabelProvince() {
        return mLabelProvince;
    }

    public TextViewFont getmLabelDistrict() {
        return mLabelDistrict;
    }

    /**
     * The returned list has no adapter or layout manager set by this class.
     */
    public RecyclerView getRcvCamera() {
        return rcvCamera;
    }

    public LinearLayout getmLnCam() {
        return mLnCam;
    }

    /**
     * Returns the container bound to ll_cb_cam, which holds the camera toggle, while getmLnCam
     * returns the container bound to ll_cam.
     */
    public LinearLayout getmLnOnCam() {
        return mLnOnCam;
    }

    public CheckBox getmCbOnCam() {
        return mCbOnCam;
    }
}
