/*
 * Looks up the text fields of the device connection details layout, plus its toolbar. The fields
 * cover customer, vehicle and device data and a recommendation block. Each is handed out through a
 * getter so a caller can write into it. Every reference is assigned in initElementLayouts and
 * stays null before that runs; nothing in this class writes text itself.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.RelativeLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class DeviceConnectionDetailsView extends BaseView {

    /**
     * Customer details: name, phone, package and registration number.
     */
    private TextViewFont mTxtCustomerName;
    private TextViewFont mTxtPhone;
    private TextViewFont mTxtCustomerPackage;
    private TextViewFont mTxtRegistrationNumber;

    /**
     * Vehicle and device details, read from the layout's transport group of ids apart from
     * mTxtSignals.
     */
    private TextViewFont mTxtSignals;
    private TextViewFont mTxtTransportType;
    private TextViewFont mTxtDriver;
    private TextViewFont mTxtLicense;
    private TextViewFont mTxtCode;
    private TextViewFont mTxtSim;
    private TextViewFont mTxtProvince;
    private TextViewFont mTxtDistrict;

    /**
     * The recommendation text comes with a RelativeLayout from the same group of ids, so a caller
     * can act on that layout as a whole and not just on the label.
     */
    private TextViewFont mTxtRecommendation;
    private RelativeLayout mRltRecommendation;

    private CustomToolbar mToolbar;

    public DeviceConnectionDetailsView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_device_connection_details;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initElementLayouts() {
        // A missing id leaves its field null. A widget of another type throws ClassCastException
        // at the assignment, because findViewById's result is cast to the field type.
        mTxtCustomerName = findViewById(R.id.fragment_device_connection_text_customer_name);
        mTxtPhone = findViewById(R.id.fragment_device_connection_text_customer_phone);
        mTxtCustomerPackage = findViewById(R.id.fragment_device_connection_text_customer_package);
        mTxtRegistrationNumber = findViewById(R.id.fragment_device_connection_text_registration_number);

        mTxtSignals = findViewById(R.id.fragment_device_connection_text_signal);
        mTxtTransportType = findViewById(R.id.fragment_device_connection_text_transport_type);
        mTxtDriver = findViewById(R.id.fragment_device_connection_text_transport_driver);
        mTxtLicense = findViewById(R.id.fragment_device_connection_text_transport_license);
        mTxtCode = findViewById(R.id.fragment_device_connection_text_transport_code);
        mTxtSim = findViewById(R.id.fragment_device_connection_text_transport_sim);
        mTxtProvince = findViewById(R.id.fragment_device_connection_text_transport_province);
        mTxtDistrict = findViewById(R.id.fragment_device_connection_text_transport_district);

        mTxtRecommendation = findViewById(R.id.fragment_device_connection_text_recommendation);
        mRltRecommendation = findViewById(R.id.fragment_device_connection_rlt_recommendation);

        mToolbar = findViewById(R.id.fragment_device_connection_detail_toolbar);
    }

    @Override
    public void setValue() {

    }

    @Override
    public void configHeaderBar() {

    }

    /**
     * Getters return the stored references unchanged, so text set on them goes straight to the
     * on-screen widgets.
     */
    public TextViewFont getmTxtCustomerName() {
        return mTxtCustomerName;
    }

    public TextViewFont getmTxtPhone() {
        return mTxtPhone;
    }

    public TextViewFont getmTxtCustomerPackage() {
        return mTxtCustomerPackage;
    }

    public TextViewFont getmTxtRegistrationNumber() {
        return mTxtRegistrationNumber;
    }

    public TextViewFont getmTxtSignals() {
        return mTxtSignals;
    }

    public TextViewFont getmTxtTransportType() {
        return mTxtTransportType;
    }

    public TextViewFont getmTxtDriver() {
        return mTxtDriver;
    }

    public TextViewFont getmTxtLicense() {
        return mTxtLicense;
    }

    public TextViewFont getmTxtCode() {
        return mTxtCode;
    }

    public TextViewFont getmTxtSim() {
        return mTxtSim;
    }

    public TextViewFont getmTxtRecommendation() {
        return mTxtRecommendation;
    }

    public RelativeLayout getmRltRecommendation() {
        return mRltRecommendation;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    /**
     * Province and district belong to the vehicle group declared above, though their getters come
     * last.
     */
    public TextViewFont getmTxtProvince() {
        return mTxtProvince;
    }

    public TextViewFont getmTxtDistrict() {
        return mTxtDistrict;
    }
}
