/*
 * Shows the vehicles that have lost signal and filters them on the device by register number.
 * configureDataIfNeed builds the list view, sends one POST request with the user's access token
 * and group id, and attaches an endless-scroll listener. Each response is reformatted into
 * mTotalLostSignals, and the filtered subset goes into mShownLostSignals, which the adapter
 * renders. Pull-to-refresh, clearing the search and picking a suggestion reset the page and load
 * flags before they refetch or refilter. Every request ends in callApiSuccess or callApiFailed,
 * which clear the progress and loading state and choose between the list and the no-data text.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.Customer.Customer;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.GetLostSignalsCar.GetLostSignalRequest;
import com.jalrolix.vtrackingv2.model.vos.GetLostSignalsCar.GetLostSignalsResponse;
import com.jalrolix.vtrackingv2.model.vos.GetLostSignalsCar.LostSignalItem;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.StringUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.LostSignalsAdapter;
import com.jalrolix.vtrackingv2.view.views.WarningRunOutOfMoneyView;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class LostSignalsCarsFragment extends BaseFragment {

    public static final String TAG = WarningRunOutOfMoneyFragment.class.getName();
    /**
     * Supplies the toolbar, search view, swipe layout, list, counters and no-data text that every
     * method here reads through its getters.
     */
    private WarningRunOutOfMoneyView mLostSignalsCarsFragmentView;

    private LostSignalsAdapter mLostSignalAdapter;
    /**
     * Holds every item from the last successful response after the register numbers are
     * reformatted, and is cleared at the start of each request.
     */
    private ArrayList<LostSignalItem> mTotalLostSignals = new ArrayList<>();
    /**
     * Is the same list instance the adapter was built with, so it is changed in place and each
     * change is followed by a notify call; during paging its last entry may be a null placeholder.
     */
    private ArrayList<LostSignalItem> mShownLostSignals = new ArrayList<>();
    /**
     * Starts at 1, is reset to 1 by refresh and search, goes up by one per load-more and down by
     * one when a load-more fails; it is read only by the scroll threshold, not sent in the
     * request.
     */
    private int mPage = 1;
    /**
     * The progress overlay is shown only while this is true; any response sets it to false.
     */
    private boolean isFirstLoad = true;
    /**
     * Set by the scroll listener; it decides whether the shown list survives a new request and
     * whether a trailing placeholder must be removed.
     */
    private boolean isLoadMore;
    private String mKey = "";
    private RechareAndRequestUnblockDialogFragment mRechareAndRequestUnblockDialogFragment;
    private ConfirmRequestUnblockDialogFragment mConfirmRequestUnblockDialogFragment;
    private int mCount = 0;
    int mType;
    private Customer mCustomer;
    private int mPosition;
    private boolean isCustomerDetail = false;
    private String mCustomerText;
    /**
     * Size of the last response list; paging is only attempted when it equals 5.
     */
    private int mCurrentItems = 0;
    /**
     * True from the start of a first-load request until either callback runs; read through
     * isLoading().
     */
    private boolean isLoading = false;
    /**
     * Kept so that loadMore can detach the listener it added before.
     */
    private EndlessRecyclerViewScrollListener mScrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus never holds this fragment after it
        // is destroyed.
        GlobalBus.getBus().register(this);
    }

    /**
     * The Bundle is empty, so configureDataIfNeed reads type and position as 0 and finds no
     * customer unless a caller adds arguments.
     */
    public static LostSignalsCarsFragment newInstance() {

        Bundle args = new Bundle();

        LostSignalsCarsFragment fragment = new LostSignalsCarsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getFragmentView() {
        mLostSignalsCarsFragmentView = new WarningRunOutOfMoneyView(getActivity());
        return mLostSignalsCarsFragmentView;
    }

    @Override
    public void configureDataIfNeed() {

        // "type" is handed to the adapter, and "key_customer" is parsed from JSON into a Customer
        // only when present.
        if (getArguments() != null) {
            this.mType = getArguments().getInt("type");
            this.mPosition = getArguments().getInt("position");
            mCustomerText = getArguments().getString("key_customer");
            if (mCustomerText != null) {
                this.mCustomer = new Gson().fromJson(mCustomerText, Customer.class);
            }
        }

        mLostSignalsCarsFragmentView.getmToolbar().setTitleText(getResources().getString(R.string.car_signal_lost_title));

        mLostSignalsCarsFragmentView.getmLayoutLoading().setVisibility(View.GONE);

        // The adapter must exist before apiGetListLostSignals runs, because that method calls
        // notifyDataSetChanged on it.
        mLostSignalAdapter = new LostSignalsAdapter(getContext(), mShownLostSignals, mType);

        mLostSignalsCarsFragmentView.getmListItem().setAdapter(mLostSignalAdapter);

        apiGetListLostSignals();

        loadMore(mKey);

        mLostSignalsCarsFragmentView.getmSwipeLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));

        mLostSignalsCarsFragmentView.getmSwipeLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isLoadMore is false here, so the request clears the shown list before fetching
                // page 1 again.
                mPage = 1;
                apiGetListLostSignals();
                loadMore(mKey);
            }
        });

        mLostSignalsCarsFragmentView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                getFragmentManager().popBackStack();
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onRightClick() {

            }
        });
        mLostSignalsCarsFragmentView.getmSearchView().setSearchClearListener(new CarSearchAutocompletedView.OnSearchClearListener() {
            @Override
            public void onClearSearch() {
                // Clears the shown list and refills it with every cached item, since an empty
                // string matches all register numbers; no request is sent.
                mPage = 1;
                isLoadMore = false;
                isFirstLoad = true;
                filterCars("");
                loadMore(mKey);
            }
        });
        mLostSignalsCarsFragmentView.getmSearchView().setListener(new CarSearchAutocompletedView.OnCarSearchListener() {
            @Override
            public void onItemClick(String car) {
                mLostSignalsCarsFragmentView.getmSearchView().getmEdtSearch().clearFocus();
                isLoadMore = false;
                // Picking a suggestion filters the cached data with the chosen text and sends no
                // request.
                mKey = car;
                isFirstLoad = true;
                mPage = 1;
                filterCars(car);
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onExitClick() {

            }
        });

    }

    /**
     * Keeps the cached items whose register number, trimmed and lower-cased, contains the trimmed
     * and lower-cased query; for example, "30a" matches "30A-12345". The total label comes from
     * CarManager.countCarsByStatuses().get(0), and the lost label from the filtered size.
     */
    private void filterCars(String s) {
        mShownLostSignals.clear();
        mLostSignalAdapter.notifyDataSetChanged();
        ArrayList<LostSignalItem> mFilterCars = new ArrayList<>();
        for (int i = 0; i < mTotalLostSignals.size(); i++) {
            if (mTotalLostSignals.get(i).getRegisterNo().trim().toLowerCase().contains(s.trim().toLowerCase())) {
                mFilterCars.add(mTotalLostSignals.get(i));
            }
        }
        mShownLostSignals.addAll(mFilterCars);
        mLostSignalAdapter.notifyDataSetChanged();
        if (mShownLostSignals.size() == 0) {
            mLostSignalsCarsFragmentView.getmTextNodata().setVisibility(View.VISIBLE);
            mLostSignalsCarsFragmentView.getmListItem().setVisibility(View.GONE);
        } else {
            mLostSignalsCarsFragmentView.getmTextNodata().setVisibility(View.GONE);
            mLostSignalsCarsFragmentView.getmListItem().setVisibility(View.VISIBLE);
        }
        // This overwrites any count set earlier, so the lost-signal label always shows the
        // filtered size.
        mCount = mShownLostSignals.size();
        mLostSignalsCarsFragmentView.getmTextTotal().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.total_car) + ": <b>"
                + String.valueOf(CarManager.countCarsByStatuses().get(0))+"</b>"));
        mLostSignalsCarsFragmentView.getmTxtCarLost().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.car_signal_lost) + ": <b>"+mCount+"</b>"));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }


    /**
     * Clears the cache, and also the shown list unless a load-more is running, then disables the
     * search field until a callback re-enables it.
     */
    private void apiGetListLostSignals() {
        mTotalLostSignals.clear();
        if (!isLoadMore) {
            mShownLostSignals.clear();
            mLostSignalAdapter.notifyDataSetChanged();
        }
        mLostSignalsCarsFragmentView.getmSearchView().getmEdtSearch().setEnabled(false);
        if (isFirstLoad) {
            isLoading = true;
            ViewUtil.showProgressLoading(this, true);
        }

        GetLostSignalRequest getWarningRunOutOfMoneyRequest = new GetLostSignalRequest(
                AccountManager.getAccessToken(),
                AccountManager.getCurrentUser(getContext()).getGroupID()
        );

        String mRequestDataWarningRunOutOfMoneyRequest = new Gson().toJson(getWarningRunOutOfMoneyRequest);
        RequestBody mRequestBodyWarningRunOutOfMoneyRequest = RequestBody
                .create(MediaType.parse("application/json"), mRequestDataWarningRunOutOfMoneyRequest);
        BaseRequest.primaryEndPointVTracking().getLostSignalsCar(mRequestBodyWarningRunOutOfMoneyRequest).enqueue(new AppCallback<GetLostSignalsResponse>(getActivity()) {
            @Override
            public void onResponse(Call<GetLostSignalsResponse> call, Response<GetLostSignalsResponse> response) {
                super.onResponse(call, response);
                // The callback can arrive after the fragment is detached, and touching views or
                // resources then would fail, so it stops here.
                if (!isAdded()) {
                    return;
                }
                mLostSignalsCarsFragmentView.getmSearchView().getmEdtSearch().setEnabled(true);
                callApiSuccess(response);
            }

            @Override
            public void onFailure(Call<GetLostSignalsResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                mLostSignalsCarsFragmentView.getmSearchView().getmEdtSearch().setEnabled(true);
                callApiFailed();

            }


        });

    }

    /**
     * Runs only while the fragment is attached; it drops the loading flags, hides the progress
     * overlay and turns search back on in an OpenSuperviseFragment parent before handling the
     * body.
     */
    public void callApiSuccess(Response<GetLostSignalsResponse> response) {
        if (!isAdded()) {
            return;
        }
        isLoading = false;
        isFirstLoad = false;
        if (getParentFragment() instanceof OpenSuperviseFragment) {
            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
        }
        ViewUtil.showProgressLoading(LostSignalsCarsFragment.this, false);
        mLostSignalsCarsFragmentView.getmTextTotal().setVisibility(View.VISIBLE);

        if (response.isSuccessful() && response.body() != null && response.body().getListTransport() != null) {
            mTotalLostSignals.addAll(response.body().getListTransport());

            // Normalize register numbers to the "XXX-..." form
            for (int i=0;i<mTotalLostSignals.size();i++){
                // After the hyphens are removed, a dash goes in after the third character:
                // "30A12345" and "30-A1-2345" both become "30A-12345". Each number needs at least
                // three characters left.
                mTotalLostSignals.get(i).setRegisterNo(mTotalLostSignals.get(i).getRegisterNo().replace("-",""));
                mTotalLostSignals.get(i).setRegisterNo(mTotalLostSignals.get(i).getRegisterNo().substring(0,3)+"-"+mTotalLostSignals.get(i).getRegisterNo().substring(3));
            }

            // A load-more added a null placeholder at the end, which is removed here, and the
            // swipe layout that was disabled while paging is turned back on.
            if (isLoadMore) {
                isLoadMore = false;
                // Handle loading or pull to refresh
                mLostSignalsCarsFragmentView.getmSwipeLayout().setEnabled(true);
                if (mShownLostSignals.size() > 0) {
                    mShownLostSignals.remove(mShownLostSignals.size() - 1);
                    mLostSignalAdapter.notifyItemRemoved(mShownLostSignals.size());
                }
            } else {
                // Handle loading or pull to refresh

                if (mLostSignalsCarsFragmentView.getmSwipeLayout().isRefreshing())
                    mLostSignalsCarsFragmentView.getmSwipeLayout().setRefreshing(false);
                // A first load or a refresh replaces the shown list completely.
                mShownLostSignals.clear();
                mLostSignalAdapter.notifyDataSetChanged();
            }

            // Xử lý real time tìm kiếm trên tập tổng
            if (response.body().getListTransport() == null) {
                mCount = 0;
                mLostSignalsCarsFragmentView.getmTextNodata().setVisibility(View.VISIBLE);
                mLostSignalsCarsFragmentView.getmListItem().setVisibility(View.GONE);
            } else {
                // The server total set here is replaced by the filtered size inside filterCars.
                mCount = response.body().getTotal();
                // In the non-load-more branch the refresh indicator was already stopped above, so
                // this check passes there.
                if (!mLostSignalsCarsFragmentView.getmSwipeLayout().isRefreshing()) {
                    // Refilters with whatever is in the search field, so new data still respects a
                    // query that is already typed.
                    filterCars(mLostSignalsCarsFragmentView.getmSearchView().getmEdtSearch().getText().toString().trim());
                    mCurrentItems = response.body().getListTransport().size();

                    if (mShownLostSignals.size() == 0) {
                        mLostSignalsCarsFragmentView.getmTextNodata().setVisibility(View.VISIBLE);
                        mLostSignalsCarsFragmentView.getmListItem().setVisibility(View.GONE);
                    } else {
                        mLostSignalsCarsFragmentView.getmTextNodata().setVisibility(View.GONE);
                        mLostSignalsCarsFragmentView.getmListItem().setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            mTotalLostSignals.clear();
            // An unsuccessful status, a null body or a null list are all handled like a network
            // failure.
            callApiFailed();
        }
    }

    /**
     * Runs only while the fragment is attached; it stops the refresh indicator and the progress
     * overlay and falls back to the no-data view when nothing is shown.
     */
    public void callApiFailed() {
        if (!isAdded()) {
            return;
        }
        isLoading = false;
        if (getParentFragment() instanceof OpenSuperviseFragment) {
            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
        }
        if (mLostSignalsCarsFragmentView.getmSwipeLayout().isRefreshing())
            mLostSignalsCarsFragmentView.getmSwipeLayout().setRefreshing(false);

        if (isLoadMore && mShownLostSignals.size() > 0) {
            // Undoes the increment from onLoadMore, so the next scroll is checked against the same
            // threshold.
            mPage--;

            // Handle loading or pull to refresh
            mLostSignalsCarsFragmentView.getmSwipeLayout().setEnabled(true);
            isLoadMore = false;
            mShownLostSignals.remove(mShownLostSignals.size() - 1);

            mLostSignalAdapter.notifyItemRemoved(mShownLostSignals.size());

        }

        // An empty list here means nothing to show, so the counter is zeroed and the no-data text
        // replaces the list.
        if (mShownLostSignals == null || mShownLostSignals.size() == 0) {
            mCount = 0;
            // Hiển thị view không có dữ liệu
            mLostSignalsCarsFragmentView.getmTextNodata().setVisibility(View.VISIBLE);
            mLostSignalsCarsFragmentView.getmListItem().setVisibility(View.GONE);
        }
        ViewUtil.showProgressLoading(LostSignalsCarsFragment.this, false);

        isFirstLoad = false;
    }

    /**
     * The key argument is not read by the listener; only the fields are.
     */
    public void loadMore(String key) {
        // Each call replaces the scroll listener that an earlier call added.
        if (mScrollListener != null) {
            mLostSignalsCarsFragmentView.getmListItem().removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLostSignalsCarsFragmentView.getmListItem().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Pages only when the last response held exactly 5 items and the list holds at
                // least mPage*5-1 rows: with mPage 1 the threshold is 4, and with mPage 2 it is 9.
                if (mCurrentItems == 5) {
                    if (totalItemsCount >= (mPage * 5) - 1) {
                        isLoadMore = true;
                        // Handle loading or pull to refresh
                        mLostSignalsCarsFragmentView.getmSwipeLayout().setEnabled(false);
                        // A null entry is added as a placeholder row; callApiSuccess or
                        // callApiFailed removes it when the request finishes.
                        mShownLostSignals.add(null);
                        mLostSignalAdapter.notifyItemInserted(mShownLostSignals.size() - 1);
                        mPage++;
                        apiGetListLostSignals();
                    }
                }
            }

            @Override
            public boolean isPullToRefresh() {
                // Lets the listener know when a pull-to-refresh is in progress.
                return mLostSignalsCarsFragmentView.getmSwipeLayout().isRefreshing();
            }

            @Override
            public boolean isNetworkConected() {
                // Shows the network alert when offline and returns the connectivity state, which
                // is checked a second time.
                if (!NetworkUtil.isNetworkConnected(getContext())) {
                    ViewUtil.showNetWorkAlertDialog(getContext());
                }

                return NetworkUtil.isNetworkConnected(getContext());
            }
        };
        mLostSignalsCarsFragmentView.getmListItem().addOnScrollListener(mScrollListener);
    }

    /**
     * True while a first-load request is still waiting for a response.
     */
    public boolean isLoading() {
        return isLoading;
    }
}
