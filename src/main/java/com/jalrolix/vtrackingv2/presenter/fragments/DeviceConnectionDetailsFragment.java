/*
 * Shows a read-only summary of a device connection (transport) request. The caller passes the
 * request as a JSON string plus four display strings through newInstance's argument bundle.
 * configureDataIfNeed parses the JSON with Gson into a PostCreateTransportRequest, stores the four
 * strings in fields and hands the request to setData, which fills the labels of the view built in
 * getFragmentView. The toolbar back button asks the host listener to pop this fragment.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.PostCreateTransportRequest;
import com.jalrolix.vtrackingv2.view.views.DeviceConnectionDetailsView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public class DeviceConnectionDetailsFragment extends BaseFragment {
    /**
     * These five keys link the bundle entries written in newInstance to the reads in
     * configureDataIfNeed. Renaming a key on only one side makes Bundle.getString return null for
     * that entry.
     */
    public static final String KEY_CONNECTION = "key_connection";
    public static final String KEY_PACKAGE = "key_package";
    public static final String KEY_TRANSPORT_TYPES = "key_transport_type";
    public static final String KEY_TRANSPORT_PROVINCE = "key_transport_province";
    public static final String KEY_TRANSPORT_DISTRICT = "key_transport_district";
    private DeviceConnectionDetailsView mDeviceConnectionDetailsView;
    private PostCreateTransportRequest mPostCreateTransportRequest;
    private String mCustomerPackage = "";
    private String mTransportType = "";
    private String mTransportProvince = "";
    private String mTransportDistrict = "";


    /**
     * data must be the JSON form of a PostCreateTransportRequest, because configureDataIfNeed
     * parses it back with Gson. The other four strings are shown exactly as passed.
     */
    public static DeviceConnectionDetailsFragment newInstance(String data, String customerPackage, String transportType, String transportProvince, String transportDistrict) {
        DeviceConnectionDetailsFragment mDeviceConnectionDetailsFragment = new DeviceConnectionDetailsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONNECTION, data);
        args.putString(KEY_PACKAGE, customerPackage);
        args.putString(KEY_TRANSPORT_TYPES, transportType);
        args.putString(KEY_TRANSPORT_PROVINCE, transportProvince);
        args.putString(KEY_TRANSPORT_DISTRICT, transportDistrict);
        mDeviceConnectionDetailsFragment.setArguments(args);
        return mDeviceConnectionDetailsFragment;
    }

    @Override
    public View getFragmentView() {
        mDeviceConnectionDetailsView = new DeviceConnectionDetailsView(getActivity());
        return mDeviceConnectionDetailsView;
    }

    /**
     * This uses mDeviceConnectionDetailsView, so getFragmentView must already have run. Without
     * arguments no label is filled, but the back button is still wired.
     */
    @Override
    public void configureDataIfNeed() {
        if (getArguments() != null) {
            String data = getArguments().getString(KEY_CONNECTION);
            Gson gson = new Gson();
            mPostCreateTransportRequest = gson.fromJson(data, PostCreateTransportRequest.class);
            mCustomerPackage = getArguments().getString(KEY_PACKAGE);
            mTransportType = getArguments().getString(KEY_TRANSPORT_TYPES);
            mTransportProvince = getArguments().getString(KEY_TRANSPORT_PROVINCE);
            mTransportDistrict = getArguments().getString(KEY_TRANSPORT_DISTRICT);
            // setData runs after the four string fields are assigned because it reads them from
            // the fields, not from its parameter.
            setData(mPostCreateTransportRequest);
        }
        mDeviceConnectionDetailsView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                mOnActivityListener.onPopFragment();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    private void setData(PostCreateTransportRequest mPostCreateTransportRequest) {
        mDeviceConnectionDetailsView.getmTxtCustomerName().setText(mPostCreateTransportRequest.getTenantName());
        mDeviceConnectionDetailsView.getmTxtPhone().setText(mPostCreateTransportRequest.getTenantPhone());
        // The recommendation row is shown only when isFull is exactly 1; any other value hides it.
        if (mPostCreateTransportRequest.getIsFull() == 1) {
            mDeviceConnectionDetailsView.getmTxtRecommendation().setText(mPostCreateTransportRequest.getAMcode());
            mDeviceConnectionDetailsView.getmRltRecommendation().setVisibility(View.VISIBLE);
        } else {
            mDeviceConnectionDetailsView.getmRltRecommendation().setVisibility(View.GONE);
        }
        mDeviceConnectionDetailsView.getmTxtRegistrationNumber().setText(mPostCreateTransportRequest.getRegisterNo());
        // Each flag equal to 1 appends its label. Only the air label is added without a ", "
        // prefix, so the text starts with a comma whenever air is 0 and a later flag is 1.
        String stringSignals = "";
        if (mPostCreateTransportRequest.getIsAir() == 1) {
            stringSignals = stringSignals + getResources().getString(R.string.signal_air);
        }
        if (mPostCreateTransportRequest.getIsCamera() == 1) {
            stringSignals = stringSignals + ", " + getResources().getString(R.string.signal_camera);
        }
        if (mPostCreateTransportRequest.getIsFuel() == 1) {
            stringSignals = stringSignals + ", " + getResources().getString(R.string.signal_fuel);
        }
        if (mPostCreateTransportRequest.getIsMotor() == 1) {
            stringSignals = stringSignals + ", " + getResources().getString(R.string.signal_door);
        }
        // Example: camera and fuel set, air 0, gives ", camera, fuel". Trimmed, it starts with
        // ',', and substring(1) returns " camera, fuel". With no flags set the text stays "" and
        // this branch is skipped.
        if (!"".equals(stringSignals.trim()) && stringSignals.trim().startsWith(",")) {
            stringSignals = stringSignals.trim().substring(1);
        }
        mDeviceConnectionDetailsView.getmTxtSignals().setText(stringSignals);
        mDeviceConnectionDetailsView.getmTxtDriver().setText(mPostCreateTransportRequest.getDriverName());
        mDeviceConnectionDetailsView.getmTxtLicense().setText(mPostCreateTransportRequest.getDriverLicense());

        mDeviceConnectionDetailsView.getmTxtCode().setText(mPostCreateTransportRequest.getDeviceCode());
        mDeviceConnectionDetailsView.getmTxtSim().setText(mPostCreateTransportRequest.getSim());
        mDeviceConnectionDetailsView.getmTxtCustomerPackage().setText(mCustomerPackage);
        mDeviceConnectionDetailsView.getmTxtTransportType().setText(mTransportType);
        mDeviceConnectionDetailsView.getmTxtProvince().setText(mTransportProvince);
        mDeviceConnectionDetailsView.getmTxtDistrict().setText(mTransportDistrict);
    }
}
