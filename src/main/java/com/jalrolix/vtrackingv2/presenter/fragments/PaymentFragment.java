/*
 * Shows a three-column grid of three payment menu items and fills their counts from two chained
 * network calls. The car-registration request runs first and writes item 0 (activated count) and
 * item 1 (history), and each of its outcomes then starts the lost-signal request, which writes
 * item 2 and finally attaches or notifies the adapter. mListMenu is shared by both callbacks and
 * the adapter, and its index order must match the click switch. refreshData reruns the chain so
 * that the callbacks overwrite items in place rather than append.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.GetLostSignalsCar.GetLostSignalRequest;
import com.jalrolix.vtrackingv2.model.vos.GetLostSignalsCar.GetLostSignalsResponse;
import com.jalrolix.vtrackingv2.model.vos.GetTokenRequest;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.model.vos.Payment.ExpiredCountResponse;
import com.jalrolix.vtrackingv2.model.vos.Payment.GetListCarRegisterRequest;
import com.jalrolix.vtrackingv2.model.vos.Payment.ListCarPaymentResponse;
import com.jalrolix.vtrackingv2.view.adapters.MenuAdapter;
import com.jalrolix.vtrackingv2.view.views.CommonView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentFragment extends BaseFragment {

    public static final String TAG = "com.jalrolix.vtrackingv2.presenter.fragments.PaymentFragment";
    private CommonView mPaymentView;
    /**
     * Holds the menu items in a fixed order: 0 activated payments, 1 payment history, 2
     * lost-signal cars. The click handler opens sub-screens by these same positions.
     */
    private ArrayList<Menu> mListMenu;
    /**
     * Built over the same list instance as mListMenu, so the callbacks only mutate the list and
     * then call notifyDataSetChanged.
     */
    private MenuAdapter mMenuAdapter;
    // When true, existing menu items are replaced in place instead of appended
    private Boolean isRefresh = false;

    /**
     * Returns a new fragment whose arguments bundle holds no entries.
     */
    public static PaymentFragment newInstance(String tabNumber) {
        PaymentFragment myFragment = new PaymentFragment();

        Bundle args = new Bundle();

        myFragment.setArguments(args);
        return myFragment;

    }

    /**
     * Creates the CommonView and keeps it in mPaymentView, which configureDataIfNeed and both
     * network callbacks later read to reach the list widget.
     */
    @Override
    public View getFragmentView() {
        mPaymentView = new CommonView(getActivity());
        return mPaymentView;
    }

    @Override
    public void configureDataIfNeed() {
        // A fresh list and adapter are made on each call, so any items from an earlier view are
        // discarded and the first load starts from an empty list.
        mListMenu = new ArrayList<>();
        mMenuAdapter = new MenuAdapter(getContext(), mListMenu);
        mPaymentView.getmListPayment().setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter is not attached here; it is set on the list only when the lost-signal call
        // completes, so the grid shows these items only after both requests have returned.
        apiLoadListCarRegistration();

        mMenuAdapter.setmOnMenuItemClickListener(new MenuAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuClick(int position) {
                // Positions follow the order in which items are added to mListMenu; any position
                // other than 0, 1 or 2 does nothing.
                switch (position) {
                    case 0:
                        addFragment(R.id.fragment_common_container, PaymentRegistrationFragment.newInstance(0), true);
                        break;
                    case 1:
                        addFragment(R.id.fragment_common_container, PaymentHistoryFragment.newInstance(), true);
                        break;
                    case 2:
                        addFragment(R.id.fragment_common_container, LostSignalsCarsFragment.newInstance(), true);
                        break;
                }
            }
        });
    }

    /**
     * Requests the registered-car list and turns its count into menu item 0, then writes item 1
     * and hands off to apiGetListLostSignals. Every callback path ends in that call, so item 2 and
     * the adapter update arrive whether this request succeeds, returns an error status or fails
     * outright.
     */
    private void apiLoadListCarRegistration() {


        GetListCarRegisterRequest request = new GetListCarRegisterRequest(AccountManager.getAccessToken(), "", 1);
        String requestJson = new Gson().toJson(request);
        RequestBody requestBodyJson = RequestBody.create(MediaType.parse("application/json"), requestJson);
        BaseRequest.primaryEndPointVTracking()
                .getListCarRegister(requestBodyJson)
                .enqueue(new AppCallback<ListCarPaymentResponse>(getActivity()) {
                    @Override
                    public void onResponse(Call<ListCarPaymentResponse> call, Response<ListCarPaymentResponse> response) {
                        super.onResponse(call, response);
                        // A successful response uses the car list's count; a non-success status
                        // still produces item 0, with a count of 0, so the item positions stay
                        // fixed.
                        if (response.isSuccessful()) {
                            if (getActivity() != null) {
                                // Example: on the first load the list is empty and isRefresh is
                                // false, so item 0 is appended at index 0; on a refresh with three
                                // items already present, it is replaced at index 0 instead.
                                if (isRefresh && mListMenu.size() > 0) {
                                    mListMenu.set(0, new Menu(R.drawable.ic_payment_activated, getActivity().getResources().getString(R.string.payment_activated), response.body().getListOfCars().getCount()));
                                } else {
                                    mListMenu.add(new Menu(R.drawable.ic_payment_activated, getActivity().getResources().getString(R.string.payment_activated), response.body().getListOfCars().getCount()));

                                }
                            }

                        } else {
                            if (getActivity() != null) {
                                if (isRefresh && mListMenu.size() > 0) {
                                    mListMenu.set(0, new Menu(R.drawable.ic_payment_activated, getActivity().getResources().getString(R.string.payment_activated), 0));
                                } else {
                                    mListMenu.add(new Menu(R.drawable.ic_payment_activated, getActivity().getResources().getString(R.string.payment_activated), 0));
                                }

                            }
                        }
                        // The history item is written for every response outcome with a count of
                        // -1, after item 0, so it lands at index 1.
                        if (getActivity() != null) {
                            if (isRefresh && mListMenu.size() > 1) {
                                mListMenu.set(1, new Menu(R.drawable.ic_payment_history, getActivity().getResources().getString(R.string.payment_history), -1));
                            } else {
                                mListMenu.add(new Menu(R.drawable.ic_payment_history, getActivity().getResources().getString(R.string.payment_history), -1));
                            }
                        }
                        apiGetListLostSignals();
                    }

                    @Override
                    public void onFailure(Call<ListCarPaymentResponse> call, Throwable t) {

                        // A transport failure fills items 0 and 1 with the same values as an error
                        // response, a count of 0 for activated payments, before continuing to the
                        // lost-signal request.
                        if (getActivity() != null) {
                            // In refresh mode each index is checked separately, so a list shorter
                            // than expected is appended to rather than indexed past its end.
                            if (isRefresh) {
                                if (mListMenu.size() > 0) {
                                    mListMenu.set(0, new Menu(R.drawable.ic_payment_activated, getActivity().getResources().getString(R.string.payment_activated), 0));
                                } else {
                                    mListMenu.add(new Menu(R.drawable.ic_payment_activated, getActivity().getResources().getString(R.string.payment_activated), 0));
                                }
                                if (mListMenu.size() > 1) {
                                    mListMenu.set(1, new Menu(R.drawable.ic_payment_history, getActivity().getResources().getString(R.string.payment_history), -1));
                                } else {
                                    mListMenu.add(new Menu(R.drawable.ic_payment_history, getActivity().getResources().getString(R.string.payment_history), -1));
                                }

                            } else {
                                mListMenu.add(new Menu(R.drawable.ic_payment_activated, getActivity().getResources().getString(R.string.payment_activated), 0));
                                mListMenu.add(new Menu(R.drawable.ic_payment_history, getActivity().getResources().getString(R.string.payment_history), -1));
                            }

                        }
                        apiGetListLostSignals();
                    }
                });
    }

    /**
     * Requests lost-signal cars for the current user's group and writes menu item 2 with the
     * number of transports returned, or 0 on an error status or failure, then shows the grid. The
     * activity check comes first because both the user lookup and the resource strings need it;
     * when getActivity returns null, nothing is requested.
     */
    private void apiGetListLostSignals() {
        if (getActivity() != null) {
            GetLostSignalRequest request = new GetLostSignalRequest(AccountManager.getAccessToken(), AccountManager.getCurrentUser(getActivity()).getGroupID());
            String requestJson = new Gson().toJson(request);
            RequestBody requestBodyJson = RequestBody.create(MediaType.parse("application/json"), requestJson);
            BaseRequest.primaryEndPointVTracking()
                    .getLostSignalsCar(requestBodyJson)
                    .enqueue(new AppCallback<GetLostSignalsResponse>(getActivity()) {
                        @Override
                        public void onResponse(Call<GetLostSignalsResponse> call, Response<GetLostSignalsResponse> response) {
                            super.onResponse(call, response);
                            if (response.isSuccessful()) {
                                if (getActivity() != null) {
                                    // Index 2 is replaced only when it exists; otherwise appending
                                    // puts the item at index 2, after the two items written by
                                    // apiLoadListCarRegistration.
                                    if (isRefresh && mListMenu.size() > 2) {
                                        mListMenu.set(2, new Menu(R.drawable.ic_car_disconnect, getActivity().getResources().getString(R.string.car_signal_lost), response.body().getListTransport().size(), true));
                                    } else {
                                        mListMenu.add(new Menu(R.drawable.ic_car_disconnect, getActivity().getResources().getString(R.string.car_signal_lost), response.body().getListTransport().size(), true));
                                    }
                                }
                            } else {
                                if (getActivity() != null) {
                                    if (isRefresh && mListMenu.size() > 2) {
                                        mListMenu.set(2, new Menu(R.drawable.ic_car_disconnect, getActivity().getResources().getString(R.string.car_signal_lost), 0, true));
                                    } else {
                                        mListMenu.add(new Menu(R.drawable.ic_car_disconnect, getActivity().getResources().getString(R.string.car_signal_lost), 0, true));
                                    }
                                }
                            }

                            // The adapter is attached once, by the first load to end with all three
                            // items, even when a refresh started before it ended. Later loads only
                            // notify it of the in-place changes.
                            if(mPaymentView.getmListPayment().getAdapter() == mMenuAdapter){
                                mMenuAdapter.notifyDataSetChanged();
                            }else {
                                mPaymentView.getmListPayment().setAdapter(mMenuAdapter);

                            }

                        }

                        @Override
                        public void onFailure(Call<GetLostSignalsResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            // A failure still writes item 2 with a count of 0 and attaches or
                            // notifies the adapter, so the grid appears even when this request
                            // cannot reach the server.
                            if (getActivity() != null) {
                                if (isRefresh && mListMenu.size() > 2) {
                                    mListMenu.set(2, new Menu(R.drawable.ic_car_disconnect, getActivity().getResources().getString(R.string.car_signal_lost), 0, true));
                                } else {
                                    mListMenu.add(new Menu(R.drawable.ic_car_disconnect, getActivity().getResources().getString(R.string.car_signal_lost), 0, true));
                                }
                            }

                            if(mPaymentView.getmListPayment().getAdapter() == mMenuAdapter){
                                mMenuAdapter.notifyDataSetChanged();
                            }else {
                                mPaymentView.getmListPayment().setAdapter(mMenuAdapter);

                            }
                        }
                    });
        }
    }

    /**
     * Reruns the load chain to update the counts of a menu that is already shown. It returns at
     * once when the fragment is not attached, since the callbacks need the activity for resources.
     */
    public void refreshData() {
        if (!isAdded()) {
            return;
        }
        // isRefresh is never set back to false, so after the first refresh every later load
        // replaces items in place.
        isRefresh = true;
        apiLoadListCarRegistration();

    }

    /**
     * Fetches an expired-car count with only the access token and writes it into item 0. It
     * requires mListMenu to already hold an item at index 0, because it uses set rather than add.
     */
    private void apiGetExpiredCount() {
        GetTokenRequest request = new GetTokenRequest(AccountManager.getAccessToken());
        String requestJson = new Gson().toJson(request);
        RequestBody requestBodyJson = RequestBody.create(MediaType.parse("application/json"), requestJson);
        BaseRequest.primaryEndPointVTracking()
                .getListCarExpired(requestBodyJson)
                .enqueue(new AppCallback<ExpiredCountResponse>(getActivity()) {
                    @Override
                    public void onResponse(Call<ExpiredCountResponse> call, Response<ExpiredCountResponse> response) {
                        super.onResponse(call, response);
                        // The body is checked for null before its count is read. On any other
                        // outcome item 0 keeps its previous value, and failures are handled only
                        // by AppCallback.
                        if (response.isSuccessful() && response.body() != null) {
                            if (getActivity() != null) {
                                mListMenu.set(0, new Menu(R.drawable.ic_payment_activated, getActivity().getResources().getString(R.string.payment_activated), response.body().getCount()));
                                mMenuAdapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ExpiredCountResponse> call, Throwable t) {
                        super.onFailure(call, t);
                    }
                });

    }
}
