/*
 * Shows a three-column grid of three training menu entries and opens the matching child screen in
 * the common container when one is tapped. Positions 0 and 1 open the same list fragment type with
 * argument 0 or 1, and position 2 opens HeaderSupportFragment.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.view.adapters.MenuAdapter;
import com.jalrolix.vtrackingv2.view.views.CommonView;

import java.util.ArrayList;

public class TrainingFragment extends BaseFragment {
    private CommonView mPaymentView;
    private ArrayList<Menu> mListMenu;
    private MenuAdapter mMenuAdapter;

    @Override
    public View getFragmentView() {
        mPaymentView = new CommonView(getActivity());
        return mPaymentView;
    }

    @Override
    public void configureDataIfNeed() {
        mListMenu = new ArrayList<>();
        // The order of these adds defines the positions matched in onMenuClick, so changing one
        // requires changing the other.
        mListMenu.add(new Menu(R.drawable.ic_video, getResources().getString(R.string.video), -1));
        mListMenu.add(new Menu(R.drawable.ic_article, getResources().getString(R.string.article), -1));
        mListMenu.add(new Menu(R.drawable.ic_support, getResources().getString(R.string.support), -1));

        mMenuAdapter = new MenuAdapter(getContext(), mListMenu);
        mPaymentView.getmListPayment().setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPaymentView.getmListPayment().setAdapter(mMenuAdapter);
        mMenuAdapter.setmOnMenuItemClickListener(new MenuAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuClick(int position) {
                switch (position) {
                    case 0:
                        // Unlike SupportFragment, no check of the current child is made; every tap
                        // calls addFragment with the flag set to true.
                        ListTrainingFragment fragment = ListTrainingFragment.newInstance(0);                        addFragment(R.id.fragment_common_container, fragment, true);
                        break;
                    case 1:
                        ListTrainingFragment fragment2 = ListTrainingFragment.newInstance(1);
                        addFragment(R.id.fragment_common_container, fragment2, true);
                        break;
                    case 2:
                        addFragment(R.id.fragment_common_container, HeaderSupportFragment.newInstance(), true);
                        break;
                }
            }
        });

        mPaymentView.getmToolbar().setTitleText(getActivity().getResources().getString(R.string.trainer));

    }

}
