/*
 * Hosts a tabbed pager whose pages come from HomePagerAdapter, and keeps the chosen tab in the
 * application's saved state. configureDataIfNeed builds the adapter and pager, wires a tab
 * listener, and restores the saved root tab when the saved state asks for it. Each tab selection
 * goes through loadTab, which refreshes that page's fragment and, for warning or payment pages,
 * also fetches dashboard data. The dashboard reply is stored in CarManager and sets the count
 * badge on the tab at index 2.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.VTrackingApplication;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.GetDashboardInfo.DashboardResponse;
import com.jalrolix.vtrackingv2.model.vos.GetTokenRequest;
import com.jalrolix.vtrackingv2.view.adapters.HomePagerAdapter;
import com.jalrolix.vtrackingv2.view.views.HomeView;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    public static final String TAG = "HomeFragment";
    private HomeView mHomeView;
    private HomePagerAdapter mHomeAdapter;

    /**
     * Position of the last selected tab. The tab listener and setmCurrentTab update it, and
     * getCurrentFragmentTab reads it.
     */
    private int mCurrentTab;
    /**
     * False while configureDataIfNeed builds the pager, so tab selections fired during setup are
     * not written back as the saved root screen.
     */
    private Boolean loadSuccess = false;

    @Override
    public View getFragmentView() {
        mHomeView = new HomeView(getActivity());
        return mHomeView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void configureDataIfNeed() {
        loadSuccess = false;
        mHomeAdapter = new HomePagerAdapter(getChildFragmentManager(), getActivity());
        mHomeView.setupViewPager(mHomeAdapter);
        mHomeView.getmTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentTab = tab.getPosition();
                // Only selections made after setup finished are saved as the root screen, but the
                // tab is loaded in either case.
                if (loadSuccess) {
                    VTrackingApplication.getSaveInstanceState().setCurrentScreenRoot(mCurrentTab);
                }
                loadTab(mCurrentTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The saved root tab is restored only when it is not -1 and the load-screen flag is set.
        // Any tab selection this causes is not saved, because loadSuccess is still false here.
        // Otherwise the flag is cleared.
        if (VTrackingApplication.getSaveInstanceState().getCurrentScreenRoot() != -1 && VTrackingApplication.getSaveInstanceState().getLoadScreen()) {
            mHomeView.getmCustomViewPager().setCurrentItem(VTrackingApplication.getSaveInstanceState().getCurrentScreenRoot());
            loadTab(VTrackingApplication.getSaveInstanceState().getCurrentScreenRoot());
        } else {
            VTrackingApplication.getSaveInstanceState().setLoadScreen(false);
        }
        loadSuccess =true;
    }

    /**
     * Dispatches on the type of fragment the adapter has registered at the position. If that is
     * none of the three types, nothing happens. Warning and payment pages also trigger a dashboard
     * fetch, which updates the badge count.
     */
    private void loadTab(int position) {
        if (mHomeAdapter.getRegisteredFragment(position) instanceof VTrackingFragment) {
            ((VTrackingFragment) mHomeAdapter.getRegisteredFragment(position)).refreshNoti();
        } else if (mHomeAdapter.getRegisteredFragment(position) instanceof WarningFragment) {
            ((WarningFragment) mHomeAdapter.getRegisteredFragment(position)).refreshData();
            apiGetDashboard();
        } else if (mHomeAdapter.getRegisteredFragment(position) instanceof PaymentFragment) {
            ((PaymentFragment) mHomeAdapter.getRegisteredFragment(position)).refreshData();
            apiGetDashboard();
        }
    }

    /**
     * Posts the access token as a JSON body to the dashboard endpoint. The reply is handled later,
     * in the callback.
     */
    private void apiGetDashboard() {
        GetTokenRequest getTokenRequest = new GetTokenRequest(AccountManager.getAccessToken());
        Gson gson = new Gson();
        String json = gson.toJson(getTokenRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                json);
        BaseRequest.primaryEndPointVTracking().getDashboardInfo(body).enqueue(new AppCallback<DashboardResponse>(getActivity()) {

            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    // Stored in a static field on CarManager before any view work, so the cached
                    // dashboard is updated even when the view is gone.
                    CarManager.sDashboardResponse = response.body();
                    if (mHomeView != null) {
                       // The badge view sits in the custom view of the tab at index 2, the slot
                       // that holds either the warning page or the payment page.
                       final TextViewFont testT = mHomeView.getmTabLayout().getTabAt(2).getCustomView().findViewById(R.id.item_tab_notification);
                        if (mHomeAdapter.getRegisteredFragment(2) instanceof WarningFragment) {
                            ((WarningFragment) mHomeAdapter.getRegisteredFragment(2)).refreshData();
                            // A total of 0 hides the badge but keeps its space in the tab. Any
                            // other total is shown as text, so a total of 7 becomes "7".
                            if (response.body().getTotal()  == 0) {
                                testT.setVisibility(View.INVISIBLE);
                            } else {
                                testT.setVisibility(View.VISIBLE);
                                testT.setText(response.body().getTotal() + "");
                            }
                        } else if (mHomeAdapter.getRegisteredFragment(2) instanceof PaymentFragment){
                            ((PaymentFragment) mHomeAdapter.getRegisteredFragment(2)).refreshData();
                            if (response.body().getTotal()  == 0) {
                                testT.setVisibility(View.INVISIBLE);
                            } else {
                                testT.setVisibility(View.VISIBLE);
                                testT.setText(response.body().getTotal() + "");
                            }
                        }
                    }

                }
            }

            // Failures are ignored, so the badge and the cached dashboard keep their previous
            // values.
            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
            }
        });
    }

    public HomeView getmHomeView() {
        return mHomeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public Fragment getTabWithIndex(int position) {
        return mHomeAdapter.getRegisteredFragment(position);
    }

    public int getmCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Looks up the page for mCurrentTab, which is the last tab selected through the listener or
     * set with setmCurrentTab.
     */
    public Fragment getCurrentFragmentTab() {
        return mHomeAdapter.getRegisteredFragment(mCurrentTab);
    }

    public void setmCurrentTab(int mCurrentTab) {
        this.mCurrentTab = mCurrentTab;
    }

    public HomePagerAdapter getmHomeAdapter() {
        return mHomeAdapter;
    }
}
