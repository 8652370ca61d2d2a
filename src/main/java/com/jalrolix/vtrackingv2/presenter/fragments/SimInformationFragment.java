/*
 * Shows detail rows for either a SIM or a vehicle package, and in the SIM case lets the user
 * recharge with a pin and a capche value. configureDataIfNeed chooses the request from the
 * arguments: without a vehicle id it loads SIM information for the phone number, otherwise it
 * loads package detail for that vehicle. The SIM response builds an adapter whose recharge
 * callback checks the pin and capche and then calls apiRecharge with the device number. A
 * successful recharge reloads the SIM information; on attached non-success responses and on
 * transport failures, the adapter reloads its capcha. The adapter field is shared by these
 * callbacks and onPause.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.PackageDetail.PackageDetailRequest;
import com.jalrolix.vtrackingv2.model.vos.PackageDetail.PackageDetailResponse;
import com.jalrolix.vtrackingv2.model.vos.Recharge.RechargeRequest;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.RechargeResponse;
import com.jalrolix.vtrackingv2.model.vos.SimInformation.SimInformationRequest;
import com.jalrolix.vtrackingv2.model.vos.SimInformation.SimInformationResponse;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.SimInformationAdapter;
import com.jalrolix.vtrackingv2.view.views.DetailFragmentView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class SimInformationFragment extends BaseFragment {
    public static final String TAG = "com.jalrolix.vtrackingv2.presenter.fragments.SimInformationFragment";
    /**
     * Argument keys for the two-argument newInstance; the one-argument version uses the literal
     * key "vehicleId" instead.
     */
    public static final String KEY_PHONE_NUMBER = "phone_number";
    public static final String KEY_DEVICE_NUMBER = "device_number";

    private DetailFragmentView mDetailFragmentView;

    /**
     * Non-null only when the fragment was created through newInstance(String); configureDataIfNeed
     * uses it to choose the package-detail request.
     */
    private String mVehicleId;
    private String mPhoneNo;
    /**
     * Sent as the device field of every recharge request; it is an empty string when the
     * vehicle-id factory was used.
     */
    private String mDeviceNumber;
    /**
     * Starts as an empty response object and is replaced by the body of each successful SIM
     * information load.
     */
    private SimInformationResponse mSimInformationResponse = new SimInformationResponse();
    /**
     * Rebuilt by each successful load; the recharge callbacks and onPause act on the current
     * instance.
     */
    private SimInformationAdapter mSimInformationAdapter;
    private View.OnLayoutChangeListener mListLayoutListener;

    /**
     * Used for the SIM view: both strings go into the arguments and no vehicle id is stored, so
     * the SIM request is chosen.
     */
    public static SimInformationFragment newInstance(String phoneNumber, String currentDevice) {
        SimInformationFragment fragment = new SimInformationFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PHONE_NUMBER, phoneNumber);
        args.putString(KEY_DEVICE_NUMBER, currentDevice);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for the package view; only the vehicle id is stored, so the phone and device number
     * read back as empty strings.
     */
    public static SimInformationFragment newInstance(String vehicleId) {
        SimInformationFragment fragment = new SimInformationFragment();
        Bundle args = new Bundle();
        args.putString("vehicleId", vehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getFragmentView() {
        mDetailFragmentView = new DetailFragmentView(getActivity());
        return mDetailFragmentView;
    }

    @Override
    public void configureDataIfNeed() {
        // With no arguments nothing is requested, and the list keeps whatever the view starts
        // with.
        if (getArguments() != null) {
            mPhoneNo = getArguments().getString(KEY_PHONE_NUMBER, "");
            mDeviceNumber = getArguments().getString(KEY_DEVICE_NUMBER, "");
            // The explicit null default makes the vehicle id the switch between the two loads; an
            // empty string still counts as present and selects package detail.
            mVehicleId = getArguments().getString("vehicleId", null);

            if (mVehicleId == null) {
                apiGetSimInformation();
            } else {
                apiGetPackageInfor();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the fragment resumes.
        ViewUtil.hideKeyboard(getActivity());
    }

    /**
     * Posts the access token and phone number as JSON; the progress indicator is shown before the
     * call and hidden by the callbacks.
     */
    private void apiGetSimInformation() {
        ViewUtil.showProgressLoading(this, true);
        SimInformationRequest simInformationRequest = new SimInformationRequest(AccountManager.getAccessToken(), mPhoneNo);
        String body = new Gson().toJson(simInformationRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        BaseRequest.primaryEndPointVTracking().getSimInformation(requestBody).enqueue(new AppCallback<SimInformationResponse>(getActivity()) {
            @Override
            public void onResponse(Call<SimInformationResponse> call, Response<SimInformationResponse> response) {
                // Progress is hidden before the isAdded check, so it is cleared even if the
                // fragment has been detached.
                ViewUtil.showProgressLoading(SimInformationFragment.this, false);
                super.onResponse(call, response);
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Each successful load replaces both the stored response and the adapter;
                        // the adapter gets false here, while apiGetPackageInfor passes true.
                        mSimInformationResponse = response.body();
                        mSimInformationAdapter = new SimInformationAdapter(getContext(), mSimInformationResponse, false);

                        mDetailFragmentView.getmListInfor().setAdapter(mSimInformationAdapter);
                        // Every layout change scrolls the list to position 9. Each call of this
                        // method replaces the listener added by the previous call.
                        mDetailFragmentView.getmListInfor().removeOnLayoutChangeListener(mListLayoutListener);
                        mListLayoutListener = new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View view, int IL, int IT, int IR, int IB, int UL, int UT, int UR, int UB) {

                                mDetailFragmentView.getmListInfor().scrollToPosition(9);
                            }
                        };
                        mDetailFragmentView.getmListInfor().addOnLayoutChangeListener(mListLayoutListener);
                        mSimInformationAdapter.setmOnRechargeClickListener(new SimInformationAdapter.OnRechargeClickListener() {
                            @Override
                            public void onRechargeClick(String pin, String capche) {
                                ViewUtil.hideKeyboard(getActivity());
                                // Both values are trimmed only for the blank check and are passed
                                // to apiRecharge as typed; if both are blank, focus goes to the
                                // pin field.
                                if (pin == null || "".equals(pin.trim()) || capche == null || "".equals(capche.trim())) {
                                    ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.required_information));
                                    if (pin == null || "".equals(pin.trim())){
                                        mSimInformationAdapter.setFocus(true, false);
                                    } else if (capche == null || "".equals(capche.trim())){
                                        mSimInformationAdapter.setFocus(false, true);
                                    }
                                } else {
                                    apiRecharge(pin, capche);
                                }
                            }
                        });

                    } else {
                        // A successful status with no body shows the no-data label; an
                        // unsuccessful status changes nothing on screen.
                        mDetailFragmentView.getmTextNodata().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SimInformationResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(SimInformationFragment.this, false);

            }
        });
    }


    /**
     * Loads package detail for the vehicle id into an adapter built with true; it sets no recharge
     * or layout listener, and a failed status or missing body leaves the list unchanged.
     */
    private void apiGetPackageInfor() {
        ViewUtil.showProgressLoading(this, true);
        PackageDetailRequest packageDetailRequest = new PackageDetailRequest(AccountManager.getAccessToken(), mVehicleId);
        String body = new Gson().toJson(packageDetailRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        BaseRequest.primaryEndPointVTracking().getPackageDetail(requestBody).enqueue(new AppCallback<PackageDetailResponse>(getActivity()) {
            @Override
            public void onResponse(Call<PackageDetailResponse> call, Response<PackageDetailResponse> response) {
                ViewUtil.showProgressLoading(SimInformationFragment.this, false);
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    mSimInformationAdapter = new SimInformationAdapter(getContext(), response.body(), true);

                    mDetailFragmentView.getmListInfor().setAdapter(mSimInformationAdapter);
                }
            }

            @Override
            public void onFailure(Call<PackageDetailResponse> call, Throwable t) {
                super.onFailure(call, t);
                ViewUtil.showProgressLoading(SimInformationFragment.this, false);
            }
        });
    }

    /**
     * Posts the token, mDeviceNumber, pin and capche; the device therefore comes from the
     * arguments given to newInstance.
     */
    private void apiRecharge(String pin, String capche) {
        ViewUtil.showProgressLoading(this, true);
        RechargeRequest rechargeRequest = new RechargeRequest(AccountManager.getAccessToken(), mDeviceNumber, pin, capche);
        String body = new Gson().toJson(rechargeRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        BaseRequest.primaryEndPointVTracking().recharge(requestBody).enqueue(new AppCallback<RechargeResponse>(getActivity()) {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                ViewUtil.showProgressLoading(SimInformationFragment.this, false);
                super.onResponse(call, response);
                if (!isAdded()) return;

                if (response.isSuccessful() && response.body() != null) {
                    // The outcome depends on two fields: error code 200 with response code "0" is
                    // a success, and error code 202 shows the incorrect-capcha message; every
                    // other combination shows the recharge failure, and each non-success branch
                    // reloads the adapter's capcha.
                    if (response.body().getErrorCode() == 200) {
                        if ("0".equals(response.body().getResponseCode())) {
                            ViewUtil.showNotice(getContext(), getResources().getString(R.string.recharge_success));
                            // On success the SIM information is reloaded, which builds a new
                            // adapter and replaces the layout listener.
                            apiGetSimInformation();
                        } else {
                            mSimInformationAdapter.reloadCapcha();
                            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.recharge_fail));
                        }
                    } else if (response.body().getErrorCode() == 202) {
                        mSimInformationAdapter.reloadCapcha();
                        ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.capcha_incorrect));
                    } else {
                        mSimInformationAdapter.reloadCapcha();
                        ViewUtil.showAlertDialog(getContext(), getResources().getString(R.string.recharge_fail));
                    }
                } else {
                    mSimInformationAdapter.reloadCapcha();
                    ViewUtil.showAlertDialog(getContext(), getResources().getString(R.string.recharge_fail));
                }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                super.onFailure(call, t);
                // A transport failure also reloads the capcha before hiding the progress
                // indicator.
                mSimInformationAdapter.reloadCapcha();
                ViewUtil.showProgressLoading(SimInformationFragment.this, false);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSimInformationAdapter != null) {
            mSimInformationAdapter.setFocus(false, false);
        }
    }
}
