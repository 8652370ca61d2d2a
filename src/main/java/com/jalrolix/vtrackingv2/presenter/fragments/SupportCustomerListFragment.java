/*
 * Loads a paged list of customers from a network endpoint into a RecyclerView, filtered by the
 * text in a search field, and opens an edit screen for a tapped customer. Each reload path starts
 * from page 1: first display, picking a search suggestion, clearing the search, swipe refresh and
 * an UpdateData event from the app bus. Each of these calls apiGetListCustomers and then loadMore
 * to attach a new scroll listener. Scrolling near the end appends a null placeholder, raises mPage
 * and sends the same request with isLoadMore set; the response callback uses that flag to decide
 * whether to append to or replace mListCustomers, and rollBackLoadMore undoes the step when the
 * request fails.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSupport.CustomerItem;
import com.jalrolix.vtrackingv2.model.vos.AdminSupport.GetListCustomersRequest;
import com.jalrolix.vtrackingv2.model.vos.AdminSupport.ListCustomersResponse;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.StringUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.SupportListCustomersAdapter;
import com.jalrolix.vtrackingv2.view.views.SupportListCustomerView;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class SupportCustomerListFragment extends BaseFragment {
    private SupportListCustomerView mSupportListCustomerView;
    /**
     * Backing list shared with the adapter; while a next-page request is pending it ends with one
     * null placeholder entry.
     */
    private ArrayList<CustomerItem> mListCustomers = new ArrayList<>();
    /**
     * 1-based page number sent with each request; onLoadMore raises it before requesting and
     * rollBackLoadMore lowers it again if that request fails.
     */
    private int mPage = 1;
    private SupportListCustomersAdapter mAdapter;
    /**
     * Customer count from the latest successful response, passed to UpdateCustomerFragment when a
     * row is tapped.
     */
    private int total = 0;
    /**
     * True only while a next-page request is pending; it suppresses the progress dialog and tells
     * the response handler to append rather than replace.
     */
    private boolean isLoadMore;
    /**
     * Kept so loadMore can detach the previous listener before attaching a new one, leaving a
     * single listener on the RecyclerView.
     */
    private EndlessRecyclerViewScrollListener mScrollListener;

    @Override
    public View getFragmentView() {
        mSupportListCustomerView = new SupportListCustomerView(getActivity());
        return mSupportListCustomerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with the Otto bus is what lets refreshData receive UpdateData events; the
        // matching unregister in onDestroy stops delivery once the fragment is destroyed.
        GlobalBus.getBus().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Reloads page 1 with the current search text when UpdateData is posted; the list is cleared
     * first so stale rows disappear at once rather than when the response arrives.
     */
    @Subscribe
    public void refreshData(Events.UpdateData updateData) {
        isLoadMore = false;
        mListCustomers.clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        apiGetListCustomers(mSupportListCustomerView.getmSearchView().getmEdtSearch().getText().toString());
        loadMore();
    }

    @Override
    public void configureDataIfNeed() {
        mSupportListCustomerView.getmSearchView().getmEdtSearch().setHint(getActivity().getResources().getString(R.string.input_username));
        // The adapter gets this same list instance, so the notify calls elsewhere reflect changes
        // made directly to mListCustomers.
        mAdapter = new SupportListCustomersAdapter(getActivity(), mListCustomers);
        mSupportListCustomerView.getmRecyclerView().setAdapter(mAdapter);
        mAdapter.setmOnItemClickListener(new SupportListCustomersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped customer is passed on as a Gson JSON string along with the current
                // total; navigation only happens when the parent is a SellingFragment, otherwise
                // the tap does nothing.
                UpdateCustomerFragment fragment = UpdateCustomerFragment.newInstance(new Gson().toJson(mListCustomers.get(position)), total);
                if (getParentFragment() instanceof SellingFragment) {
                    ((SellingFragment) getParentFragment()).gotoSuportDetailPage(fragment);
                }

            }

            @Override
            public void onLastItemReach() {
                // Only reacts when offline, by showing the network alert; paging itself is driven
                // by the scroll listener set up in loadMore.
                if (!NetworkUtil.isNetworkConnected(getContext())) {
                    ViewUtil.showNetWorkAlertDialog(getContext());
                }
            }
        });


        mSupportListCustomerView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // Pops this screen off the fragment manager's back stack and hides the soft
                // keyboard the search field may have opened.
                getFragmentManager().popBackStack();
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onRightClick() {

            }
        });

        mSupportListCustomerView.getmSearchView().setSearchClearListener(new CarSearchAutocompletedView.OnSearchClearListener() {
            @Override
            public void onClearSearch() {
                // Unlike swipe refresh, the list is not cleared here; the response replaces all
                // rows because isLoadMore is false.
                mPage = 1;
                isLoadMore = false;
                apiGetListCustomers("");
                loadMore();
            }
        });
        mSupportListCustomerView.getmSearchView().setListener(new CarSearchAutocompletedView.OnCarSearchListener() {
            @Override
            public void onItemClick(String license) {
                // Picking a suggestion runs a page-1 search with the picked string as the filter.
                mPage = 1;
                isLoadMore = false;
                ViewUtil.hideKeyboard(getActivity());
                apiGetListCustomers(license);
                loadMore();
            }

            @Override
            public void onExitClick() {


            }
        });

        // Initial load with an empty filter; loadMore follows so paging is armed from the first
        // page.
        apiGetListCustomers("");
        loadMore();


        mSupportListCustomerView.getmSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        mSupportListCustomerView.getmSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh clears the rows at once and reloads page 1 with the untrimmed
                // search text; the spinner is stopped in the response and failure callbacks.
                isLoadMore = false;
                mListCustomers.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                apiGetListCustomers(mSupportListCustomerView.getmSearchView().getmEdtSearch().getText().toString());
                loadMore();
            }
        });
    }

    /**
     * Posts a JSON body of the access token, filter text and current mPage, so callers must set
     * mPage before calling; the search field stays disabled until a callback runs, which blocks a
     * new query while this one is pending.
     */
    private void apiGetListCustomers(String license) {
        mSupportListCustomerView.getmSearchView().getmEdtSearch().setEnabled(false);
        GetListCustomersRequest getListCustomersRequest = new GetListCustomersRequest(AccountManager.getAccessToken(), license, mPage);
        String loginJson = new Gson().toJson(getListCustomersRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), loginJson);
        // A first-page load shows the blocking progress dialog; a next-page load relies on the
        // placeholder row instead.
        if (!isLoadMore) {
            ViewUtil.showProgressLoading(this, true);
        }


        BaseRequest.primaryEndPointVTracking().getListCustomers(body).enqueue(new AppCallback<ListCustomersResponse>(getActivity()) {
                                                                                  @Override
                                                                                  public void onResponse(Call<ListCustomersResponse> call, Response<ListCustomersResponse> response) {
                                                                                      super.onResponse(call, response);
                                                                                      // The reply can arrive after the fragment has left
                                                                                      // its activity, when getResources and the views can
                                                                                      // no longer be used, so the callback stops here.
                                                                                      if (!isAdded()) {
                                                                                          return;
                                                                                      }
                                                                                      mSupportListCustomerView.getmSearchView().getmEdtSearch().setEnabled(true);
                                                                                      ViewUtil.showProgressLoading(SupportCustomerListFragment.this, false);
                                                                                      if (mSupportListCustomerView.getmSwipeRefreshLayout().isRefreshing()) {
                                                                                          mSupportListCustomerView.getmSwipeRefreshLayout().setRefreshing(false);
                                                                                      }

                                                                                      if (response.isSuccessful()) {
                                                                                          if (response.body() != null && response.body().getListUsers() != null) {
                                                                                              // The header shows the count in bold through an HTML
                                                                                              // span; a count of 12, for example, renders the
                                                                                              // label followed by ": " and a bold 12.
                                                                                              mSupportListCustomerView.getmTotalCustomer().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.total_customer) + ": <b>" + response.body().getListUsers().getCount() + "</b>"));
                                                                                              total = response.body().getListUsers().getCount();
                                                                                              // Next-page path: drop the trailing null placeholder
                                                                                              // and re-enable the swipe refresh that onLoadMore
                                                                                              // turned off, then append; otherwise the new page
                                                                                              // replaces every row, which is how a new search or
                                                                                              // refresh takes effect.
                                                                                              if (isLoadMore) {
                                                                                                  isLoadMore = false;
                                                                                                  mSupportListCustomerView.getmSwipeRefreshLayout().setEnabled(true);
                                                                                                  mListCustomers.remove(mListCustomers.size() - 1);
                                                                                                  mAdapter.notifyItemRemoved(mListCustomers.size());
                                                                                              } else {
                                                                                                  mListCustomers.clear();
                                                                                              }
                                                                                              // A missing user array is treated as an empty page.
                                                                                              if (response.body().getListUsers().getLstUsers() != null) {
                                                                                                  mListCustomers.addAll(response.body().getListUsers().getLstUsers());
                                                                                              }
                                                                                              mAdapter.notifyDataSetChanged();
                                                                                              mSupportListCustomerView.getmTxtNoData().setVisibility(View.GONE);
                                                                                              mSupportListCustomerView.getmRecyclerView().setVisibility(View.VISIBLE);
                                                                                              // Only when the merged list is empty does the
                                                                                              // no-data view replace the list, and that also
                                                                                              // resets the header count to 0.
                                                                                              if (mListCustomers.size() == 0) {
                                                                                                  callApiNodata();
                                                                                              }

                                                                                          } else {
                                                                                              // A success without a body or user list is shown as
                                                                                              // no data, after undoing any pending next-page step.
                                                                                              rollBackLoadMore();
                                                                                              callApiNodata();
                                                                                          }
                                                                                      } else {
                                                                                          // A non-2xx reply undoes any pending next-page step
                                                                                          // and shows the error alert.
                                                                                          rollBackLoadMore();
                                                                                          callApiFailed();
                                                                                      }
                                                                                  }


                                                                                  // On a transport failure the existing rows stay
                                                                                  // visible: the placeholder is removed and mPage
                                                                                  // rolled back, but this method shows no alert of its
                                                                                  // own and hides the no-data text.
                                                                                  public void onFailure(Call<ListCustomersResponse> call, Throwable t) {
                                                                                      if (!isAdded()) {
                                                                                          return;
                                                                                      }
                                                                                      super.onFailure(call, t);
                                                                                      mSupportListCustomerView.getmSearchView().getmEdtSearch().setEnabled(true);
                                                                                      rollBackLoadMore();
                                                                                      if (mSupportListCustomerView.getmSwipeRefreshLayout().isRefreshing()) {
                                                                                          mSupportListCustomerView.getmSwipeRefreshLayout().setRefreshing(false);
                                                                                      }

                                                                                      ViewUtil.showProgressLoading(SupportCustomerListFragment.this, false);
                                                                                      mSupportListCustomerView.getmTxtNoData().setVisibility(View.GONE);
                                                                                      mSupportListCustomerView.getmRecyclerView().setVisibility(View.VISIBLE);
                                                                                  }

                                                                              }

        );
    }

    /**
     * Error state: stops the swipe spinner, shows the network dialog when offline and the generic
     * load error otherwise, swaps the list for the no-data text and resets the header count to 0.
     */
    public void callApiFailed() {
        if (mSupportListCustomerView.getmSwipeRefreshLayout().isRefreshing()) {
            mSupportListCustomerView.getmSwipeRefreshLayout().setRefreshing(false);
        }
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            ViewUtil.showNetWorkAlertDialog(getActivity());
        } else {
            ViewUtil.showAlertDialog(getActivity(), getResources().getString(R.string.load_error));
        }
        mSupportListCustomerView.getmTxtNoData().setVisibility(View.VISIBLE);
        mSupportListCustomerView.getmRecyclerView().setVisibility(View.GONE);
        ViewUtil.showProgressLoading(this, false);
        mSupportListCustomerView.getmTotalCustomer().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.total_customer) + ": <b>0</b>"));

    }

    /**
     * Same screen state as callApiFailed but without any dialog, used for a successful reply that
     * holds no customers.
     */
    public void callApiNodata() {
        if (mSupportListCustomerView.getmSwipeRefreshLayout().isRefreshing()) {
            mSupportListCustomerView.getmSwipeRefreshLayout().setRefreshing(false);
        }
        mSupportListCustomerView.getmTxtNoData().setVisibility(View.VISIBLE);
        mSupportListCustomerView.getmRecyclerView().setVisibility(View.GONE);
        ViewUtil.showProgressLoading(this, false);
        mSupportListCustomerView.getmTotalCustomer().setText(StringUtil.getHtmlSpan(getResources().getString(R.string.total_customer) + ": <b>0</b>"));

    }


    /**
     * Undoes the page increment from onLoadMore and drops the loading row, the last item, so the
     * next scroll asks for the same page again.
     */
    private void rollBackLoadMore() {
        // Does nothing for first-page loads, so a failed search or refresh leaves mPage where the
        // caller set it.
        if (isLoadMore) {
            mPage--;
            mSupportListCustomerView.getmSwipeRefreshLayout().setEnabled(true);
            isLoadMore = false;
            mListCustomers.remove(mListCustomers.size() - 1);
            mAdapter.notifyItemRemoved(mListCustomers.size());
        }
    }

    public void loadMore() {
        // Removing the old listener first keeps repeated reloads from stacking listeners that
        // would each fire onLoadMore.
        if (mScrollListener != null) {
            mSupportListCustomerView.getmRecyclerView().removeOnScrollListener(mScrollListener);
        }
        // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager or a
        // subclass of it.
        mScrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mSupportListCustomerView.getmRecyclerView().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Requests the next page only when the adapter holds at least mPage*5-1 items:
                // with mPage 1 that is 4 items, and with mPage 2 it is 9; a short last page stays
                // below this bar, so no further request is sent.
                if (totalItemsCount >= (mPage * 5 - 1)) {
                    isLoadMore = true;
                    mSupportListCustomerView.getmSwipeRefreshLayout().setEnabled(false);
                    // Swipe refresh is disabled and a null placeholder appended before the
                    // request, so a refresh cannot clear the list mid-load and the response knows
                    // which row to remove.
                    mListCustomers.add(null);
                    mAdapter.notifyItemInserted(mListCustomers.size() - 1);
                    // Incremented before the call because apiGetListCustomers reads mPage;
                    // rollBackLoadMore reverses it on failure.
                    mPage++;
                    // Here the filter is trimmed, whereas the other reload paths send the raw
                    // field text.
                    apiGetListCustomers(mSupportListCustomerView.getmSearchView().getmEdtSearch().getText().toString().trim());
                }

            }

            @Override
            public boolean isPullToRefresh() {
                // Reports an active swipe refresh to the listener.
                return mSupportListCustomerView.getmSwipeRefreshLayout().isRefreshing();
            }

            @Override
            public boolean isNetworkConected() {
                // Network state check exposed to the listener.
                return NetworkUtil.isNetworkConnected(getContext());
            }
        };
        mSupportListCustomerView.getmRecyclerView().addOnScrollListener(mScrollListener);
    }
}
