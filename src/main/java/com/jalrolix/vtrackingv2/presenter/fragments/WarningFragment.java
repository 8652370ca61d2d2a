/*
 * Shows three warning counters in a list, taken from the shared CarManager.sDashboardResponse, and
 * opens a detail screen for the tapped row. configureDataIfNeed builds the rows, attaches the
 * adapter to the view made in getFragmentView, and maps each row position to a detail fragment.
 * refreshData later rebuilds the same list from the same static response. gotoServiceDetailPage
 * adds the chosen fragment into R.id.fragment_service_container.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.model.vos.GetDashboardInfo.DashboardItem;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.view.adapters.WarningMenuAdapter;
import com.jalrolix.vtrackingv2.view.views.ServiceView;

import java.util.ArrayList;

public class WarningFragment extends BaseFragment {
    public static final String TAG = WarningFragment.class.getName();

    private ServiceView mServiceView;
    /**
     * Rows are kept in a fixed order: blocked, out of money, signal lost. onMenuClick relies on
     * this order, because the row position alone picks the detail screen.
     */
    private ArrayList<Menu> mListMenu = new ArrayList<>();
    private WarningMenuAdapter mMenuAdapter;

    public WarningFragment() {
    }

    public static WarningFragment newInstance(String car) {

        Bundle args = new Bundle();
        WarningFragment fragment = new WarningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getFragmentView() {
        mServiceView = new ServiceView(getActivity());
        return mServiceView;
    }

    @Override
    public void configureDataIfNeed() {
        // The counts are read from the first three entries of listInfo, in order, each cast to
        // DashboardItem. Without a response, or when its list is missing or empty, the else branch
        // still builds three rows with a count of 0.
        if (CarManager.sDashboardResponse != null &&
                CarManager.sDashboardResponse.getListInfo() != null &&
                CarManager.sDashboardResponse.getListInfo().size() > 0) {

            mListMenu.add(new Menu(R.drawable.ic_envelop_small, getResources().getString(R.string.car_blocked),
                    ((DashboardItem) CarManager.sDashboardResponse.getListInfo().get(0)).getCount()));

            mListMenu.add(new Menu(R.drawable.ic_exclamation_small, getResources().getString(R.string.car_outofmoney),
                    ((DashboardItem) CarManager.sDashboardResponse.getListInfo().get(1)).getCount()));

            mListMenu.add(new Menu(R.drawable.ic_status_lost_gprs, getResources().getString(R.string.car_signal_lost),
                    ((DashboardItem) CarManager.sDashboardResponse.getListInfo().get(2)).getCount()));
        } else {
            mListMenu.add(new Menu(R.drawable.ic_envelop_small, getResources().getString(R.string.car_blocked),
                    0));

            mListMenu.add(new Menu(R.drawable.ic_exclamation_small, getResources().getString(R.string.car_outofmoney),
                    0));

            mListMenu.add(new Menu(R.drawable.ic_status_lost_gprs, getResources().getString(R.string.car_signal_lost),
                    0));
        }


        mMenuAdapter = new WarningMenuAdapter(getContext(), mListMenu);
        mServiceView.getmListService().setAdapter(mMenuAdapter);

        mMenuAdapter.setmOnMenuItemClickListener(new WarningMenuAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuClick(int position) {
                // Position 0 opens WarningRunOutOfMoneyFragment with 1, and position 1 opens it
                // with 2. Every other position opens LostSignalsCarsFragment.
                if (position == 0) {
                    gotoServiceDetailPage(WarningRunOutOfMoneyFragment.newInstance(1));
                } else if (position == 1) {
                    gotoServiceDetailPage(WarningRunOutOfMoneyFragment.newInstance(2));
                } else {
                    gotoServiceDetailPage(LostSignalsCarsFragment.newInstance());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Can be called from outside while the fragment is detached; returning early avoids
     * getResources without a host. When the response holds no data, the existing rows are left
     * unchanged.
     */
    public void refreshData() {
        if (!isAdded()) {
            return;
        }

        // Rebuilds the rows in the same order and from the same entries as configureDataIfNeed, so
        // row positions keep their meaning in onMenuClick.
        if (CarManager.sDashboardResponse != null &&
                CarManager.sDashboardResponse.getListInfo() != null &&
                CarManager.sDashboardResponse.getListInfo().size() > 0) {

            mListMenu.clear();
            mMenuAdapter.notifyDataSetChanged();

            mListMenu.add(new Menu(R.drawable.ic_envelop_small, getResources().getString(R.string.car_blocked),
                    ((DashboardItem) CarManager.sDashboardResponse.getListInfo().get(0)).getCount()));

            mListMenu.add(new Menu(R.drawable.ic_exclamation_small, getResources().getString(R.string.car_outofmoney),
                    ((DashboardItem) CarManager.sDashboardResponse.getListInfo().get(1)).getCount()));

            mListMenu.add(new Menu(R.drawable.ic_status_lost_gprs, getResources().getString(R.string.car_signal_lost),
                    ((DashboardItem) CarManager.sDashboardResponse.getListInfo().get(2)).getCount()));

        }
    }


    public void gotoServiceDetailPage(Fragment fragment) {
        addFragment(R.id.fragment_service_container, fragment, true);
    }
}
