/*
 * Shows a paged, searchable list of SIM status entries loaded from the server, in one of two modes
 * chosen by the "type" argument. With type 1, tapping a row opens an unblock-request detail page;
 * with any other type, tapping a row opens a recharge dialog. configureDataIfNeed reads the
 * arguments, wires the listeners and starts the first load. apiGetListWarning posts the request,
 * and each callback hands the reply to callApiSuccess or callApiFailed, which rebuild or extend
 * mLstSimStatuses, the list the adapter shows. loadMore attaches a scroll listener that appends a
 * null placeholder, advances mPage and requests the next page, while the Otto bus carries counts
 * out and refresh, search and row-removal requests in.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.ApiUrl;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.Customer.Customer;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.Recharge.RechargeRequest;
import com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.LstSimStatus;
import com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.RequestToUnblockByCustomerRequest;
import com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.RequestToUnblockRequest;
import com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.RequestToUnblockResponse;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.RechargeResponse;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.StringUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.WarningRunOutOfMoneyAdapter;
import com.jalrolix.vtrackingv2.view.views.WarningRunOutOfMoneyView;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * mLstSimStatuses is handed to the adapter by reference, so each change to it below is followed by
 * an adapter notify call to keep the rows in step.
 */
public class WarningRunOutOfMoneyFragment extends BaseFragment {
    public static final String TAG = WarningRunOutOfMoneyFragment.class.getName();
    /**
     * Root view created in getFragmentView; configureDataIfNeed and every later method reach the
     * UI through it, so it must be set before they run.
     */
    private WarningRunOutOfMoneyView mRequestToUnblockView;
    /**
     * True while a next-page request is outstanding and its null placeholder sits at the end of
     * mLstSimStatuses; callApiSuccess and callApiFailed check it to remove that placeholder and
     * re-enable pull-to-refresh.
     */
    private boolean isLoadMore;
    private WarningRunOutOfMoneyAdapter mWarningRunOutOfMoneyAdapter;
    /**
     * Backing list shared with the adapter. It can hold a trailing null placeholder during a
     * next-page load and, in customer detail mode, a header entry built from mCustomer at index 0.
     */
    private ArrayList<LstSimStatus> mLstSimStatuses = new ArrayList<>();
    /**
     * One-based page number sent with each list request. It is reset to 1 on refresh or a new
     * search, incremented just before a next-page request, and decremented again if that request
     * fails.
     */
    private int mPage = 1;
    /**
     * When true, the next list request shows the blocking progress overlay and sets isLoading;
     * both reply handlers clear it.
     */
    private boolean isFirstLoad = true;
    /**
     * Key passed to apiGetListWarning; in customer detail mode it holds the customer's group id.
     */
    private String mKey = "";
    /**
     * Total reported by the server, shown in the total label or posted to the admin counter, and
     * lowered locally after a successful recharge or unblock.
     */
    private int mCount = 0;
    /**
     * Set only for admins opened with a customer argument; it switches requests to the by-customer
     * endpoints, adds the header entry and hides search and total.
     */
    private boolean isCustomerDetail = false;
    private RechareAndRequestUnblockDialogFragment mRechareAndRequestUnblockDialogFragment;
    private ConfirmRequestUnblockDialogFragment mConfirmRequestUnblockDialogFragment;
    /**
     * Size of the last page received; onLoadMore fetches another page only when it equals 5, so a
     * shorter page stops further paging.
     */
    private int mCurrentItems = 0;
    private Customer mCustomer;
    private String mCustomerText;
    /**
     * Position argument from newInstance, sent back out in the updateListAfterUnblockAdmin event.
     */
    private int mPosition;
    /**
     * Reported through isLoading(); set only for first-load requests and cleared when their reply
     * is handled.
     */
    private boolean isLoading = false;
    /**
     * Current endless-scroll listener, kept so loadMore can detach it before attaching a new one;
     * otherwise repeated loads would stack listeners that each request the next page.
     */
    private EndlessRecyclerViewScrollListener mScrollListener;
    /**
     * 1 selects unblock-request mode; any other value selects the low-balance warning mode with
     * recharge.
     */
    int mType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; while registered, the @Subscribe methods below
        // receive bus events.
        GlobalBus.getBus().register(this);
    }

    /**
     * Plain list mode; with no customer argument, configureDataIfNeed never enters customer detail
     * mode.
     */
    public static WarningRunOutOfMoneyFragment newInstance(int type) {
        WarningRunOutOfMoneyFragment fragment = new WarningRunOutOfMoneyFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * List for one customer: the customer string is a Customer serialized as JSON and parsed back
     * with Gson in configureDataIfNeed, and position is echoed in the updateListAfterUnblockAdmin
     * event.
     */
    public static WarningRunOutOfMoneyFragment newInstance(int type, String customer, int position) {
        WarningRunOutOfMoneyFragment fragment = new WarningRunOutOfMoneyFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("position", position);
        args.putString("key_customer", customer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getFragmentView() {
        // Assigns the field while returning the view, so the rest of the class works on the same
        // instance that is displayed.
        return mRequestToUnblockView = new WarningRunOutOfMoneyView(getActivity());
    }

    @Override
    public void configureDataIfNeed() {
        // Bundle.getInt returns 0 for a missing key, so the single-argument factory leaves
        // mPosition at 0, and a missing type falls into warning mode.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mPosition = getArguments().getInt("position");
            mCustomerText = getArguments().getString("key_customer");
            if (mCustomerText != null) {
                // Customer detail mode later reads mCustomer.getGroupId, so it depends on this
                // parse.
                mCustomer = new Gson().fromJson(mCustomerText, Customer.class);
            }
        }

        mRequestToUnblockView.getmLayoutLoading().setVisibility(View.GONE);
        mWarningRunOutOfMoneyAdapter = new WarningRunOutOfMoneyAdapter(getContext(), mLstSimStatuses, mType);
        mRequestToUnblockView.getmListItem().setAdapter(mWarningRunOutOfMoneyAdapter);
        // There are three layouts. An admin without a customer loses the header; an admin with a
        // customer gets customer detail mode with a card background and a mode-specific title; a
        // non-admin keeps search and total and gets a mode-specific title.
        if (AccountManager.isAdmin()) {
            if (mCustomerText == null) {
                mRequestToUnblockView.getmLayoutHeader().setVisibility(View.GONE);
            } else {
                mRequestToUnblockView.getmSearchView().setVisibility(View.GONE);
                mRequestToUnblockView.getmTextTotal().setVisibility(View.GONE);
                mRequestToUnblockView.getmListItem().setBackground(getResources().getDrawable(R.drawable.bg_corner_white_shadow));
                if (mType == 1)
                    mRequestToUnblockView.getmToolbar().setTitleText(getResources().getString(R.string.support_open_supervise));
                else mRequestToUnblockView.getmToolbar().setTitleText(getResources().getString(R.string.warning_is_running_out_of_money_title));
                // The group id becomes the fixed key sent to the by-customer endpoints for every
                // page of this customer's list.
                mKey = String.valueOf(mCustomer.getGroupId());
                isCustomerDetail = true;
            }
        } else {
            if (mType == 1)
                mRequestToUnblockView.getmToolbar().setTitleText(getResources().getString(R.string.request_to_unblock_mornitoring_tilte));
            else mRequestToUnblockView.getmToolbar().setTitleText(getResources().getString(R.string.warning_is_running_out_of_money_title));
        }

        mWarningRunOutOfMoneyAdapter.setOnItemClickListener(new WarningRunOutOfMoneyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // The navigation target depends on where this fragment is nested. In customer
                // detail mode the parent is taken to be SupportFragment; otherwise a
                // SupportFragment grandparent or a WarningFragment parent is used, and if neither
                // matches the tap does nothing. The row travels as JSON with its position.
                if (mType == 1) {
                    ViewUtil.hideKeyboard(getActivity());
                    if (isCustomerDetail) {
                        ((SupportFragment) getParentFragment()).gotoSuportDetailPage(RequestToUnblockDetailFragment.newInstance(new Gson().toJson(mLstSimStatuses.get(position)), position));
                    } else if (getParentFragment().getParentFragment() instanceof SupportFragment) {
                        ((SupportFragment) getParentFragment().getParentFragment()).gotoSuportDetailPage(RequestToUnblockDetailFragment.newInstance(new Gson().toJson(mLstSimStatuses.get(position)), position));
                    } else if (getParentFragment() instanceof WarningFragment) {
                        ((WarningFragment) getParentFragment()).gotoServiceDetailPage(RequestToUnblockDetailFragment.newInstance(new Gson().toJson(mLstSimStatuses.get(position)), position));
                    }
                } else {
                    // Warning mode: a recharge dialog is opened for the tapped row, identified by
                    // its register number.
                    FragmentManager fragmentManager = getActivity().getFragmentManager();
                    // A new dialog is built only when no earlier one is currently showing, so
                    // quick repeated taps do not stack dialogs.
                    if (!(mRechareAndRequestUnblockDialogFragment != null && mRechareAndRequestUnblockDialogFragment.getDialog() != null && mRechareAndRequestUnblockDialogFragment.getDialog().isShowing())) {
                        mRechareAndRequestUnblockDialogFragment
                                = RechareAndRequestUnblockDialogFragment.newInstance(
                                new RechareAndRequestUnblockDialogFragment.DialogClickListener() {
                                    @Override
                                    public void onPositiveClick(String mAmount, String mCaptcha) {
                                        // Both amount and captcha must be non-blank after
                                        // trimming. The SIM comes from the tapped row, and its
                                        // position is passed along so a successful recharge can
                                        // remove that row.
                                        if (!"".equals(mAmount.trim()) && !"".equals(mCaptcha.trim())) {
                                            //Call service recharge
                                            apiRecharge(mAmount, mCaptcha, mLstSimStatuses.get(position).getSim(), position);
                                            ViewUtil.hideKeyboard(getActivity());
                                        } else {
                                            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.required_information));
                                        }
                                    }
                                }, 2, mLstSimStatuses.get(position).getRegisterNo());
                        mRechareAndRequestUnblockDialogFragment.show(fragmentManager, "");
                    }
                }
            }


            @Override
            public void onLastItemReach() {
                // Reaching the last row only raises a network alert when offline; the actual
                // paging is done by the listener attached in loadMore.
                if (!NetworkUtil.isNetworkConnected(getContext())) {
                    ViewUtil.showNetWorkAlertDialog(getContext());
                }
            }
        });
        // Initial fetch, then the scroll listener is attached; the refresh, clear and search
        // handlers repeat this same pair.
        apiGetListWarning(mKey);
        loadMore(mKey);
        mRequestToUnblockView.getmSwipeLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        mRequestToUnblockView.getmSwipeLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 but leaves isFirstLoad alone, so the swipe
                // spinner shows instead of the overlay; callApiSuccess or callApiFailed stops the
                // spinner.
                mPage = 1;
                apiGetListWarning(mKey);
                loadMore(mKey);
            }
        });

        mRequestToUnblockView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // Leaves this screen and hides any open keyboard.
                getFragmentManager().popBackStack();
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onRightClick() {

            }
        });
        mRequestToUnblockView.getmSearchView().setSearchClearListener(new CarSearchAutocompletedView.OnSearchClearListener() {
            @Override
            public void onClearSearch() {
                // Clearing the search keeps mKey but resets paging and sets isFirstLoad so the
                // progress overlay shows again.
                mPage = 1;
                isLoadMore = false;
                isFirstLoad = true;
                apiGetListWarning(mKey);
                loadMore(mKey);
            }
        });
        mRequestToUnblockView.getmSearchView().setListener(new CarSearchAutocompletedView.OnCarSearchListener() {
            @Override
            public void onItemClick(String key) {
                // Stores the chosen key, restarts at page 1 with the overlay and hides the
                // keyboard.
                mRequestToUnblockView.getmSearchView().getmEdtSearch().clearFocus();
                isLoadMore = false;
                mKey = key;
                isFirstLoad = true;
                mPage = 1;
                apiGetListWarning(mKey);
                loadMore(mKey);
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onExitClick() {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * api get list request to unblock
     */
    private void apiGetListWarning(String plate) {
        // The search box stays disabled until the reply arrives, and each callback re-enables it,
        // so a new search cannot start mid-request.
        mRequestToUnblockView.getmSearchView().getmEdtSearch().setEnabled(false);

        // Only first loads show the overlay and set isLoading; next-page loads rely on the
        // placeholder, and refreshes rely on the swipe spinner.
        if (isFirstLoad) {
            isLoading = true;
            ViewUtil.showProgressLoading(this, true);
        }
        if (getParentFragment() instanceof OpenSuperviseFragment) {
            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(false);
        }
        // In customer detail mode the plate argument is sent as the key to the by-customer
        // endpoints; in normal mode the text in the search box is sent instead.
        if (isCustomerDetail) {
            RequestToUnblockByCustomerRequest mRequestToUnblockRequest = new RequestToUnblockByCustomerRequest(AccountManager.getAccessToken(), plate, mPage);
            String json = new Gson().toJson(mRequestToUnblockRequest);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            // mType picks the lock-list or the warning-list endpoint. All four callbacks below
            // re-enable search and then delegate in the same way.
            if (mType == 1)
                BaseRequest.primaryEndPointVTracking().getListRequestToUnblockByCustomer("GetLockTransportListByTenant", body).enqueue(new AppCallback<RequestToUnblockResponse>(getActivity()) {
                    @Override
                    public void onResponse(Call<RequestToUnblockResponse> call, Response<RequestToUnblockResponse> response) {
                        super.onResponse(call, response);
                        mRequestToUnblockView.getmSearchView().getmEdtSearch().setEnabled(true);
                        if (getParentFragment() instanceof OpenSuperviseFragment) {
                            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
                        }
                        callApiSuccess(response);

                    }

                    @Override
                    public void onFailure(Call<RequestToUnblockResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        mRequestToUnblockView.getmSearchView().getmEdtSearch().setEnabled(true);
                        if (getParentFragment() instanceof OpenSuperviseFragment) {
                            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
                        }
                        callApiFailed();
                    }
                });
            else
                BaseRequest.primaryEndPointVTracking().getListWarningByCustomer("GetWarningTransportListByTenant", body).enqueue(new AppCallback<RequestToUnblockResponse>(getActivity()) {
                    @Override
                    public void onResponse(Call<RequestToUnblockResponse> call, Response<RequestToUnblockResponse> response) {
                        super.onResponse(call, response);
                        mRequestToUnblockView.getmSearchView().getmEdtSearch().setEnabled(true);
                        if (getParentFragment() instanceof OpenSuperviseFragment) {
                            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
                        }
                        callApiSuccess(response);

                    }

                    @Override
                    public void onFailure(Call<RequestToUnblockResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        mRequestToUnblockView.getmSearchView().getmEdtSearch().setEnabled(true);
                        if (getParentFragment() instanceof OpenSuperviseFragment) {
                            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
                        }
                        callApiFailed();
                    }
                });
        } else {
            // Built from the trimmed search box text and the current mPage.
            RequestToUnblockRequest mRequestToUnblockRequest = new RequestToUnblockRequest(AccountManager.getAccessToken(), mRequestToUnblockView.getmSearchView().getmEdtSearch().getText().toString().trim(), mPage);
            String json = new Gson().toJson(mRequestToUnblockRequest);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            if (mType == 1)
                BaseRequest.primaryEndPointVTracking().getListRequestToUnblock(ApiUrl.GET_LIST_REQUEST_TO_UNBLOCK, body).enqueue(new AppCallback<RequestToUnblockResponse>(getActivity()) {
                    @Override
                    public void onResponse(Call<RequestToUnblockResponse> call, Response<RequestToUnblockResponse> response) {
                        super.onResponse(call, response);
                        mRequestToUnblockView.getmSearchView().getmEdtSearch().setEnabled(true);
                        if (getParentFragment() instanceof OpenSuperviseFragment) {
                            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
                        }
                        callApiSuccess(response);

                    }

                    @Override
                    public void onFailure(Call<RequestToUnblockResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        mRequestToUnblockView.getmSearchView().getmEdtSearch().setEnabled(true);
                        if (getParentFragment() instanceof OpenSuperviseFragment) {
                            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
                        }
                        callApiFailed();
                    }
                });
            else
                BaseRequest.primaryEndPointVTracking().getListWarning(ApiUrl.GET_LIST_WARNING, body).enqueue(new AppCallback<RequestToUnblockResponse>(getActivity()) {
                    @Override
                    public void onResponse(Call<RequestToUnblockResponse> call, Response<RequestToUnblockResponse> response) {
                        super.onResponse(call, response);
                        mRequestToUnblockView.getmSearchView().getmEdtSearch().setEnabled(true);
                        if (getParentFragment() instanceof OpenSuperviseFragment) {
                            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
                        }
                        callApiSuccess(response);

                    }

                    @Override
                    public void onFailure(Call<RequestToUnblockResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        mRequestToUnblockView.getmSearchView().getmEdtSearch().setEnabled(true);
                        if (getParentFragment() instanceof OpenSuperviseFragment) {
                            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
                        }
                        callApiFailed();
                    }
                });
        }


    }

    /**
     * Reply handler shared by all four list endpoints.
     */
    public void callApiSuccess(Response<RequestToUnblockResponse> response) {
        // Replies that arrive after the fragment is detached are dropped, since the view and
        // resources can no longer be used.
        if (!isAdded()) return;
        isLoading = false;
        if (getParentFragment() instanceof OpenSuperviseFragment) {
            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
        }
        ViewUtil.showProgressLoading(this, false);
        mRequestToUnblockView.getmTextTotal().setVisibility(View.VISIBLE);
        if (response.isSuccessful() && response.body() != null) {
            // For a next page, the trailing null placeholder is removed before appending, so the
            // new items follow the last real row.
            if (isLoadMore) {
                isLoadMore = false;
                mRequestToUnblockView.getmSwipeLayout().setEnabled(true);
                mLstSimStatuses.remove(mLstSimStatuses.size() - 1);
                mWarningRunOutOfMoneyAdapter.notifyItemRemoved(mLstSimStatuses.size());
            } else {
                if (mRequestToUnblockView.getmSwipeLayout().isRefreshing()) {
                    mRequestToUnblockView.getmSwipeLayout().setRefreshing(false);
                }
                // A fresh load replaces the list; in customer detail mode the header entry is
                // re-added first so it stays at index 0.
                mLstSimStatuses.clear();
                if (isCustomerDetail)
                    mLstSimStatuses.add(new LstSimStatus(mCustomer, true));
            }
            // A reply with no list status counts as empty: the total becomes 0 and the no-data
            // text replaces the list.
            if (response.body().getListSimStatus() == null) {
                mCount = 0;
                mRequestToUnblockView.getmTextNodata().setVisibility(View.VISIBLE);
                mRequestToUnblockView.getmListItem().setVisibility(View.GONE);
            } else {
                // getCount is the server's total across all pages, not the size of this page.
                mCount = response.body().getListSimStatus().getCount();
                // Items are appended only when no pull-to-refresh is in progress; the
                // non-load-more branch has already stopped the spinner, so a normal refresh does
                // get here.
                if (!mRequestToUnblockView.getmSwipeLayout().isRefreshing()) {
                    mLstSimStatuses.addAll(response.body().getListSimStatus().getLstSimStatus());
                    // Drives paging: a page of 5 keeps onLoadMore active, while a page of 3 ends
                    // it.
                    mCurrentItems = response.body().getListSimStatus().getLstSimStatus().size();
                    // In customer detail mode the header entry keeps the size above zero, so the
                    // no-data text does not show there.
                    if (mLstSimStatuses.size() == 0) {
                        mRequestToUnblockView.getmTextNodata().setVisibility(View.VISIBLE);
                        mRequestToUnblockView.getmListItem().setVisibility(View.GONE);
                    } else {
                        mRequestToUnblockView.getmTextNodata().setVisibility(View.GONE);
                        mRequestToUnblockView.getmListItem().setVisibility(View.VISIBLE);
                    }
                    mWarningRunOutOfMoneyAdapter.notifyDataSetChanged();
                }
            }
            updateCount();
            isFirstLoad = false;
        } else {
            // An HTTP error or an empty body is handled the same way as a network failure.
            callApiFailed();
        }
    }

    /**
     * Failure handler shared by list requests and by unusable replies.
     */
    public void callApiFailed() {
        if (!isAdded()) return;
        isLoading = false;
        if (getParentFragment() instanceof OpenSuperviseFragment) {
            ((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
        }
        if (mRequestToUnblockView.getmSwipeLayout().isRefreshing()) {
            mRequestToUnblockView.getmSwipeLayout().setRefreshing(false);
        }
        // Undoes a failed next page. The page number goes back (for example 3 to 2) so the next
        // scroll retries the same page, and the placeholder is removed.
        if (isLoadMore && mLstSimStatuses.size() > 0) {
            mPage--;
            mRequestToUnblockView.getmSwipeLayout().setEnabled(true);
            isLoadMore = false;
            mLstSimStatuses.remove(mLstSimStatuses.size() - 1);
            mWarningRunOutOfMoneyAdapter.notifyItemRemoved(mLstSimStatuses.size());
        }

        // The no-data view is shown only when nothing is left, so rows from earlier pages stay
        // visible after a failed request.
        if (mLstSimStatuses == null || mLstSimStatuses.size() == 0) {
            mCount = 0;
            mRequestToUnblockView.getmTextNodata().setVisibility(View.VISIBLE);
            mRequestToUnblockView.getmListItem().setVisibility(View.GONE);
        }

        ViewUtil.showProgressLoading(this, false);
        updateCount();
        isFirstLoad = false;
    }

    public void loadMore(final String key) {
        // Detaches the previous listener so only one endless-scroll listener is ever attached to
        // the list.
        if (mScrollListener != null) {
            mRequestToUnblockView.getmListItem().removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mRequestToUnblockView.getmListItem().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: after page 1 returned 5 items with mPage 1, the threshold is 1*5-1 = 4,
                // so a total of 5 triggers page 2; if page 2 returns 4 items, mCurrentItems
                // becomes 4 and no further page is requested.
                if (mCurrentItems == 5) {
                    if (totalItemsCount >= mPage * 5 - 1) {
                        isLoadMore = true;
                        // The null entry marks the in-progress load at the end of the list.
                        // Pull-to-refresh is disabled until a handler removes the entry, so a
                        // refresh cannot clear the list while it is pending.
                        mLstSimStatuses.add(null);
                        mWarningRunOutOfMoneyAdapter.notifyItemInserted(mLstSimStatuses.size() - 1);
                        mRequestToUnblockView.getmSwipeLayout().setEnabled(false);
                        mPage++;
                        // isFirstLoad is false by now, so this request shows no overlay.
                        apiGetListWarning(key);
                    }
                }
            }

            @Override
            public boolean isPullToRefresh() {
                // Tells the scroll listener whether a pull-to-refresh is running.
                return mRequestToUnblockView.getmSwipeLayout().isRefreshing();
            }

            @Override
            public boolean isNetworkConected() {
                // Tells the scroll listener whether the device is online.
                return NetworkUtil.isNetworkConnected(getContext());
            }
        };
        mRequestToUnblockView.getmListItem().addOnScrollListener(mScrollListener);
    }

    /**
     * Method recharge
     */
    private void apiRecharge(String amount, String captcha, String sim, final int pos) {
        // A blocking overlay is shown for the recharge; both callbacks hide it again.
        ViewUtil.showProgressLoading(this, true);
        RechargeRequest mRechargeRequest = new RechargeRequest(AccountManager.getAccessToken(), sim, amount, captcha);
        String json = new Gson().toJson(mRechargeRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        BaseRequest.primaryEndPointVTracking().recharge(body).enqueue(new AppCallback<RechargeResponse>(getActivity()) {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                super.onResponse(call, response);
                // Replies arriving after the fragment is detached are ignored.
                if (!isAdded()) return;
                mRechareAndRequestUnblockDialogFragment.hideProgressBar();
                ViewUtil.showProgressLoading(WarningRunOutOfMoneyFragment.this, false);
                if (response.isSuccessful()) {
                    // Only errorCode 200 with responseCode "0" counts as success. Error 200 with
                    // another response code shows the recharge-failed alert, while 202, any other
                    // code and HTTP errors show the captcha alert; each failure reloads the
                    // captcha and returns focus to the dialog once the alert is confirmed.
                    if (response.body().getErrorCode() == 200) {
                        if ("0".equals(response.body().getResponseCode())) {
                            // Passing 200 makes showPopupResult remove the recharged row and post
                            // a dashboard refresh after its delay.
                            showPopupResult(getResources().getString(R.string.announcement), getResources().getString(R.string.recharge_success), pos, 200);
                            if (mRechareAndRequestUnblockDialogFragment != null) {
                                mRechareAndRequestUnblockDialogFragment.dismiss();
                            }
                        } else {
                            // The dialog stays open with a fresh captcha so the user can retry.
                            mRechareAndRequestUnblockDialogFragment.reloadCapcha();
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
                        mRechareAndRequestUnblockDialogFragment.reloadCapcha();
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
                        ViewUtil.showAlertDialogWithAction(getActivity(), getResources().getString(R.string.capcha_incorrect), new OnConfirmationListener() {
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
                    ViewUtil.showAlertDialogWithAction(getActivity(), getResources().getString(R.string.capcha_incorrect), new OnConfirmationListener() {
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
                // Network failure: a new captcha is loaded and focus is taken from the dialog.
                super.onFailure(call, t);
                if (!isAdded()) return;
                mRechareAndRequestUnblockDialogFragment.hideProgressBar();
                ViewUtil.showProgressLoading(WarningRunOutOfMoneyFragment.this, false);
                mRechareAndRequestUnblockDialogFragment.reloadCapcha();
                if (mRechareAndRequestUnblockDialogFragment != null)
                    mRechareAndRequestUnblockDialogFragment.setFocus(false);
                // The alert shows only when the device is online; offline, this handler shows no
                // alert of its own.
                if (NetworkUtil.isNetworkConnected(getActivity())) {
                    ViewUtil.showAlertDialogWithAction(getActivity(), getResources().getString(R.string.capcha_incorrect), new OnConfirmationListener() {
                        @Override
                        public void onConfirmClick() {
                            if (mRechareAndRequestUnblockDialogFragment != null) {
                                mRechareAndRequestUnblockDialogFragment.setFocus(true);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows a result dialog, then closes it after 2000 ms.
     */
    public void showPopupResult(final String title, final String message, final int position, final int errorCode) {
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        mConfirmRequestUnblockDialogFragment = ConfirmRequestUnblockDialogFragment.newInstance(title, message);
        mConfirmRequestUnblockDialogFragment.show(fragmentManager, ConfirmRequestUnblockDialogFragment.TAG);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // dismissAllowingStateLoss lets the delayed close go through even if the activity
                // has saved its state in the meantime.
                if (mConfirmRequestUnblockDialogFragment.isAdded())
                    mConfirmRequestUnblockDialogFragment.dismissAllowingStateLoss();
                // For code 200 the row is removed only if this fragment is still attached, but
                // RefreshDashboard is posted either way; since this fragment subscribes to it in
                // refreshList, the list is then reloaded from page 1.
                if (errorCode == 200) {
                    if (isAdded())
                        updateAfterRechargeSuccess(position);
                    GlobalBus.getBus().post(new Events.RefreshDashboard());
                }
            }
        }, 2000);
    }

    @Subscribe
    public void getMessage(Events.updateListAfterUnblock updateListAfterUnblock) {
        // Removes the row at the event's position and updates the count.
        updateAfterRechargeSuccess(updateListAfterUnblock.getPos());
    }

    @Subscribe
    public void getMessage(Events.SeachListVehicleBlocked seachListVehicleBlocked) {
        // Handles only type 1 events, whatever this fragment's mType is, and ignores them in
        // customer detail mode. The text is written into the search box because apiGetListWarning
        // reads the box in normal mode.
        if (seachListVehicleBlocked.getType() == 1) {
            if (!isCustomerDetail) {
                isLoadMore = false;
                isFirstLoad = true;
                mPage = 1;
                mRequestToUnblockView.getmSearchView().getmEdtSearch().setText(seachListVehicleBlocked.getText());
                apiGetListWarning(seachListVehicleBlocked.getText());
                loadMore(seachListVehicleBlocked.getText());
                ViewUtil.hideKeyboard(getActivity());
            }
        }
    }

    /**
     * update count
     */
    public void updateCount() {
        // The count has three outputs: hidden in customer detail mode, posted on the bus for
        // admins, or written as bold text into the total label for other users.
        if (isCustomerDetail) {
            mRequestToUnblockView.getmSearchView().setVisibility(View.GONE);
            mRequestToUnblockView.getmTextTotal().setVisibility(View.GONE);
        } else if (AccountManager.isAdmin()) {
            GlobalBus.getBus().post(new Events.updateCountAdmin(mCount, true));
        } else {
            mRequestToUnblockView.getmTextTotal().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.total_car) + ": <b>" + mCount + "</b>"));
        }
    }

    public void updateAfterRechargeSuccess(int position) {
        // Out-of-range positions are ignored; for example, with 4 entries, position 4 removes
        // nothing, though the count is still lowered.
        if (mLstSimStatuses.size() > position)
            mLstSimStatuses.remove(position);
        // The count is lowered but never below zero.
        if (mCount > 0)
            mCount--;
        updateCount();
        if (isCustomerDetail) {
            if (mLstSimStatuses.size() > 0) {
                // Lowers the header customer's lock count by one with a floor of zero: 3 becomes
                // 2, while 1 and 0 both become 0.
                int countLockNew = mLstSimStatuses.get(0).getCustomer().getCountLock() > 1 ? mLstSimStatuses.get(0).getCustomer().getCountLock() - 1 : 0;
                mLstSimStatuses.get(0).getCustomer().setCountLock(countLockNew);
            }
        } else if (mLstSimStatuses.size() == 0) {
            mRequestToUnblockView.getmTextNodata().setVisibility(View.VISIBLE);
            mRequestToUnblockView.getmListItem().setVisibility(View.GONE);
        } else {
            mRequestToUnblockView.getmTextNodata().setVisibility(View.GONE);
            mRequestToUnblockView.getmListItem().setVisibility(View.VISIBLE);
        }
        // This fragment is also subscribed to this event, so posting it scrolls this list back to
        // the top.
        GlobalBus.getBus().post(new Events.updateListAfterUnblockAdmin(mPosition));
        mWarningRunOutOfMoneyAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void getMessage(Events.updateListAfterUnblockAdmin updateListAfterUnblockAdmin) {
        // Assumes the list uses a LinearLayoutManager, as loadMore does.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRequestToUnblockView.getmListItem().getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Subscribe
    public void refreshList(Events.RefreshDashboard refreshDashboard) {
        // Resets paging and forces the progress overlay for a full reload from page 1.
        isLoadMore = false;
        isFirstLoad = true;
        mPage = 1;
        // In customer detail the customer's group id stays the key. In normal mode the key resets
        // and the search box text is sent as usual.
        apiGetListWarning(isCustomerDetail ? mKey : "");
        loadMore(isCustomerDetail ? mKey : "");
        // Jumps to the first row so the reloaded list is seen from the top.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRequestToUnblockView.getmListItem().getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * True only while a first-load request is pending.
     */
    public boolean isLoading() {
        return isLoading;
    }
}
