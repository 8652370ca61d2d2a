/*
 * Shows a user's payment history as a paged list that can be filtered by a plate-number keyword
 * and a date range. Each load sends a JSON request for one page to the tracking endpoint, and
 * callApiSuccess turns the returned rows into adapter items. Each item carries a flag that marks
 * the first row of each date. A refresh, search, clear or filter change resets mPage to 1 and then
 * calls loadMore, which resets the date grouping and installs a new endless-scroll listener. The
 * later pages that this listener requests are appended behind a null placeholder row. The
 * callbacks share mPage, isLoadMore, mCurrentItems and checkDate, so each of them sets the paging
 * state before it issues a request.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.Payment.GetPaymentHistoryRequest;
import com.jalrolix.vtrackingv2.model.vos.Payment.PaymentHistory;
import com.jalrolix.vtrackingv2.model.vos.Payment.PaymentHistoryResponse;
import com.jalrolix.vtrackingv2.model.vos.Payment.PaymentHistoryToAdapter;
import com.jalrolix.vtrackingv2.presenter.activities.PaymentDetailActivity;
import com.jalrolix.vtrackingv2.presenter.dialogs.ChooseTimeDialog;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.StringUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.PaymentHistoryAdapter;
import com.jalrolix.vtrackingv2.view.views.PaymentRegistrationView;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every view access goes through mPaymentRegistrationView, so getFragmentView must have run before
 * configureDataIfNeed or any network callback touches it.
 */
public class PaymentHistoryFragment extends BaseFragment {
    private PaymentRegistrationView mPaymentRegistrationView;
    private PaymentHistoryAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; during a load-more it temporarily ends with a null entry
     * that acts as the loading row.
     */
    private ArrayList<PaymentHistoryToAdapter> mListPaymentToAdapter = new ArrayList<>();
    /**
     * One-based page number sent with each request; it is incremented before a load-more request
     * and decremented again if that request fails.
     */
    private int mPage = 1;
    private boolean isFirstLoad = true;
    /**
     * Row count of the last received page; load-more runs only while it equals the page size of 5,
     * so a short page ends paging.
     */
    private int mCurrentItems = 0;
    /**
     * Kept so that loadMore can detach the previous listener before attaching a fresh one.
     */
    private EndlessRecyclerViewScrollListener mScrollListener;
    /**
     * Empty strings mean no date filter; convertTime passes them through unchanged as "".
     */
    private String mStartTime = "", mEndTime = "";
    /**
     * True only while a page-2-or-later request is in flight; it decides whether a response
     * appends to the list or replaces it.
     */
    private boolean isLoadMore;
    /**
     * Date key of the last row whose flag was set to true; it carries across pages so that a page
     * continuing the same date does not flag it again.
     */
    String checkDate = "";

    @Override
    public View getFragmentView() {
        // A new view is built on each call and replaces the reference that the listeners read.
        mPaymentRegistrationView = new PaymentRegistrationView(getActivity());
        return mPaymentRegistrationView;
    }

    public static PaymentHistoryFragment newInstance() {
        PaymentHistoryFragment fragment = new PaymentHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void configureDataIfNeed() {
        // The adapter must exist before the first request, because the response handler notifies
        // mAdapter.
        setAdapter();
        apiLoadListPaymentHistory("", "", "");
        loadMore();
        mPaymentRegistrationView.getmSwipeLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        mPaymentRegistrationView.getmSwipeLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                // The list is emptied and redrawn immediately, so stale rows vanish while the
                // swipe spinner shows.
                mListPaymentToAdapter.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                apiLoadListPaymentHistory(mPaymentRegistrationView.getmSearchView().getmEdtSearch().getText().toString(), mStartTime, mEndTime);
                loadMore();
            }
        });

        mPaymentRegistrationView.getmSearchView().setListener(new CarSearchAutocompletedView.OnCarSearchListener() {
            @Override
            public void onItemClick(String plateNumber) {
                // Only the page and mode are reset here; the old rows stay until callApiSuccess
                // clears them on a non-load-more response.
                mPage = 1;
                isLoadMore = false;
                ViewUtil.hideKeyboard(getActivity());
                apiLoadListPaymentHistory(plateNumber, mStartTime, mEndTime);
                loadMore();
            }

            @Override
            public void onExitClick() {
                // Leaving the search reloads without a keyword but keeps any active date range.
                mPage = 1;
                isLoadMore = false;
                apiLoadListPaymentHistory("", mStartTime, mEndTime);
                loadMore();
            }
        });

        mPaymentRegistrationView.getmSearchView().setSearchClearListener(new CarSearchAutocompletedView.OnSearchClearListener() {
            @Override
            public void onClearSearch() {
                mPage = 1;
                isLoadMore = false;
                ViewUtil.hideKeyboard(getActivity());
                apiLoadListPaymentHistory("", mStartTime, mEndTime);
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
                // The dialog is opened with the current range so it can show it; the listener is
                // attached after show and fires with the new bounds.
                ChooseTimeDialog dialog = ChooseTimeDialog.newInstance(2, mStartTime, mEndTime);
                dialog.show(getActivity().getFragmentManager(), "");
                dialog.setChooseTimeListener(new ChooseTimeDialog.OnChooseTimeListener() {
                    @Override
                    public void onFinishChooseTime(String startTime, String endTime) {
                        mPage = 1;
                        isLoadMore = false;
                        mStartTime = startTime;
                        mEndTime = endTime;
                        // The chosen-range strip is revealed so the active filter is visible, and
                        // its delete icon undoes it.
                        mPaymentRegistrationView.getmLnChosenTime().setVisibility(View.VISIBLE);
                        mPaymentRegistrationView.getmStartTime().setText(startTime);
                        mPaymentRegistrationView.getmEndTime().setText(endTime);
                        // The reload keeps the current search text, trimmed, together with the
                        // newly chosen range.
                        apiLoadListPaymentHistory(mPaymentRegistrationView.getmSearchView().getmEdtSearch().getText().toString().trim(), startTime, endTime);
                        loadMore();
                    }
                });
            }
        });
        mPaymentRegistrationView.getmListCarRegistrion().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewUtil.hideKeyboard(getActivity());
                // Returning false leaves the touch unconsumed, so the list still scrolls after the
                // keyboard is hidden.
                return false;
            }
        });
        mPaymentRegistrationView.getmCustomToolbar().setTitleText(getActivity().getResources().getString(R.string.payment_history_title));
        mPaymentRegistrationView.getmCustomToolbar().setButtonRightVisible(View.VISIBLE);
        mPaymentRegistrationView.getmCustomToolbar().setButtonRightIcon(getActivity().getResources().getDrawable(R.drawable.ic_calender_red));

        //Click delete filter button
        mPaymentRegistrationView.getmImgvDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the date filter hides the strip and blanks both bounds but keeps the
                // search text.
                mPaymentRegistrationView.getmLnChosenTime().setVisibility(View.GONE);
                mPage = 1;
                isLoadMore = false;
                mStartTime = "";
                mEndTime = "";
                apiLoadListPaymentHistory(mPaymentRegistrationView.getmSearchView().getmEdtSearch().getText().toString().trim(), mStartTime, mEndTime);
                loadMore();
            }
        });
    }

    private void setAdapter() {
        mAdapter = new PaymentHistoryAdapter(getContext(), mListPaymentToAdapter);
        mPaymentRegistrationView.getmListCarRegistrion().setAdapter(mAdapter);
        mAdapter.setmOnItemClickListener(new PaymentHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Go to payment detail
                String mPaymentHistory = new Gson().toJson(mListPaymentToAdapter.get(position));
                // The tapped row is passed to the detail screen as a JSON string under the
                // "payment_detail" extra.
                Intent mIntent = new Intent(getActivity(), PaymentDetailActivity.class);
                mIntent.putExtra("payment_detail", mPaymentHistory);
                startActivity(mIntent);
            }

            @Override
            public void onLastItemReach() {
                // Reaching the last item only warns when offline; the next page itself is
                // requested by the scroll listener.
                if (!NetworkUtil.isNetworkConnected(getContext())) {
                    ViewUtil.showNetWorkAlertDialog(getContext());
                }
            }
        });
    }

    /**
     * Turns each hyphen into a slash for the request; null, empty or blank input gives "".
     */
    private String convertTime(String time) {
        String mTime = "";
        if (time != null && !"".equals(time.trim())) {
            mTime = time.replace("-", "/");
        }
        return mTime;
    }

    private void apiLoadListPaymentHistory(String keyword, String startTime, String endTime) {
        // Zeroing this blocks further load-more triggers until a response reports a full page, and
        // a failed first load leaves it at 0.
        mCurrentItems = 0;
        GetPaymentHistoryRequest mRequestBody = new GetPaymentHistoryRequest(AccountManager.getAccessToken(),
                mPage,
                convertTime(startTime),
                convertTime(endTime),
                keyword);
        Gson gson = new Gson();
        String json = gson.toJson(mRequestBody);
        // The body is posted as raw JSON with the access token, page number, converted bounds and
        // keyword.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        // The blocking progress indicator is skipped for load-more and pull-to-refresh, which
        // already show the placeholder row or the swipe spinner.
        if (!isLoadMore && !mPaymentRegistrationView.getmSwipeLayout().isRefreshing()) {
            ViewUtil.showProgressLoading(PaymentHistoryFragment.this, true);
        }

        BaseRequest.primaryEndPointVTracking().getPaymentHistory(body)
                .enqueue(new AppCallback<PaymentHistoryResponse>(getActivity()) {
                    @Override
                    public void onResponse(Call<PaymentHistoryResponse> call, Response<PaymentHistoryResponse> response) {
                        super.onResponse(call, response);
                        callApiSuccess(response);
                    }

                    @Override
                    public void onFailure(Call<PaymentHistoryResponse> call, Throwable t) {
                        // A response that arrives after the fragment is detached is dropped,
                        // because callApiFailed reads resources and views.
                        if (!isAdded()) {
                            return;
                        }
                        callApiFailed();
                    }
                });
    }

    /**
     * Success requires a successful HTTP status, a body and a non-null history container; anything
     * else falls through to callApiFailed.
     */
    public void callApiSuccess(Response<PaymentHistoryResponse> response) {
        if (!isAdded()) {
            return;
        }
        ViewUtil.showProgressLoading(PaymentHistoryFragment.this, false);
        if (response.isSuccessful() && response.body() != null && response.body().getListPaymentHistory() != null) {
            if (isLoadMore) {
                isLoadMore = false;
                mPaymentRegistrationView.getmSwipeLayout().setEnabled(true);
                // The last entry is the null placeholder that onLoadMore added, so it is removed
                // before the new rows are appended.
                int loadingPosition = mListPaymentToAdapter.size() - 1;
                mListPaymentToAdapter.remove(loadingPosition);
                mAdapter.notifyItemRemoved(loadingPosition);
            } else {
                if (mPaymentRegistrationView.getmSwipeLayout().isRefreshing()) {
                    mPaymentRegistrationView.getmSwipeLayout().setRefreshing(false);
                }
                // A fresh load replaces the list rather than extending it; the spinner is stopped
                // first, so the isRefreshing check below passes.
                mListPaymentToAdapter.clear();
            }
            if (response.body().getListPaymentHistory() == null) {
                if (mListPaymentToAdapter.size() == 0) {
                    mPaymentRegistrationView.getmTxtNoData().setVisibility(View.VISIBLE);
                    mPaymentRegistrationView.getmListCarRegistrion().setVisibility(View.GONE);
                }
            } else {
                if (!mPaymentRegistrationView.getmSwipeLayout().isRefreshing()) {
                    if (response.body().getListPaymentHistory().getLstHistory() != null) {
                        for (int i = 0; i < response.body().getListPaymentHistory().getLstHistory().size(); i++) {
                            // Rows are grouped by the day-month and year string that DateTimeUtil
                            // builds from the create date; only changes in this key matter.
                            String dateCheck = DateTimeUtil.getDayMonth(response.body().getListPaymentHistory().getLstHistory().get(i).getCreateDate()) + "/" +
                                    DateTimeUtil.getYear(response.body().getListPaymentHistory().getLstHistory().get(i).getCreateDate());
                            PaymentHistory mHistory = response.body().getListPaymentHistory().getLstHistory().get(i);
                            // Only the first row of each new date key gets true, for example dates
                            // A, A, B give true, false, true, and checkDate keeps B for the next
                            // page.
                            if (!checkDate.equals(dateCheck)) {
                                checkDate = dateCheck;
                                mListPaymentToAdapter.add(new PaymentHistoryToAdapter(mHistory.getCreateDate(), mHistory.getFee(), mHistory.getPackageName(),
                                        mHistory.getPaymentBy(), mHistory.getRegisterNo(), mHistory.getType(), mHistory.getTypePayment(), true));
                            } else {
                                mListPaymentToAdapter.add(new PaymentHistoryToAdapter(mHistory.getCreateDate(), mHistory.getFee(), mHistory.getPackageName(),
                                        mHistory.getPaymentBy(), mHistory.getRegisterNo(), mHistory.getType(), mHistory.getTypePayment(), false));
                            }
                        }
                        // The whole list is normalised again on each page, not just the new rows.
                        // Stripping hyphens first keeps this idempotent: "ABC-123" becomes
                        // "ABC123" and then "ABC-123" again. It assumes every register number has
                        // at least three characters.
                        for (int j = 0; j < mListPaymentToAdapter.size(); j++) {
                            mListPaymentToAdapter.get(j).setRegisterNo(mListPaymentToAdapter.get(j).getRegisterNo().replace("-", ""));
                            mListPaymentToAdapter.get(j).setRegisterNo(mListPaymentToAdapter.get(j).getRegisterNo().substring(0, 3) + "-" + mListPaymentToAdapter.get(j).getRegisterNo().substring(3));
                        }
                        // The page size drives paging: 5 rows allow another request, while 3 rows
                        // leave this value below 5 and stop load-more.
                        mCurrentItems = response.body().getListPaymentHistory().getLstHistory().size();
                    }
                    // The empty-state text and the list swap visibility depending on whether any
                    // rows remain.
                    if (mListPaymentToAdapter.size() == 0) {
                        mPaymentRegistrationView.getmTxtNoData().setVisibility(View.VISIBLE);
                        mPaymentRegistrationView.getmListCarRegistrion().setVisibility(View.GONE);
                    } else {
                        mPaymentRegistrationView.getmTxtNoData().setVisibility(View.GONE);
                        mPaymentRegistrationView.getmListCarRegistrion().setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Set total car
            mPaymentRegistrationView.getmTxtTotal().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.total_car) + ": <b>" + String.valueOf(CarManager.countCarsByStatuses().get(0)) + "</b>"));

        } else {
            callApiFailed();
        }
    }

    /**
     * Handles transport failures and unusable responses; its callers have already checked isAdded.
     */
    public void callApiFailed() {
        if (mPaymentRegistrationView.getmSwipeLayout().isRefreshing()) {
            mPaymentRegistrationView.getmSwipeLayout().setRefreshing(false);
        }

        // A failed load-more undoes its page increment, for example a request for page 3 falls
        // back to 2. It sets mCurrentItems to 5 so that scrolling can retry, and removes the null
        // placeholder.
        if (isLoadMore) {
            mPage--;
            mCurrentItems = 5;
            isLoadMore = false;
            mPaymentRegistrationView.getmSwipeLayout().setEnabled(true);
            int loadingPosition = mListPaymentToAdapter.size() - 1;
            mListPaymentToAdapter.remove(loadingPosition);
            mAdapter.notifyItemRemoved(loadingPosition);
        }
        // Offline gets the network dialog; otherwise a generic load-error alert is shown.
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            ViewUtil.showNetWorkAlertDialog(getActivity());
        } else {
            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.load_error));
        }
        // After a failed load-more, earlier rows stay visible; the empty state appears only when
        // nothing has loaded.
        if (mListPaymentToAdapter.size() == 0) {
            mPaymentRegistrationView.getmTxtNoData().setVisibility(View.VISIBLE);
            mPaymentRegistrationView.getmListCarRegistrion().setVisibility(View.GONE);
        }
        ViewUtil.showProgressLoading(PaymentHistoryFragment.this, false);
        //Set total car
        mPaymentRegistrationView.getmTxtTotal().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.total_car) + ": <b>" + mListPaymentToAdapter.size() + "</b>"));
    }

    /**
     * Forces the empty state regardless of list contents, stops any refresh spinner and shows a
     * total of 0.
     */
    public void callApiNodata() {
        if (mPaymentRegistrationView.getmSwipeLayout().isRefreshing()) {
            mPaymentRegistrationView.getmSwipeLayout().setRefreshing(false);
        }
        mPaymentRegistrationView.getmTxtNoData().setVisibility(View.VISIBLE);
        mPaymentRegistrationView.getmListCarRegistrion().setVisibility(View.GONE);
        ViewUtil.showProgressLoading(PaymentHistoryFragment.this, false);
        //Set total car
        mPaymentRegistrationView.getmTxtTotal().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.total_car) + ": <b>0</b>"));
    }

    /**
     * Each call replaces the list's scroll listener; it checks the shared page state.
     */
    public void loadMore() {
        // Clearing the grouping key means the first row of the next fresh load always gets its
        // flag. Because the request is asynchronous, this reset takes effect before that response
        // arrives.
        checkDate = "";
        if (mScrollListener != null) {
            mPaymentRegistrationView.getmListCarRegistrion().removeOnScrollListener(mScrollListener);
        }
        // Attaching a new listener also resets that listener's own page tracking; the cast
        // requires the list's layout manager to be a LinearLayoutManager.
        mPaymentRegistrationView.getmListCarRegistrion().addOnScrollListener(mScrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mPaymentRegistrationView.getmListCarRegistrion().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The list must already hold about mPage full pages, for example at least 4 items
                // when mPage is 1 or at least 9 when mPage is 2, before another page is requested.
                if (totalItemsCount >= mPage * 5 - 1) {
                    if (mCurrentItems == 5) {
                        // isLoadMore is set before the request so the spinner is suppressed and
                        // the response appends rather than replaces. Swipe is disabled so a
                        // refresh cannot run alongside the load-more.
                        isLoadMore = true;
                        mPaymentRegistrationView.getmSwipeLayout().setEnabled(false);
                        // The null entry is the loading row that callApiSuccess or callApiFailed
                        // removes from the end of the list.
                        mListPaymentToAdapter.add(null);
                        mAdapter.notifyItemInserted(mListPaymentToAdapter.size() - 1);
                        // mPage is incremented before the call because apiLoadListPaymentHistory
                        // reads it when it builds the request.
                        mPage++;
                        apiLoadListPaymentHistory(mPaymentRegistrationView.getmSearchView().getmEdtSearch().getText().toString().trim(), mStartTime, mEndTime);
                    }
                }
            }

            @Override
            public boolean isPullToRefresh() {
                // Lets the scroll listener know when a pull-to-refresh is running, based on the
                // swipe layout's state.
                return mPaymentRegistrationView.getmSwipeLayout().isRefreshing();
            }

            @Override
            public boolean isNetworkConected() {
                // Reports the current connectivity to the scroll listener through NetworkUtil.
                return NetworkUtil.isNetworkConnected(getContext());
            }
        });
    }
}
