/*
 * Shows one blocked SIM record, passed in as JSON, and lets the user either request an unblock
 * directly or recharge the SIM first and then request the unblock. configureDataIfNeed parses the
 * argument into mRequest, builds the rows shown by the adapter and wires the toolbar and both
 * buttons. Each button opens its own dialog, and neither opens while the other's dialog is
 * showing. A successful recharge in apiRecharge chains into apiRequestUnblock, and mIsRequestOnly,
 * set by whichever dialog confirmed, decides how unblock success is reported. The fragment is on
 * the global event bus from onCreate to onDestroy and posts a dashboard refresh after a successful
 * unblock.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.model.vos.Recharge.RechargeRequest;
import com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.LstSimStatus;
import com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.RequestUnblockBySim;
import com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.RequestUnblockBySimResponse;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.RechargeResponse;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.RequestToUnblockDetailAdapter;
import com.jalrolix.vtrackingv2.view.views.RequestToUnblockDetailView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RequestToUnblockDetailFragment extends BaseFragment {
    public static final String TAG = "com.jalrolix.vtrackingv2.presenter.fragments.RequestToUnblockDetailFragment";
    /**
     * Argument key for the JSON-serialized record; newInstance writes it and configureDataIfNeed
     * reads it back.
     */
    public static final String KEY_REQUEST_DETAIL = "key_request_infor";
    private RequestToUnblockDetailView mRequestToUnblockDetailView;
    private RequestToUnblockDetailAdapter mRequestToUnblockDetailAdapter;
    private String mRequestInfor;
    /**
     * Parsed record. The rows, the SIM number sent in both network calls and the plate number
     * passed to the recharge dialog all come from it, so it must be set before either button can
     * be used.
     */
    private LstSimStatus mRequest;
    /**
     * True when the unblock came from the confirm dialog alone, false when it follows a recharge;
     * apiRequestUnblock reads it to choose between a confirmation that pops back and a plain
     * alert.
     */
    private boolean mIsRequestOnly;
    private int mPosition;
    /**
     * Rows rendered by the adapter; addData appends to this list without clearing it.
     */
    private ArrayList<Menu> mListItem = new ArrayList<>();
    /**
     * Both dialogs are kept in fields so each button handler can check whether the other is
     * showing, and so the recharge callbacks can update the recharge dialog.
     */
    private ConfirmRequestUnblockDialogFragment mConfirmRequestUnblockDialogFragment;
    private RechareAndRequestUnblockDialogFragment mRechareAndRequestUnblockDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the fragment receives bus events for its
        // whole lifetime.
        GlobalBus.getBus().register(this);
    }
    /**
     * Stores the record JSON and position in the arguments bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static RequestToUnblockDetailFragment newInstance(String requestInfor, int position) {
        RequestToUnblockDetailFragment requestToUnblockDetailFragment = new RequestToUnblockDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_REQUEST_DETAIL, requestInfor);
        bundle.putInt("position", position);
        requestToUnblockDetailFragment.setArguments(bundle);
        return requestToUnblockDetailFragment;
    }

    @Override
    public View getFragmentView() {
        // Kept in a field because configureDataIfNeed dereferences it, so this view must already
        // exist when that method runs.
        mRequestToUnblockDetailView = new RequestToUnblockDetailView(getActivity());
        return mRequestToUnblockDetailView;
    }

    @Override
    public void configureDataIfNeed() {
        // Without arguments nothing is set up: no rows, no adapter and no click listeners.
        if(getArguments() !=null){
            mPosition = getArguments().getInt("position");
            mRequestInfor = getArguments().getString(KEY_REQUEST_DETAIL);
            // mRequest must be parsed here because addData, called just below, reads every row
            // value from it.
            mRequest = new Gson().fromJson(mRequestInfor, LstSimStatus.class);
            mRequestToUnblockDetailView.getmToolbar().setTitleText(getResources().getString(R.string.detailed_information));
            addData();

            mRequestToUnblockDetailAdapter = new RequestToUnblockDetailAdapter(getContext(), mListItem);
            mRequestToUnblockDetailView.getmListItem().setAdapter(mRequestToUnblockDetailAdapter);

            // Back pops this fragment off the back stack; the right toolbar action does nothing.
            mRequestToUnblockDetailView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
                @Override
                public void onBackClick() {
                    getFragmentManager().popBackStack();
                }

                @Override
                public void onRightClick() {

                }
            });

            mRequestToUnblockDetailView.getmButtonRequest().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.disableMultipleClick(v);

                    final FragmentManager fm = getActivity().getFragmentManager();
                    // A new dialog is built on every click. Its positive action marks the flow as
                    // request-only, starts the unblock call and dismisses itself; the negative
                    // action adds no behaviour here.
                    mConfirmRequestUnblockDialogFragment = ConfirmRequestUnblockDialogFragment.newInstance(new ConfirmRequestUnblockDialogFragment.DialogClickListener() {
                        @Override
                        public void onPositiveClick() {
                            mIsRequestOnly = true;
                            RequestToUnblockDetailFragment.this.apiRequestUnblock();
                            mConfirmRequestUnblockDialogFragment.dismiss();
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                    ViewUtil.hideKeyboard(getActivity());
                    // If the recharge dialog is currently showing, the confirm dialog is not
                    // opened, so the two flows cannot run at once.
                    if (mRechareAndRequestUnblockDialogFragment !=null && mRechareAndRequestUnblockDialogFragment.getDialog() !=null && mRechareAndRequestUnblockDialogFragment.getDialog().isShowing()) {
                        return;
                    }
                    mConfirmRequestUnblockDialogFragment.show(fm, ConfirmRequestUnblockDialogFragment.TAG);
                }
            });

            mRequestToUnblockDetailView.getmButtonRequestAndRecharge().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.disableMultipleClick(v);

                    final FragmentManager fm = getActivity().getFragmentManager();
                    // The positive action receives the captcha code and amount and sets
                    // mIsRequestOnly to false. The dialog stays open here; apiRecharge dismisses
                    // it only after a successful recharge.
                    mRechareAndRequestUnblockDialogFragment = RechareAndRequestUnblockDialogFragment.newInstance(new RechareAndRequestUnblockDialogFragment.DialogClickListener() {
                        @Override
                        public void onPositiveClick(String confirmCode, String rechareAmount) {
                            mIsRequestOnly = false;
                            apiRecharge(confirmCode, rechareAmount, mRequest.getSim());
                            ViewUtil.hideKeyboard(getActivity());

                        }
                    }, 1, mRequest.getRegisterNo());
                    // Mirror of the check above: no recharge dialog while the confirm dialog is
                    // showing.
                    if (mConfirmRequestUnblockDialogFragment !=null && mConfirmRequestUnblockDialogFragment.getDialog() !=null && mConfirmRequestUnblockDialogFragment.getDialog().isShowing()) {
                        return;
                    }
                    mRechareAndRequestUnblockDialogFragment.show(fm, RechareAndRequestUnblockDialogFragment.TAG);
                }
            });
        }
    }

    /**
     * Builds eight rows in fixed display order, each pairing an icon, a value from mRequest and a
     * label resource. The status is a string resource id resolved here, and the created date is
     * formatted by DateTimeUtil.
     */
    public void addData(){
        mListItem.add(new Menu(R.drawable.ic_customer, mRequest.getTenantName(), R.string.customer));
        mListItem.add(new Menu(R.drawable.ic_car_number, mRequest.getRegisterNo(), R.string.car_license));
        mListItem.add(new Menu(R.drawable.ic_sim, mRequest.getSim(), R.string.sim_phone_number));
        mListItem.add(new Menu(R.drawable.ic_pack_data_orange, mRequest.getProductCode(), R.string.pack_of_data));
        mListItem.add(new Menu(R.drawable.ic_account, mRequest.getAccountBalanceString(), R.string.account_balance));
        mListItem.add(new Menu(R.drawable.ic_sim_status, getResources().getString(mRequest.getStatusString()), R.string.status));
        mListItem.add(new Menu(R.drawable.ic_reason, mRequest.getReasonStr(), R.string.reason_block));
        mListItem.add(new Menu(R.drawable.ic_calendar_purple, DateTimeUtil.convertDateString(mRequest.getCreatedDate()), R.string.blocked_time));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Shows the page loading indicator and posts a JSON body with the access token, SIM, captcha
     * code and amount. Only an HTTP success with errorCode 200 and responseCode "0" dismisses the
     * dialog and continues to apiRequestUnblock, which shows the indicator again and hides it when
     * it finishes. Every other outcome resets the dialog and hides the indicator.
     */
    private void apiRecharge(String confirmCode, String rechargeAmount, String simNumber) {
        ViewUtil.showProgressLoading(this, true);
        RechargeRequest rechargeRequest = new RechargeRequest(AccountManager.getAccessToken(), simNumber, confirmCode, rechargeAmount);
        String jsonBody = new Gson().toJson(rechargeRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        BaseRequest.primaryEndPointVTracking().recharge(body).enqueue(new AppCallback<RechargeResponse>(getActivity()) {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                super.onResponse(call, response);
                // The request can finish after the fragment is detached; returning early avoids
                // touching resources and dialogs that no longer belong to a live screen.
                if (!isAdded()) {
                    return;
                }
                // Hides the dialog's own progress bar; the page-level indicator is handled
                // separately in each branch.
                mRechareAndRequestUnblockDialogFragment.hideProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getErrorCode() == 200) {
                        // Writing the literal first means a null responseCode falls into the
                        // failure branch instead of throwing.
                        if ("0".equals(response.body().getResponseCode())) {
                            if (mRechareAndRequestUnblockDialogFragment != null) {
                                mRechareAndRequestUnblockDialogFragment.dismiss();
                            }
                           apiRequestUnblock();
                        } else {
                            // On a rejected recharge, a fresh captcha is loaded and
                            // setFocus(false) is applied before the failure alert.
                            mRechareAndRequestUnblockDialogFragment.reloadCapcha();
                            if (mRechareAndRequestUnblockDialogFragment != null) {
                                mRechareAndRequestUnblockDialogFragment.setFocus(false);
                            }
                            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.recharge_fail));
                            ViewUtil.showProgressLoading(RequestToUnblockDetailFragment.this, false);
                        }
                    } else if (response.body().getErrorCode() == 202) {
                        mRechareAndRequestUnblockDialogFragment.reloadCapcha();
                        ViewUtil.showProgressLoading(RequestToUnblockDetailFragment.this, false);
                        ViewUtil.showAlertDialogWithAction(getActivity(), getResources().getString(R.string.capcha_incorrect), new OnConfirmationListener() {
                            @Override
                            public void onConfirmClick() {
                                if (mRechareAndRequestUnblockDialogFragment != null) {
                                    mRechareAndRequestUnblockDialogFragment.setFocus(true);
                                }
                            }
                        });
                    } else {
                        // Any other errorCode gets the same reset and generic recharge failure
                        // alert as a non-2xx HTTP response.
                        mRechareAndRequestUnblockDialogFragment.reloadCapcha();
                        mRechareAndRequestUnblockDialogFragment.setFocus(false);
                        ViewUtil.showProgressLoading(RequestToUnblockDetailFragment.this, false);
                        ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.recharge_fail));
                    }
                } else {
                    // Non-2xx HTTP status: the same reset and failure alert.
                    mRechareAndRequestUnblockDialogFragment.reloadCapcha();
                    mRechareAndRequestUnblockDialogFragment.setFocus(false);
                    ViewUtil.showProgressLoading(RequestToUnblockDetailFragment.this, false);
                    ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.recharge_fail));
                }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                // A transport failure resets the dialog with a fresh captcha and hides the
                // indicator, without showing an alert from this method.
                mRechareAndRequestUnblockDialogFragment.hideProgressBar();
                mRechareAndRequestUnblockDialogFragment.reloadCapcha();
                mRechareAndRequestUnblockDialogFragment.setFocus(false);
                ViewUtil.showProgressLoading(RequestToUnblockDetailFragment.this, false);
            }
        });
    }

    /**
     * Sends the access token and the record's SIM number as JSON. It is reached from the confirm
     * dialog or after a successful recharge, and mIsRequestOnly tells the two cases apart.
     */
    private void apiRequestUnblock(){
        ViewUtil.showProgressLoading(this, true);

        RequestUnblockBySim request = new RequestUnblockBySim(AccountManager.getAccessToken(), mRequest.getSim());
        String jsonBody = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        BaseRequest.primaryEndPointVTracking().requestUnlock(body).enqueue(new AppCallback<RequestUnblockBySimResponse>(getActivity()) {
            @Override
            public void onResponse(Call<RequestUnblockBySimResponse> call, Response<RequestUnblockBySimResponse> response) {
                super.onResponse(call, response);
                // Same detached-fragment guard as in apiRecharge.
                if(!isAdded()){
                    return;
                }
                // The indicator is hidden before branching, so every response path clears it,
                // including the one started by apiRecharge.
                ViewUtil.showProgressLoading(RequestToUnblockDetailFragment.this, false);
                if(response.isSuccessful()){
                    if(response.body().getErrorCode() == 200){
                        // Success needs both errorCode 200 and resultCode 0; otherwise the
                        // server's own message is shown.
                        if(response.body().getResultCode() == 0){

                            // Posts a dashboard refresh so other screens can reload their data
                            // after the block state changes.
                            GlobalBus.getBus().post(new Events.RefreshDashboard());
                            // Request-only success shows a confirmation alert whose confirm pops
                            // back to the previous screen. After a recharge, a plain alert is
                            // shown and this page stays.
                            if(mIsRequestOnly) {
                                ViewUtil.showAlertDialogConfirmation(getActivity(), getResources().getString(R.string.request_unblock_only_success), new OnConfirmationListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        getFragmentManager().popBackStack();
                                    }
                                });
                            }else{
                                ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.request_unblock_success));
                            }
                        }else{
                            ViewUtil.showAlertDialog(getActivity(), response.body().getMessage());
                        }
                    }else{
                        ViewUtil.showAlertDialog(getActivity(), response.body().getMessage());
                    }
                }else{
                    // A non-2xx HTTP status gets the generic unblock failure message.
                    ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.request_unblock_fail));
                }
            }

            @Override
            public void onFailure(Call<RequestUnblockBySimResponse> call, Throwable t) {
                super.onFailure(call, t);
                if(!isAdded()){
                    return;
                }
                ViewUtil.showProgressLoading(RequestToUnblockDetailFragment.this, false);
                // The failure alert appears only while the device reports a network connection;
                // offline, this method shows nothing beyond hiding the indicator.
                if(NetworkUtil.isNetworkConnected(getActivity())){
                    ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.request_unblock_fail));
                }

            }
        });

    }
}
