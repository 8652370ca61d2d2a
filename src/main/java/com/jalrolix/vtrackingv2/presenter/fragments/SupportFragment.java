/*
 * Builds a three-column grid of four support menu entries and opens the matching screen in the
 * shared child container when one is tapped. Every tap goes through gotoSuportDetailPage, which is
 * public and so can also be called from outside this class to push detail pages into the same
 * container.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.view.adapters.MenuAdapter;
import com.jalrolix.vtrackingv2.view.views.CommonView;

import java.util.ArrayList;

public class SupportFragment extends BaseFragment {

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
        // The switch in onMenuClick matches positions by the order of these adds, so reordering or
        // inserting entries means changing its cases too; the trailing -1 is passed through to
        // Menu as given.
        mListMenu.add(new Menu(R.drawable.ic_envelope_green, getResources().getString(R.string.support_search_transport_info), -1));
        mListMenu.add(new Menu(R.drawable.ic_exclaim, getResources().getString(R.string.support_open_supervise), -1));
        mListMenu.add(new Menu(R.drawable.ic_warning_circle, getResources().getString(R.string.support_warning_money), -1));
        mListMenu.add(new Menu(R.drawable.ic_fast_sms, getResources().getString(R.string.fast_sms), -1));

        mMenuAdapter = new MenuAdapter(getContext(), mListMenu);
        mPaymentView.getmListPayment().setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPaymentView.getmListPayment().setAdapter(mMenuAdapter);
        mMenuAdapter.setmOnMenuItemClickListener(new MenuAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuClick(int position) {
                switch (position) {
                    case 0:
                        gotoSuportDetailPage(new SearchCarInfoFragment());
                        break;
                    case 1:
                        // Positions 1 and 2 open the same fragment type, told apart only by the
                        // argument 1 or 2.
                        gotoSuportDetailPage(OpenSuperviseFragment.newInstance(1));
                        break;
                    case 2:
                        gotoSuportDetailPage(OpenSuperviseFragment.newInstance(2));
                        break;
                    case 3:
                        gotoSuportDetailPage(QuickMessageFragment.newInstance());
                        break;
                }
            }
        });

        mPaymentView.getmToolbar().setTitleText(getActivity().getResources().getString(R.string.supporter));

    }

    /**
     * A SearchCarInforDetailFragment is added only when the container's current child is not
     * already one, which keeps a duplicate from stacking on top; any other fragment is added
     * unconditionally.
     */
    public void gotoSuportDetailPage(Fragment fragment) {
        if (fragment instanceof SearchCarInforDetailFragment) {
            if (!(getCurrentChildFragment(R.id.fragment_common_container) instanceof SearchCarInforDetailFragment)) {
                addFragment(R.id.fragment_common_container, fragment, true);
            }
        } else {
            addFragment(R.id.fragment_common_container, fragment, true);
        }
    }
}
