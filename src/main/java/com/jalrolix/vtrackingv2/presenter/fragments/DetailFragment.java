/*
 * Shows the details of one vehicle, received as JSON, in a list backed by DetailAdapter.
 * configureDataIfNeed parses the vehicle and picks a path from the current user's isNewTenant
 * flag: 0 fetches SIM information, and any other value fetches package details. Both paths also
 * fetch the vehicle list to read camera data. Each response stores its result in a field and
 * rebuilds the adapter from all the fields, so the last response to arrive decides what is shown.
 * A recharge click opens a dialog that calls apiRecharge, and bus events replace the shown vehicle
 * in place.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.CameraModel;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.ListVehiclesRequest;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.ListVehiclesResponse;
import com.jalrolix.vtrackingv2.model.vos.PackageDetail.PackageDetailRequest;
import com.jalrolix.vtrackingv2.model.vos.PackageDetail.PackageDetailResponse;
import com.jalrolix.vtrackingv2.model.vos.Recharge.RechargeRequest;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.RechargeResponse;
import com.jalrolix.vtrackingv2.model.vos.SimInformation.SimInformationRequest;
import com.jalrolix.vtrackingv2.model.vos.SimInformation.SimInformationResponse;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.presenter.activities.LoginActivity;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.DetailAdapter;
import com.jalrolix.vtrackingv2.view.views.DetailFragmentView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class DetailFragment extends BaseFragment {
    public static final String TAG = DetailFragment.class.getName();
    /**
     * Bundle key that newInstance writes and configureDataIfNeed reads for the vehicle JSON.
     */
    public static final String KEY_VEHICLE_INFOR = "key_vehicle_infor";
    private DetailFragmentView mDetailFragmentView;
    /**
     * Holds the single vehicle on screen and is handed to every adapter built here. getMessage
     * refreshes the screen by changing the contents of this list and notifying the adapter.
     */
    private ArrayList<Vehicle> mVehicles = new ArrayList<>();
    private DetailAdapter mDetailAdapter;
    /**
     * The dialog from the latest recharge click, which stays null until the first click. The
     * recharge callbacks use it to hide progress, reload the captcha and set focus.
     */
    RechareAndRequestUnblockDialogFragment mRechareAndRequestUnblockDialogFragment;
    /**
     * Raw vehicle JSON from the arguments. apiGetCarInfor parses it again, so it keeps using the
     * original registration number even after bus updates.
     */
    private String mVehicleInfor;
    private ArrayList<Vehicle> vehiclesResponseArrayList;
    /**
     * Both responses start as empty objects so an adapter can be built before either request
     * returns.
     */
    private SimInformationResponse mSimInformationResponse = new SimInformationResponse();
    private PackageDetailResponse mPackageDetailResponse = new PackageDetailResponse();

    /**
     * Stays null until apiGetCarInfor finds a matching vehicle with getDeviceMDVR() equal to 1.
     * Until then, every adapter built here receives null.
     */
    private ArrayList<CameraModel> arrayListTCDB;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what delivers updateDataEveryTenSeconds events to getMessage.
        GlobalBus.getBus().register(this);
    }

    /**
     * vehicleInfor should be a Vehicle serialized as JSON, because configureDataIfNeed parses it
     * with Gson.
     */
    public static DetailFragment newInstance(String vehicleInfor) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_VEHICLE_INFOR, vehicleInfor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View getFragmentView() {
        mDetailFragmentView = new DetailFragmentView(getActivity());
        return mDetailFragmentView;
    }

    @Override
    public void configureDataIfNeed() {
        mDetailFragmentView.getmLayoutLoading().setVisibility(View.GONE);
        if (getArguments() != null) {
            // With the key absent, the empty-string default is parsed instead.
            mVehicleInfor = getArguments().getString(KEY_VEHICLE_INFOR, "");
            mVehicles.add(new Gson().fromJson(mVehicleInfor, Vehicle.class));
        }
        // The adapter is created right away with the placeholder responses so the list has content
        // before any request returns. Each enqueued callback runs later and replaces
        // mDetailAdapter, so the adapter built here is only temporary.
        if(AccountManager.getCurrentUser(getContext()).getIsNewTenant() == 0){
            apiGetSimInformation();
            mDetailAdapter = new DetailAdapter(getContext(), mVehicles,mSimInformationResponse,mPackageDetailResponse,false, arrayListTCDB);
            apiGetCarInfor(false);
        }else {
            apiGetPackageInfor();
            mDetailAdapter = new DetailAdapter(getContext(), mVehicles,mSimInformationResponse,mPackageDetailResponse,true, arrayListTCDB);
            apiGetCarInfor(true);
        }

        // This first adapter gets no recharge listener, because setAdapterAction runs only when a
        // response rebuilds the adapter.
        mDetailFragmentView.getmListInfor().setAdapter(mDetailAdapter);
    }

    /**
     * Attaches the recharge listener to the current mDetailAdapter, so it must be called again
     * after every rebuild. The dialog gets 2 and the registration number of the first vehicle.
     * Confirming it sends the entered code and captcha to apiRecharge and hides the keyboard.
     */
    private void setAdapterAction() {
        mDetailAdapter.setmOnRechargeClickListener(new DetailAdapter.OnRechargeClickListener() {
            @Override
            public void onRechargeClick() {
                FragmentManager fragmentManager = getActivity().getFragmentManager();
                mRechareAndRequestUnblockDialogFragment = RechareAndRequestUnblockDialogFragment.newInstance(new RechareAndRequestUnblockDialogFragment.DialogClickListener() {
                    @Override
                    public void onPositiveClick(String code, String capcha) {
                        apiRecharge(code, capcha);
                        ViewUtil.hideKeyboard(getActivity());
                    }
                }, 2, mVehicles.get(0).getRegistrationNo());

                mRechareAndRequestUnblockDialogFragment.show(fragmentManager, RechareAndRequestUnblockDialogFragment.TAG);
            }
        });
    }


    /**
     * Turns a digits-only string into camera models of four characters each, always starting with
     * one leading entry. Empty input gives that leading entry plus cameras 1 to 4, all zeros. For
     * other input, one model is added per group of four, and lists of two to four entries are
     * padded up to five. For example, "1101" gives the leading entry and (1,1,0,1), size 2, then
     * cameras 2, 3 and 4 are appended. With more than four groups the list is returned as built.
     */
    private ArrayList<CameraModel> convertStringToCamera(String value) {
        ArrayList mList = new ArrayList();
        try {

            if (value.isEmpty()) {
                mList.add(new CameraModel("976543210", "0", "0", "0"));
                mList.add(new CameraModel("1", "0", "0", "0"));
                mList.add(new CameraModel("2", "0", "0", "0"));
                mList.add(new CameraModel("3", "0", "0", "0"));
                mList.add(new CameraModel("4", "0", "0", "0"));
            } else {


                CameraModel c = new CameraModel("976543211", "0", "0", "0");
                mList.add(c);
                // A char array gives indexed access to each of the four digits in a group.
                char[] g = new char[value.length()];

                value.getChars(0, value.length(), g, 0);


                // every camera is encoded as a group of four digits
                for (int i = 0; i < value.length(); ) {
                    CameraModel mCamera = new CameraModel("" + g[i], "" + g[i + 1], "" + g[i + 2], "" + g[i + 3]);
                    mList.add(mCamera);
                    i = i + 4;
                }

                // Padding fills in the camera numbers that are still missing, with zero fields, so
                // the list ends with five entries.
                if (mList.size() == 2) {
                    mList.add(new CameraModel("2", "0", "0", "0"));
                    mList.add(new CameraModel("3", "0", "0", "0"));
                    mList.add(new CameraModel("4", "0", "0", "0"));
                } else if (mList.size() == 3) {
                    mList.add(new CameraModel("3", "0", "0", "0"));
                    mList.add(new CameraModel("4", "0", "0", "0"));
                } else if (mList.size() == 4) {
                    mList.add(new CameraModel("4", "0", "0", "0"));
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Keeps only characters with codes 48 to 57, which are ASCII '0' to '9'. For example,
     * "1,1;0-1" becomes "1101", which is the digits-only form convertStringToCamera expects.
     */
    public static String stripNonDigits(
            final CharSequence input) {
        final StringBuilder sb = new StringBuilder(
                input.length());
        for (int i = 0; i < input.length(); i++) {
            final char c = input.charAt(i);
            if (c > 47 && c < 58) {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * Clears the stored account, opens LoginActivity with CLEAR_TOP and NEW_TASK, and finishes the
     * host activity. Once the fragment is detached, it does nothing.
     */
    public void signOut() {
        if (getActivity() != null) {
            AccountManager.removeData(this.getContext());
            Intent i = new Intent(getContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(i);
            getActivity().finish();
        }
    }


    /**
     * Requests the vehicle list filtered by this vehicle's registration number, using the access
     * token and the user's group ID. isNewTenant is only passed through to the rebuilt adapter.
     */
    private void apiGetCarInfor(Boolean isNewTenant) {
        Vehicle mVehicle = new Gson().fromJson(mVehicleInfor, Vehicle.class);
        ListVehiclesRequest mListVehiclesRequest = new ListVehiclesRequest(AccountManager.getAccessToken(this.getContext()), AccountManager.getCurrentUser(this.getContext()).getGroupID(), new ArrayList<Integer>(), mVehicle.getRegistrationNo());

        String mListVehiclesRequestString = new Gson().toJson(mListVehiclesRequest);
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json"), mListVehiclesRequestString);
        BaseRequest.primaryEndPointVTracking().getListVehicles(mRequestBody).enqueue(new AppCallback<ListVehiclesResponse>(getActivity()) {
            @Override
            public void onResponse(Call<ListVehiclesResponse> call, Response<ListVehiclesResponse> response) {
                super.onResponse(call, response);
                // A response can arrive after the fragment is detached, when the context and views
                // can no longer be used, so those responses are ignored.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Error code 215 signs the user out, and the vehicle list is not read.
                    if (response.body() != null && response.body().getErrorCode() == 215) {
                        signOut();
                    } else if (response.body() != null && response.body().getListOfVehicle() != null && response.body().getListOfVehicle().size() > 0) {
                        vehiclesResponseArrayList = response.body().getListOfVehicle();
                        for (int i = 0; i < vehiclesResponseArrayList.size(); i++) {
                            // Only a vehicle with the same registration number and getDeviceMDVR()
                            // equal to 1 yields camera data. Each such match rebuilds the adapter,
                            // so the last one wins, and with no match the adapter is left
                            // unchanged.
                            if ((vehiclesResponseArrayList.get(i).getRegistrationNo().equals(mVehicle.getRegistrationNo())) && (vehiclesResponseArrayList.get(i).getDeviceMDVR() == 1)) {

                                String mCameraInfor = vehiclesResponseArrayList.get(i).getCAMERA_INFO_TCDB();
                                // Non-digits are removed first so the camera string splits cleanly
                                // into groups of four.
                                arrayListTCDB = convertStringToCamera(stripNonDigits(mCameraInfor));

                                mDetailAdapter = new DetailAdapter(getContext(), mVehicles, mSimInformationResponse, mPackageDetailResponse, isNewTenant, arrayListTCDB);
                                setAdapterAction();
                                mDetailFragmentView.getmListInfor().setAdapter(mDetailAdapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListVehiclesResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the access token, the first vehicle's device phone number, the entered code and the
     * captcha. Every response, successful or not, first hides the dialog's progress bar.
     */
    private void apiRecharge(String purse, String capcha) {
        RechargeRequest mRequest = new RechargeRequest(AccountManager.getAccessToken(getContext()), mVehicles.get(0).getDevicePhoneNo(), purse, capcha);
        String mLoginRequestString = new Gson().toJson(mRequest);
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json"), mLoginRequestString);
        BaseRequest.primaryEndPointVTracking().recharge(mRequestBody).enqueue(new AppCallback<RechargeResponse>(getActivity()) {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                super.onResponse(call, response);
                if (!isAdded()) {
                    return;
                }
                mRechareAndRequestUnblockDialogFragment.hideProgressBar();
                if (response.isSuccessful()) {
                    // Only error code 200 combined with response code "0" counts as a successful
                    // recharge. Every other outcome leaves the dialog open.
                    if (response.body().getErrorCode() == 200) {
                        // check response code
                        if ("0".equals(response.body().getResponseCode())) {
                            if (mRechareAndRequestUnblockDialogFragment != null) {
                                mRechareAndRequestUnblockDialogFragment.dismiss();
                            }
                            ViewUtil.showNotice(getContext(), getResources().getString(R.string.recharge_success));
                            // Fetching the SIM information again rebuilds the list with updated
                            // data.
                            apiGetSimInformation();
                        } else {
                            // A new captcha is loaded before the alert, so a retry cannot reuse
                            // the old one. Confirming the alert puts focus back on the dialog.
                            mRechareAndRequestUnblockDialogFragment.reloadCapcha();
                            ViewUtil.showProgressLoading(DetailFragment.this, false);
                            ViewUtil.showAlertDialogWithAction(getActivity(), getResources().getString(R.string.recharge_fail), new OnConfirmationListener() {
                                @Override
                                public void onConfirmClick() {
                                    if (mRechareAndRequestUnblockDialogFragment != null) {
                                        mRechareAndRequestUnblockDialogFragment.setFocus(true);
                                    }
                                }
                            });
                        }
                    } else if (response.body().getErrorCode() == 202) {
                        // Error code 202 gets the capcha_incorrect message instead of the generic
                        // failure message.
                        mRechareAndRequestUnblockDialogFragment.reloadCapcha();
                        ViewUtil.showProgressLoading(DetailFragment.this, false);
                        ViewUtil.showAlertDialogWithAction(getActivity(), getResources().getString(R.string.capcha_incorrect), new OnConfirmationListener() {
                            @Override
                            public void onConfirmClick() {
                                if (mRechareAndRequestUnblockDialogFragment != null) {
                                    mRechareAndRequestUnblockDialogFragment.setFocus(true);
                                }
                            }
                        });
                    } else {
                        mRechareAndRequestUnblockDialogFragment.reloadCapcha();
                        ViewUtil.showProgressLoading(DetailFragment.this, false);
                        ViewUtil.showAlertDialogWithAction(getActivity(), getResources().getString(R.string.recharge_fail), new OnConfirmationListener() {
                            @Override
                            public void onConfirmClick() {
                                if (mRechareAndRequestUnblockDialogFragment != null) {
                                    mRechareAndRequestUnblockDialogFragment.setFocus(true);
                                }
                            }
                        });
                    }

                } else {
                    mRechareAndRequestUnblockDialogFragment.reloadCapcha();
                    ViewUtil.showProgressLoading(DetailFragment.this, false);
                    ViewUtil.showAlertDialogWithAction(getActivity(), getResources().getString(R.string.recharge_fail), new OnConfirmationListener() {
                        @Override
                        public void onConfirmClick() {
                            if (mRechareAndRequestUnblockDialogFragment != null) {
                                mRechareAndRequestUnblockDialogFragment.setFocus(true);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                // After a network failure the dialog is reset for another try: progress is hidden,
                // the captcha reloaded and focus restored.
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                mRechareAndRequestUnblockDialogFragment.hideProgressBar();
                mRechareAndRequestUnblockDialogFragment.reloadCapcha();
                mRechareAndRequestUnblockDialogFragment.setFocus(true);
                ViewUtil.showProgressLoading(DetailFragment.this, false);
            }
        });
    }

    /**
     * Otto calls this for each updateDataEveryTenSeconds event posted on the bus. An event with
     * null vehicle info changes nothing.
     */
    @Subscribe
    public void getMessage(Events.updateDataEveryTenSeconds event) {
        if (event.getVehicleInfor() != null) {
            mVehicles.clear();
            mVehicles.add(new Gson().fromJson(event.getVehicleInfor(), Vehicle.class));
            // Any running scroll is stopped before the data set changes under it.
            mDetailFragmentView.getmListInfor().stopScroll();
            mDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Shows the loading overlay, then requests SIM data for the first vehicle's device phone
     * number. The overlay is hidden before the isAdded check, so it clears even when the fragment
     * has left.
     */
    private void apiGetSimInformation() {
        ViewUtil.showProgressLoading(this, true);
        SimInformationRequest mSimInfor = new SimInformationRequest(AccountManager.getAccessToken(getContext()), mVehicles.get(0).getDevicePhoneNo());

        String mLoginRequestString = new Gson().toJson(mSimInfor);
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json"), mLoginRequestString);
        BaseRequest.primaryEndPointVTracking().getSimInformation(mRequestBody).enqueue(new AppCallback<SimInformationResponse>(getActivity()) {
            @Override
            public void onResponse(Call<SimInformationResponse> call, Response<SimInformationResponse> response) {
                ViewUtil.showProgressLoading(DetailFragment.this, false);
                super.onResponse(call, response);
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The new adapter uses false for the tenant flag and keeps the camera list
                        // already stored.
                        mSimInformationResponse = response.body();
                        mDetailAdapter = new DetailAdapter(getContext(), mVehicles, mSimInformationResponse, mPackageDetailResponse, false, arrayListTCDB);
                        setAdapterAction();
                        mDetailFragmentView.getmListInfor().setAdapter(mDetailAdapter);
                    } else {
                        // A successful response with no body shows the no-data text and keeps the
                        // old adapter.
                        mDetailFragmentView.getmTextNodata().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SimInformationResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(DetailFragment.this, false);
            }
        });
    }

    /**
     * Requests package details using the first vehicle's ID turned into a string, with the loading
     * overlay shown meanwhile.
     */
    private void apiGetPackageInfor() {
        ViewUtil.showProgressLoading(this, true);
        PackageDetailRequest mPackageDetailRequest = new PackageDetailRequest(AccountManager.getAccessToken(getContext()), mVehicles.get(0).getVehicleID() + "");
        String mLoginRequestString = new Gson().toJson(mPackageDetailRequest);
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json"), mLoginRequestString);
        BaseRequest.primaryEndPointVTracking().getPackageDetail(mRequestBody).enqueue(new AppCallback<PackageDetailResponse>(getActivity()) {
            @Override
            public void onResponse(Call<PackageDetailResponse> call, Response<PackageDetailResponse> response) {
                ViewUtil.showProgressLoading(DetailFragment.this, false);
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    mPackageDetailResponse = response.body();

                    // The new adapter uses true for the tenant flag and keeps the stored SIM
                    // response and camera list.
                    mDetailAdapter = new DetailAdapter(getContext(), mVehicles, mSimInformationResponse, mPackageDetailResponse, true, arrayListTCDB);
                    setAdapterAction();
                    mDetailFragmentView.getmListInfor().setAdapter(mDetailAdapter);
                }
            }

            @Override
            public void onFailure(Call<PackageDetailResponse> call, Throwable t) {
                super.onFailure(call, t);
                ViewUtil.showProgressLoading(DetailFragment.this, false);
            }
        });
    }


}
