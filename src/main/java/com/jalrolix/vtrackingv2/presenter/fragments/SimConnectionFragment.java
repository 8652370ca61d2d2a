/*
 * Shows a form that links a SIM phone number to a tracked device, identified by a registration
 * number or by a device IMEI depending on the flag passed to newInstance. configureDataIfNeed
 * reads that flag and sets the first field's label and input type. It then wires the submit button
 * and the keyboard Done action to the same steps: clear old errors, check that both fields are
 * filled, check the phone format, ask for confirmation, then post one of two JSON requests. The
 * mode field is shared by the setup code and the confirmation callbacks, which pick the endpoint
 * from it. The result code of each response is mapped to a string resource and shown in a dialog.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.CreateConnectionResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.ImeiConnectionRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.RegNumberConnectionRequest;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.NumberUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.views.SimConnectionFragmentView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class SimConnectionFragment extends BaseFragment {
    /**
     * Argument key for the connection mode; newInstance writes it and configureDataIfNeed reads it
     * back with getBoolean.
     */
    public static final String KEY_TYPE_SIM_CONNECTION = "type_sim_coonection";

    /**
     * Created in getFragmentView; configureDataIfNeed uses it without a null check, so it relies
     * on getFragmentView having run first.
     */
    private SimConnectionFragmentView mSimConnectionFragmentView;

    /**
     * The default true is overwritten in configureDataIfNeed; the confirmation callbacks read it
     * at click time to choose apiConnectDeviceByRegNumber or apiConnectDeviceByImei.
     */
    private boolean mSelectedRegistrationNumber = true;// if = true, registration_number else IMEI_number


    /**
     * Stores the mode in the arguments Bundle; true selects the registration-number form and false
     * the IMEI form.
     */
    public static SimConnectionFragment newInstance(boolean isRegNumber) {
        SimConnectionFragment fragment = new SimConnectionFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_TYPE_SIM_CONNECTION, isRegNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getFragmentView() {
        mSimConnectionFragmentView = new SimConnectionFragmentView(getActivity());
        return mSimConnectionFragmentView;
    }

    @Override
    public void configureDataIfNeed() {
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance; a missing key reads as false, which selects IMEI mode.
        mSelectedRegistrationNumber = getArguments().getBoolean(KEY_TYPE_SIM_CONNECTION);
        if (mSelectedRegistrationNumber) {
            mSimConnectionFragmentView.getmTypeRequired().setText(getResources().getString(R.string.transport_number_required));
            // Registration numbers accept free text, while the IMEI branch switches the keyboard
            // to digits; both branches cap the field at 20 characters.
            mSimConnectionFragmentView.getmEditTypeRequired().getmEditText().setInputType(InputType.TYPE_CLASS_TEXT);
            mSimConnectionFragmentView.getmEditTypeRequired().setMaxLength(20);

        } else {
            mSimConnectionFragmentView.getmTypeRequired().setText(getResources().getString(R.string.imei_device_required));
            mSimConnectionFragmentView.getmEditTypeRequired().getmEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            mSimConnectionFragmentView.getmEditTypeRequired().setMaxLength(20);
        }
        // The phone field is capped at 11 characters here; its format is checked separately by
        // NumberUtil.validatePhoneNumber on submit.
        mSimConnectionFragmentView.getmEditPhoneNumber().setMaxLength(11);
        mSimConnectionFragmentView.getmEditPhoneNumber().setInputType(InputType.TYPE_CLASS_NUMBER);
        mSimConnectionFragmentView.getmTxtSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Warnings from a previous attempt are hidden first, so only the current failure
                // is shown.
                clearErrors();
                // validateData flags the first empty field and returns false; the format check
                // below runs only once both fields contain text.
                if (!validateData()) {
                    return;
                }
                // Example: a filled but badly formatted number passes validateData, fails here,
                // shows an alert and moves focus back to the phone field without sending anything.
                if (!NumberUtil.validatePhoneNumber(mSimConnectionFragmentView.getmEditPhoneNumber().getmEditText().getText().toString().trim())) {
                    ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.validate_phonenumber));
                    mSimConnectionFragmentView.getmEditPhoneNumber().requestFocus();
                    return;
                }
                // Nothing is sent until the user confirms; the chosen endpoint depends on
                // mSelectedRegistrationNumber when the confirm button is pressed.
                ViewUtil.showAlertDialogConfirmation(getActivity(), getResources().getString(R.string.sim_connection), getResources().getString(R.string.connect_sim_confirmation) ,
                        new OnConfirmationListener() {
                            @Override
                            public void onConfirmClick() {
                                if (mSelectedRegistrationNumber) {
                                    apiConnectDeviceByRegNumber();
                                } else {
                                    apiConnectDeviceByImei();
                                }
                            }
                        });

            }
        });
        mSimConnectionFragmentView.getmEditPhoneNumber().getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action runs the submit steps; they repeat the click handler's
                // sequence.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    clearErrors();
                    if (!validateData()) {
                        return false;
                    }
                    if (!NumberUtil.validatePhoneNumber(mSimConnectionFragmentView.getmEditPhoneNumber().getmEditText().getText().toString().trim())) {
                        ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.validate_phonenumber));
                        mSimConnectionFragmentView.getmEditPhoneNumber().requestFocus();
                        return false;
                    }
                    ViewUtil.showAlertDialogConfirmation(getActivity(), getResources().getString(R.string.sim_connection), getResources().getString(R.string.connect_sim_confirmation) ,
                            new OnConfirmationListener() {
                                @Override
                                public void onConfirmClick() {
                                    if (mSelectedRegistrationNumber) {
                                        apiConnectDeviceByRegNumber();
                                    } else {
                                        apiConnectDeviceByImei();
                                    }
                                }
                            });
                }
                // Every branch returns false, so the event is reported as unhandled and the
                // default editor action handling still applies.
                return false;
            }
        });
    }

    /**
     * Clears the error highlight on both inputs and hides both warning labels; it runs before each
     * validation pass.
     */
    private void clearErrors() {
        mSimConnectionFragmentView.getmEditTypeRequired().getmEditText().focusError(false);
        mSimConnectionFragmentView.getmTxtWarningRequired().setVisibility(View.GONE);
        mSimConnectionFragmentView.getmEditPhoneNumber().getmEditText().focusError(false);
        mSimConnectionFragmentView.getmTxtWarningPhone().setVisibility(View.GONE);
    }

    /**
     * Checks the identifier before the phone number and stops at the first empty one, so at most
     * one warning shows per attempt; input made only of spaces counts as empty because it is
     * trimmed.
     */
    private boolean validateData() {
        if ("".equals(mSimConnectionFragmentView.getmEditTypeRequired().getmEditText().getText().toString().trim())) {
            mSimConnectionFragmentView.getmEditTypeRequired().requestFocus();
            mSimConnectionFragmentView.getmEditTypeRequired().getmEditText().focusError(true);
            mSimConnectionFragmentView.getmTxtWarningRequired().setVisibility(View.VISIBLE);
            return false;
        }
        if ("".equals(mSimConnectionFragmentView.getmEditPhoneNumber().getmEditText().getText().toString().trim())) {
            mSimConnectionFragmentView.getmEditPhoneNumber().requestFocus();
            mSimConnectionFragmentView.getmEditPhoneNumber().getmEditText().focusError(true);
            mSimConnectionFragmentView.getmTxtWarningPhone().setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }


    /**
     * Posts the trimmed identifier, the trimmed phone number and the stored access token as JSON
     * to the registration-number endpoint, with a progress indicator shown until the response
     * arrives.
     */
    private void apiConnectDeviceByRegNumber() {
        RegNumberConnectionRequest regNumberConnectionRequest = new RegNumberConnectionRequest(mSimConnectionFragmentView.getmEditTypeRequired().getmEditText().getText().toString().trim(), mSimConnectionFragmentView.getmEditPhoneNumber().getmEditText().getText().toString().trim(), AccountManager.getAccessToken());
        String body = new Gson().toJson(regNumberConnectionRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);

        ViewUtil.showProgressLoading(this, true);
        // enqueue runs the call asynchronously; each callback calls AppCallback's handling through
        // super before any fragment logic.
        BaseRequest.primaryEndPointVTracking().createConnectionByRegNumber(requestBody).enqueue(new AppCallback<CreateConnectionResponse>(getActivity()) {
            @Override
            public void onResponse(Call<CreateConnectionResponse> call, Response<CreateConnectionResponse> response) {
                super.onResponse(call, response);
                // A fragment detached during the call returns here, before getResources and the
                // dialogs, which need an attached fragment.
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(SimConnectionFragment.this, false);
                if (response.isSuccessful()  && response.body() != null) {
                    String result;
                    // Maps the result code to a message: each listed code has its own string, and
                    // any other code, for example 5, falls to default and shows the load error.
                    switch (response.body().getResultCode()){
                        case 100: result = getResources().getString(R.string.vehicle_change);break;
                        case 0: result = getResources().getString(R.string.update_connection_0);break;
                        case 28: result = getResources().getString(R.string.update_connection_28);break;
                        case 18: result = getResources().getString(R.string.update_connection_18);break;
                        case 19: result = getResources().getString(R.string.update_connection_19);break;
                        case 20: result = getResources().getString(R.string.update_connection_20);break;
                        case 30: result = getResources().getString(R.string.update_connection_30);break;
                        case 21: result = getResources().getString(R.string.update_connection_21);break;
                        case 22: result = getResources().getString(R.string.update_connection_22);break;
                        case 23: result = getResources().getString(R.string.update_connection_23);break;
                        default: result = getResources().getString(R.string.load_error);break;
                    }
                    ViewUtil.showAlertDialog(getActivity(), result);
                } else {
                    // An unsuccessful HTTP status and a missing body both show the generic load
                    // error.
                    ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.load_error));
                }
            }

            @Override
            public void onFailure(Call<CreateConnectionResponse> call, Throwable t) {
                super.onFailure(call, t);
                // On a transport failure this method only hides the progress indicator; it shows
                // no dialog itself.
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(SimConnectionFragment.this, false);
            }
        });

    }

    /**
     * Follows the same flow as the registration-number path, but builds an ImeiConnectionRequest,
     * calls the IMEI endpoint and maps codes to IMEI-specific strings.
     */
    private void apiConnectDeviceByImei() {
        ImeiConnectionRequest imeiConnectionRequest = new ImeiConnectionRequest(mSimConnectionFragmentView.getmEditTypeRequired().getmEditText().getText().toString().trim(), mSimConnectionFragmentView.getmEditPhoneNumber().getmEditText().getText().toString().trim(), AccountManager.getAccessToken());
        String body = new Gson().toJson(imeiConnectionRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);

        ViewUtil.showProgressLoading(this, true);
        BaseRequest.primaryEndPointVTracking().createConnectionByImei(requestBody).enqueue(new AppCallback<CreateConnectionResponse>(getActivity()) {
            @Override
            public void onResponse(Call<CreateConnectionResponse> call, Response<CreateConnectionResponse> response) {
                super.onResponse(call, response);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(SimConnectionFragment.this, false);
                if (response.isSuccessful()  && response.body() != null) {
                    String result;
                    // Error code 200 with result code 100 shows the vehicle-change dialog. The
                    // switch below runs for every other response.
                    if (response.body().getErrorCode() == 200 && response.body().getResultCode() == 100){
                        ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.vehicle_change));
                        return;
                    }
                    // This switch has no case 100, so a result code of 100 paired with an error
                    // code other than 200 reaches default and shows the load error.
                    switch (response.body().getResultCode()){
                        case 0: result = getResources().getString(R.string.update_connection_imei_0);break;
                        case 28: result = getResources().getString(R.string.update_connection_imei_28);break;
                        case 18: result = getResources().getString(R.string.update_connection_imei_18);break;
                        case 19: result = getResources().getString(R.string.update_connection_imei_19);break;
                        case 20: result = getResources().getString(R.string.update_connection_imei_20);break;
                        case 21: result = getResources().getString(R.string.update_connection_imei_21);break;
                        case 22: result = getResources().getString(R.string.update_connection_imei_22);break;
                        case 23: result = getResources().getString(R.string.update_connection_imei_23);break;
                        default: result = getResources().getString(R.string.load_error);break;
                    }
                    ViewUtil.showAlertDialog(getActivity(), result);
                } else {
                    ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.load_error));
                }
            }

            @Override
            public void onFailure(Call<CreateConnectionResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(SimConnectionFragment.this, false);
            }
        });

    }
}
