/*
 * Shows a paged list of customers inside a parent supervising screen and keeps it in step with
 * server results and bus events. configureDataIfNeed builds the adapter and asks for page 1.
 * loadMore installs a scroll listener that asks for each further page through apiGetListCustomer.
 * That call's callbacks either replace the list or append to it, then publish the total through
 * updateCount. Search and unblock events on the shared bus reset paging or patch single rows. The
 * fields mPage, isLoadMore, currentItems and mCount carry the paging state between the listener,
 * the callbacks and the event handlers.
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
import com.jalrolix.vtrackingv2.model.networkservices.ApiUrl;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.Customer.Customer;
import com.jalrolix.vtrackingv2.model.vos.Customer.ListCustomerRequest;
import com.jalrolix.vtrackingv2.model.vos.Customer.ListCustomerResponse;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.OpenSuperviseByCustomerAdapter;
import com.jalrolix.vtrackingv2.view.views.OpenSuperviseByCustomerView;
import com.jalrolix.vtrackingv2.view.widgets.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class OpenSuperviseByCustomerFragment extends BaseFragment {
public static final String TAG = WarningRunOutOfMoneyFragment.class.getName();

private OpenSuperviseByCustomerView mRequestToUnblockView;
private ArrayList<Customer> mListCustomer = new ArrayList<>();

private OpenSuperviseByCustomerAdapter mOpenSuperviseByCustomerAdapter;
private int mPage = 1;
/**
 * True until the first response arrives, and set back to true by a new search, so that only those
 * requests show the full progress loader.
 */
private boolean isFirstLoad = true;
private String mCustomerName = "";

private int mType;
/**
 * Total reported by the server, not the list size; it is what updateCount publishes.
 */
private int mCount = 0;
/**
 * Size of the most recently received page; the scroll listener compares it against the page size
 * of 5 to decide whether more pages may exist.
 */
private int currentItems = 0;
/**
 * True while a next-page request is pending and a null placeholder sits at the end of
 * mListCustomer; both callbacks must remove that placeholder.
 */
private boolean isLoadMore;

private boolean isLoading = false;
private EndlessRecyclerViewScrollListener mScrollListener;
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Registered here and unregistered in onDestroy so the @Subscribe handlers below receive
	// search and unblock events for the fragment's whole life.
	GlobalBus.getBus().register(this);
}

public static OpenSuperviseByCustomerFragment newInstance(int type) {
	OpenSuperviseByCustomerFragment fragment = new OpenSuperviseByCustomerFragment();
	Bundle bundle = new Bundle();
	bundle.putInt("type", type);
	fragment.setArguments(bundle);
	return fragment;
}

@Override
public View getFragmentView() {
	mRequestToUnblockView = new OpenSuperviseByCustomerView(getActivity());
	return mRequestToUnblockView;
}

@Override
public void configureDataIfNeed() {
	mType = getArguments().getInt("type");
	ViewUtil.showProgressLoading(OpenSuperviseByCustomerFragment.this,false);
	mOpenSuperviseByCustomerAdapter = new OpenSuperviseByCustomerAdapter(getContext(), mListCustomer, mType);
	mRequestToUnblockView.getmListItem().setAdapter(mOpenSuperviseByCustomerAdapter);
	// The first page is fetched before the scroll listener exists. The listener captures the same
	// search text for later pages.
	apiGetListCustomer(mCustomerName);
	loadMore(mCustomerName);

	mRequestToUnblockView.getmSwipeLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
	mRequestToUnblockView.getmSwipeLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			mPage = 1;
			isLoadMore = false;
			// Reload the customer list from the first page using the parent's search text
			mCustomerName = ((OpenSuperviseFragment) getParentFragment()).mOpenSupervisingView.getmCarSearchAutocompletedView().getmEdtSearch().getText().toString().trim();
			apiGetListCustomer(mCustomerName);
			loadMore(mCustomerName);
		}
	});

	mOpenSuperviseByCustomerAdapter.setOnItemClickListener(new OpenSuperviseByCustomerAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(int position) {
			((SupportFragment) ((OpenSuperviseFragment)getParentFragment()).getParentFragment())
					.gotoSuportDetailPage(WarningRunOutOfMoneyFragment.newInstance(mType, new Gson().toJson(mListCustomer.get(position)), position));
			ViewUtil.hideKeyboard(getActivity());
		}

		@Override
		public void onLastItemReach() {
			if (!NetworkUtil.isNetworkConnected(getContext())) {
				ViewUtil.showNetWorkAlertDialog(getContext());
			}
		}
	});
}

@Override
public void onDestroy() {
	super.onDestroy();
	GlobalBus.getBus().unregister(this);
}

private void apiGetListCustomer(final String customerName) {
	((OpenSuperviseFragment)getParentFragment()).setEnableSearch(false);
	if(isFirstLoad == true){
		ViewUtil.showProgressLoading(OpenSuperviseByCustomerFragment.this,true);
		isLoading = true;
	}

	ListCustomerRequest request = new ListCustomerRequest(AccountManager.getAccessToken(), customerName, mType, mPage);
	String requestJson = new Gson().toJson(request);
	RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestJson);
	BaseRequest.primaryEndPointVTracking().getListCustomer(ApiUrl.GET_LIST_CUSTOMER, requestBody).enqueue(new AppCallback<ListCustomerResponse>(getActivity()) {

		@Override
		public void onResponse(Call<ListCustomerResponse> call, Response<ListCustomerResponse> response) {
			super.onResponse(call, response);
			// The reply can arrive after the fragment is detached; without this guard
			// getParentFragment and the view calls below would act on a dead fragment.
			if (!isAdded()) return;
			isLoading = false;

			((OpenSuperviseFragment) getParentFragment()).setEnableSearch(true);
			mRequestToUnblockView.getmLayoutLoading().setVisibility(View.GONE);
			if (response.isSuccessful() && response.body() != null) {

				if (isLoadMore) {
					mRequestToUnblockView.getmSwipeLayout().setEnabled(true);
					isLoadMore = false;
					// Drops the null placeholder. After removal the size equals its old index:
					// with 10 entries, index 9 is removed, the size becomes 9, and item 9 is
					// notified.
					mListCustomer.remove(mListCustomer.size() - 1);
					mOpenSuperviseByCustomerAdapter.notifyItemRemoved(mListCustomer.size());
				} else {
					if (mRequestToUnblockView.getmSwipeLayout().isRefreshing()) {
						mRequestToUnblockView.getmSwipeLayout().setRefreshing(false);
					}
					// A non-load-more reply is page 1 of a new query, so the old rows are
					// discarded instead of appended to.
					mListCustomer.clear();
				}

				// A missing tenant block is treated like an empty result: count 0 and the no-data
				// text shown.
				if (response.body().getLstTenant() == null) {
					mCount = 0;
					mRequestToUnblockView.getmTextNodata().setVisibility(View.VISIBLE);
					mRequestToUnblockView.getmListItem().setVisibility(View.GONE);
				} else {
					mCount = response.body().getLstTenant().getCount();
					if (!mRequestToUnblockView.getmSwipeLayout().isRefreshing()) {

						mListCustomer.addAll(response.body().getLstTenant().getLstTenant());
						currentItems = response.body().getLstTenant().getLstTenant().size();
						if (mListCustomer.size() == 0) {
							mRequestToUnblockView.getmTextNodata().setVisibility(View.VISIBLE);
							mRequestToUnblockView.getmListItem().setVisibility(View.GONE);
						} else {
							mRequestToUnblockView.getmTextNodata().setVisibility(View.GONE);
							mRequestToUnblockView.getmListItem().setVisibility(View.VISIBLE);
						}
						mOpenSuperviseByCustomerAdapter.notifyDataSetChanged();
					}
				}
			} else {
				mCount = 0;
				mRequestToUnblockView.getmTextNodata().setVisibility(View.VISIBLE);
				mRequestToUnblockView.getmListItem().setVisibility(View.GONE);
			}
			updateCount();
			isFirstLoad = false;
		}

		@Override
		public void onFailure(Call<ListCustomerResponse> call, Throwable t) {
			super.onFailure(call, t);
			if (!isAdded()) return;
			isLoading = false;

			((OpenSuperviseFragment)getParentFragment()).setEnableSearch(true);

			if (mRequestToUnblockView.getmSwipeLayout().isRefreshing()) {
				mRequestToUnblockView.getmSwipeLayout().setRefreshing(false);
			}
			//TODO Can xem lai neu bi van de bao loi
			if (isLoadMore && mListCustomer.size() > 0) {
				// Steps the page back so the next scroll retries the page that failed instead of
				// skipping it.
				mPage--;
				mRequestToUnblockView.getmSwipeLayout().setEnabled(true);
				isLoadMore = false;
				mListCustomer.remove(mListCustomer.size() - 1);
				mOpenSuperviseByCustomerAdapter.notifyItemRemoved(mListCustomer.size());
			} else {
				mCount = 0;
				mRequestToUnblockView.getmTextNodata().setVisibility(View.VISIBLE);
				mRequestToUnblockView.getmListItem().setVisibility(View.GONE);
			}
			mRequestToUnblockView.getmLayoutLoading().setVisibility(View.GONE);
			updateCount();
		}
	});
}

public void loadMore(final String customerName) {
	// Removing the old listener first means only one listener is attached, so a new search cannot
	// fire page requests with stale text.
	if (mScrollListener != null) {
		mRequestToUnblockView.getmListItem().removeOnScrollListener(mScrollListener);
	}
	mScrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mRequestToUnblockView.getmListItem().getLayoutManager()) {
		@Override
		public void onLoadMore(int pPage, int totalItemsCount) {
			// Only request the next page when the last page came back full (5 items)
			if (currentItems == 5) {
				// Threshold grows with the page: with mPage 2 the list must hold at least 9 items
				// before page 3 is asked for.
				if (totalItemsCount >= (mPage * 5) - 1) {
					isLoadMore = true;
					// The null entry is the trailing placeholder that the callbacks later remove.
					// Refresh is disabled meanwhile so a pull cannot clear the list under a
					// pending page.
					mListCustomer.add(null);
					mRequestToUnblockView.getmSwipeLayout().setEnabled(false);
					mOpenSuperviseByCustomerAdapter.notifyItemInserted(mListCustomer.size() - 1);
					mPage++;
					apiGetListCustomer(customerName);
				}
			}
		}

		@Override
		public boolean isPullToRefresh() {
			if (mRequestToUnblockView.getmSwipeLayout().isRefreshing()) {
				return true;
			}
			return false;
		}

		@Override
		public boolean isNetworkConected() {
			return NetworkUtil.isNetworkConnected(getContext());
		}
	};
	mRequestToUnblockView.getmListItem().addOnScrollListener(mScrollListener);
}

@Subscribe
public void getMessage(Events.SeachListVehicleBlocked pView) {
	// Only events with type 2 are handled. Setting isFirstLoad again brings back the progress
	// loader for the new query.
	if(pView.getType() == 2) {
		isLoadMore = false;
		isFirstLoad = true;
		mPage = 1;
		apiGetListCustomer(pView.getText());
		loadMore(pView.getText());
		ViewUtil.hideKeyboard(getActivity());
	}
}

@Subscribe
public void getMessage(Events.updateListAfterUnblockAdmin pView) {
	int pos = pView.getPos();
	((LinearLayoutManager)mRequestToUnblockView.getmListItem().getLayoutManager()).scrollToPositionWithOffset(0, 0);
	if (mListCustomer.size() > pos) {
		int currentCount = mListCustomer.get(pos).getCountLock();
		// A customer with several locks stays and shows one fewer: 3 becomes 2. One with a single
		// lock is removed and the total drops by one, never below zero.
		if (currentCount > 1) {
			mListCustomer.get(pos).setCountLock(currentCount - 1);
			mOpenSuperviseByCustomerAdapter.notifyItemChanged(pos);
		} else {
			mListCustomer.remove(pos);
			if (mCount > 0) {
				mCount--;
			}

			mOpenSuperviseByCustomerAdapter.notifyDataSetChanged();
			updateCount();
		}
	}
}

public void updateCount() {
	// The count goes out on the shared bus with false; the empty-view toggle then follows the
	// local list size, not mCount.
	GlobalBus.getBus().post(new Events.updateCountAdmin(mCount, false));
	if (mListCustomer.size() == 0) {
		mRequestToUnblockView.getmTextNodata().setVisibility(View.VISIBLE);
		mRequestToUnblockView.getmListItem().setVisibility(View.GONE);
	} else {
		mRequestToUnblockView.getmTextNodata().setVisibility(View.GONE);
		mRequestToUnblockView.getmListItem().setVisibility(View.VISIBLE);
	}
}

/**
 * True only between a first-load request and its reply, since later page requests never set it.
 */
public boolean isLoading() {
	return isLoading;
}
}
