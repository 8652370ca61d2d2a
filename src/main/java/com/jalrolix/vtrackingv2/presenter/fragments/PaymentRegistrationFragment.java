/*
 * Shows a paged, searchable list of car payment registrations fetched as JSON from the tracking
 * API. configureDataIfNeed reads the type argument, builds the adapter, requests page 1 and
 * attaches an endless-scroll listener. Pull-to-refresh, search, search clear and the
 * RefreshPayment bus event each reset mPage to 1 and request again. Scrolling near the end appends
 * a null placeholder row, bumps mPage and requests the next page; the response or failure handler
 * removes that row. The callbacks coordinate only through the shared fields mListCarRegistration,
 * mPage, isLoadMore and mCurrentItems.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.Payment.CarPayment;
import com.jalrolix.vtrackingv2.model.vos.Payment.GetListCarRegisterRequest;
import com.jalrolix.vtrackingv2.model.vos.Payment.ListCarPaymentResponse;
import com.jalrolix.vtrackingv2.presenter.dialogs.PaymentConfirmationDialog;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.StringUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.PaymentCarRegistrationAdapter;
import com.jalrolix.vtrackingv2.view.views.PaymentRegistrationView;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentRegistrationFragment extends BaseFragment {
    /**
     * The type picks the toolbar title and the mode passed to PaymentConfirmationDialog; 0 is also
     * the default when no argument is set.
     */
    public static final int TYPE_CAR_REGISTRATION = 0;
    public static final int TYPE_CAR_REGISTRATION_ADMIN = 1;
    public static final String KEY_TYPE_REGISTRATION = "car_registration";
    /**
     * The adapter holds this same list instance, so it is mutated in place and followed by notify
     * calls; during a load-more it ends with a null placeholder.
     */
    private ArrayList<CarPayment> mListCarRegistration = new ArrayList<>();
    /**
     * True from onLoadMore until its response or failure; it suppresses the progress overlay and
     * makes the response append to the list instead of replacing it.
     */
    private boolean isLoadMore;
    /**
     * One-based page sent in each request; raised before a load-more request and lowered again if
     * that request fails.
     */
    private int mPage = 1;
    private boolean isFirstLoad = true;
    private int mRegistrationType = 0;
    private PaymentCarRegistrationAdapter mAdapter;
    private PaymentRegistrationView mPaymentRegistrationView;
    /**
     * Zeroed when each request starts and set to the size of the returned batch; paging continues
     * only while it equals 5, so a shorter batch ends paging.
     */
    private int mCurrentItems = 0;
    /**
     * Kept so loadMore can detach the previous listener before attaching a new one, leaving only
     * one listener to trigger page loads.
     */
    private EndlessRecyclerViewScrollListener mScrollListener;

    @Override
    public View getFragmentView() {
        // The other methods use this field without null checks, so they rely on this having run
        // first.
        mPaymentRegistrationView = new PaymentRegistrationView(getActivity());
        return mPaymentRegistrationView;
    }

    /**
     * The type is stored in the arguments and read back in configureDataIfNeed.
     */
    public static PaymentRegistrationFragment newInstance(int type) {
        PaymentRegistrationFragment fragment = new PaymentRegistrationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE_REGISTRATION, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; reloadList receives events only between the
        // two.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void configureDataIfNeed() {
        // Without arguments mRegistrationType keeps its default of TYPE_CAR_REGISTRATION.
        if (getArguments() != null) {
            mRegistrationType = getArguments().getInt(KEY_TYPE_REGISTRATION);
        }
        setAdapter();

        if (mRegistrationType == TYPE_CAR_REGISTRATION) {
            mPaymentRegistrationView.getmCustomToolbar().setTitleText(getActivity().getResources().getString(R.string.payment_activated_title));
        } else {
            mPaymentRegistrationView.getmCustomToolbar().setTitleText(getActivity().getResources().getString(R.string.list_car_registered));
        }

        // Initial load with an empty keyword, then a fresh scroll listener; every reset path below
        // repeats this pair.
        apiLoadListCarRegistration("");
        loadMore();

        mPaymentRegistrationView.getmSwipeLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        mPaymentRegistrationView.getmSwipeLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request removes stale rows at once; the
                // current search text is reused so refreshing keeps the filter.
                isLoadMore = false;
                mListCarRegistration.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                apiLoadListCarRegistration(mPaymentRegistrationView.getmSearchView().getmEdtSearch().getText().toString());
                loadMore();
            }
        });

        /* handling search views */
        mPaymentRegistrationView.getmSearchView().setListener(new CarSearchAutocompletedView.OnCarSearchListener() {
            @Override
            public void onItemClick(String licensePlate) {
                // isLoadMore is false, so the response replaces the whole list with the matches
                // for this plate.
                mPage = 1;
                isLoadMore = false;
                ViewUtil.hideKeyboard(getActivity());
                apiLoadListCarRegistration(licensePlate);
                loadMore();
            }

            @Override
            public void onExitClick() {
                // Reloads the first page with no keyword.
                mPage = 1;
                apiLoadListCarRegistration("");
                loadMore();
            }
        });

        mPaymentRegistrationView.getmSearchView().setSearchClearListener(new CarSearchAutocompletedView.OnSearchClearListener() {
            @Override
            public void onClearSearch() {
                mPage = 1;
                isLoadMore = false;
                isFirstLoad = true;
                apiLoadListCarRegistration("");
                loadMore();
            }
        });

        mPaymentRegistrationView.getmCustomToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                getFragmentManager().popBackStack();
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onRightClick() {

            }
        });

        // Touching the list hides the keyboard; returning false lets the touch continue to
        // scrolling and item clicks.
        mPaymentRegistrationView.getmListCarRegistrion().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtil.hideKeyboard(getActivity());
                return false;
            }
        });
    }

    private void setAdapter() {
        // Called again on every successful non-paging response, which rebuilds the adapter over
        // the same list and re-attaches the click listener.
        mAdapter = new PaymentCarRegistrationAdapter(getContext(), mListCarRegistration, mRegistrationType);
        mPaymentRegistrationView.getmListCarRegistrion().setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new PaymentCarRegistrationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only admins get the dialog; type 0 opens it in mode 2 and type 1 in mode 1, with
                // the tapped item serialized to JSON by Gson.
                if (AccountManager.isAdmin()) {
                    if (mRegistrationType == TYPE_CAR_REGISTRATION)
                        PaymentConfirmationDialog.newInstance(2, new Gson().toJson(mListCarRegistration.get(position))).show(getActivity().getFragmentManager(), "");
                    else
                        PaymentConfirmationDialog.newInstance(1, new Gson().toJson(mListCarRegistration.get(position))).show(getActivity().getFragmentManager(), "");
                }
            }

            @Override
            public void onLastItemReach() {
                // This only warns when offline; fetching more rows is done by the scroll listener.
                if (!NetworkUtil.isNetworkConnected(getContext()))
                    ViewUtil.showNetWorkAlertDialog(getContext());
            }
        });
    }

    @Subscribe
    public void reloadList(Events.RefreshPayment paymentFragment) {
        // Reloads page 1 while keeping the current search text.
        mPage = 1;
        isLoadMore = false;
        apiLoadListCarRegistration(mPaymentRegistrationView.getmSearchView().getmEdtSearch().getText().toString());
        loadMore();
    }

    private void apiLoadListCarRegistration(String keyWord) {
        // While this is 0, onLoadMore cannot start another page request; it stays 0 until the
        // response reports a batch size.
        mCurrentItems = 0;
        GetListCarRegisterRequest listCarRegistration = new GetListCarRegisterRequest(AccountManager.getAccessToken(), keyWord, mPage);
        String requestBodyJson = new Gson().toJson(listCarRegistration);
        RequestBody bodyAPI = RequestBody.create(MediaType.parse("application/json"), requestBodyJson);
        // A load-more skips the full-screen progress overlay because the placeholder row is
        // already in the list.
        if (!isLoadMore)
            ViewUtil.showProgressLoading(this, true);
        BaseRequest.primaryEndPointVTracking().getListCarRegister(bodyAPI).enqueue(new AppCallback<ListCarPaymentResponse>(getActivity()) {
            @Override
            public void onResponse(Call<ListCarPaymentResponse> call, Response<ListCarPaymentResponse> response) {
                super.onResponse(call, response);
                // The fragment may have been detached before the callback arrives; touching views
                // or resources after that would fail.
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(PaymentRegistrationFragment.this, false);

                if (mPaymentRegistrationView.getmSwipeLayout().isRefreshing())
                    mPaymentRegistrationView.getmSwipeLayout().setRefreshing(false);

                if (response.isSuccessful() && response.body() != null) {

                    // A load-more response removes the trailing null placeholder and re-enables
                    // swipe; any other response clears the list and rebuilds the adapter.
                    if (isLoadMore) {
                        isLoadMore = false;
                        mPaymentRegistrationView.getmSwipeLayout().setEnabled(true);
                        mListCarRegistration.remove(mListCarRegistration.size() - 1);
                        mAdapter.notifyItemRemoved(mListCarRegistration.size());
                    } else {
                        mListCarRegistration.clear();
                        setAdapter();
                    }

                    if (response.body().getListOfCars() != null && response.body().getListOfCars().getListCars() != null && !response.body().getListOfCars().getListCars().isEmpty()) {
                        mCurrentItems = response.body().getListOfCars().getListCars().size();
                        mListCarRegistration.addAll(response.body().getListOfCars().getListCars());
                        // Every row, including earlier pages, is reformatted: dashes are stripped,
                        // then one dash goes after the third character, e.g. "51-A12345" becomes
                        // "51A12345" then "51A-12345". Stripping first means rows that already
                        // have the dash come out unchanged.
                        for (int i = 0; i < mListCarRegistration.size(); i++) {
                            mListCarRegistration.get(i).setRegisterNo(mListCarRegistration.get(i).getRegisterNo().replace("-", ""));
                            mListCarRegistration.get(i).setRegisterNo(mListCarRegistration.get(i).getRegisterNo().substring(0, 3) + "-" + mListCarRegistration.get(i).getRegisterNo().substring(3));
                        }
                        mAdapter.notifyDataSetChanged();
                        // The total comes from the local CarManager counts, while the right-hand
                        // figure is the count returned by the server.
                        mPaymentRegistrationView.getmTxtTotal().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.total_car) + ": <b>" + CarManager.countCarsByStatuses().get(0) + "</b>"));
                        mPaymentRegistrationView.getmTxtRight().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.payment_activated) + ": <b>" + response.body().getListOfCars().getCount() + "</b>"));
                        mPaymentRegistrationView.getmTxtNoData().setVisibility(View.GONE);
                        mPaymentRegistrationView.getmListCarRegistrion().setVisibility(View.VISIBLE);

                    } else if (mListCarRegistration == null || mListCarRegistration.size() == 0) {
                        mPaymentRegistrationView.getmTxtNoData().setVisibility(View.VISIBLE);
                        mPaymentRegistrationView.getmListCarRegistrion().setVisibility(View.GONE);
                        mPaymentRegistrationView.getmTxtTotal().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.total_car) + ": <b>0</b>"));
                    }
                } else {
                    // An unsuccessful status or a missing body takes the same path as a network
                    // failure.
                    callApiFailed();
                }
            }

            @Override
            public void onFailure(Call<ListCarPaymentResponse> call, Throwable t) {
                if (!isAdded()) return;
                callApiFailed();
            }
        });
    }

    /**
     * Shared failure handling for all requests; it restores paging state, warns the user and shows
     * the empty state if nothing is loaded.
     */
    public void callApiFailed() {
        if (mPaymentRegistrationView.getmSwipeLayout().isRefreshing())
            mPaymentRegistrationView.getmSwipeLayout().setRefreshing(false);

        // Rolls back a failed load-more: with mPage 3 failing, mPage returns to 2 and
        // mCurrentItems is set to 5, so the next scroll requests page 3 again. The placeholder row
        // is removed as well.
        if (isLoadMore) {
            mPage--;
            mCurrentItems = 5;
            isLoadMore = false;
            mPaymentRegistrationView.getmSwipeLayout().setEnabled(true);
            mListCarRegistration.remove(mListCarRegistration.size() - 1);
            mAdapter.notifyItemRemoved(mListCarRegistration.size());
        }

        // With no connection the network alert is shown, otherwise a generic load error.
        if (!NetworkUtil.isNetworkConnected(getActivity()))
            ViewUtil.showNetWorkAlertDialog(getActivity());
        else ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.load_error));

        ViewUtil.showProgressLoading(PaymentRegistrationFragment.this, false);

        // Only an empty list switches to the no-data view; rows loaded earlier stay on screen
        // after a failed page.
        if (mListCarRegistration == null || mListCarRegistration.size() == 0) {
            mPaymentRegistrationView.getmTxtNoData().setVisibility(View.VISIBLE);
            mPaymentRegistrationView.getmListCarRegistrion().setVisibility(View.GONE);
            mPaymentRegistrationView.getmTxtTotal().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.total_car) + ": <b>0</b>"));
        }
    }

    public void loadMore() {
        // Removes the old listener so that only one listener triggers page loads.
        if (mScrollListener != null)
            mPaymentRegistrationView.getmListCarRegistrion().removeOnScrollListener(mScrollListener);
        mPaymentRegistrationView.getmListCarRegistrion().addOnScrollListener(mScrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mPaymentRegistrationView.getmListCarRegistrion().getLayoutManager()) {
            @Override
            public void onLoadMore(final int page, int totalItemCount) {
                // Requires a full last batch and enough rows for the current page; e.g. with mPage
                // 2 and 10 rows, 10 >= 2*5-1 = 9, so page 3 is requested.
                if (mCurrentItems == 5 && totalItemCount >= mPage * 5 - 1) {
                    isLoadMore = true;
                    // The null row is the loading placeholder; swipe is disabled so a refresh
                    // cannot clear the list while it is pending.
                    mListCarRegistration.add(null);
                    mPaymentRegistrationView.getmSwipeLayout().setEnabled(false);
                    mAdapter.notifyItemInserted(mListCarRegistration.size() - 1);
                    mPage++;
                    // mPage was already incremented, so this requests the next page with the
                    // trimmed search text.
                    apiLoadListCarRegistration(mPaymentRegistrationView.getmSearchView().getmEdtSearch().getText().toString().trim());
                }
            }

            @Override
            public boolean isPullToRefresh() {
                // Tells the listener whether a pull-to-refresh is in progress.
                return mPaymentRegistrationView.getmSwipeLayout().isRefreshing();
            }

            @Override
            public boolean isNetworkConected() {
                // Tells the listener whether the device has a network connection.
                return NetworkUtil.isNetworkConnected(getContext());
            }
        });
    }
}
