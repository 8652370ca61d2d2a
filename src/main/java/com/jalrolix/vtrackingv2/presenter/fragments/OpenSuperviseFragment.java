/*
 * Hosts a two-page pager with swiping turned off and a shared search box above it. Page 0 is a
 * WarningRunOutOfMoneyFragment and page 1 an OpenSuperviseByCustomerFragment, both built with the
 * same type argument. Tapping the vehicle or customer label switches the page, recolours both
 * labels, swaps the search hint and clears the text. Picking or clearing a suggestion posts a
 * SeachListVehicleBlocked event tagged 1 or 2 by the current page. Counts arrive on the global
 * Otto bus as updateCountAdmin events, are kept per page and shown in a total label; bus
 * registration runs from onCreate to onDestroy.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.utils.StringUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.OpenSuperviseAdapter;
import com.jalrolix.vtrackingv2.view.views.OpenSupervisingView;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import java.util.ArrayList;

public class OpenSuperviseFragment extends BaseFragment {
    /**
     * Pages in adapter order, so index 0 goes with the vehicle label and index 1 with the customer
     * label in every page check below.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private OpenSuperviseAdapter mOpenSuperviseAdapter;
    public OpenSupervisingView mOpenSupervisingView;
    /**
     * Last page index reported by the pager's page-change listener.
     */
    private int mPosition;
    private int mType;
    /**
     * Latest count for each page from updateCountAdmin events; -1 means no count has arrived yet,
     * which updateCount treats as hide.
     */
    private int countVehicle = -1, countCustomer = -1;
    private String mTextSearchVehicle = "";
    private String mTextSearchCustomer = "";

    /**
     * Stores the type under the "type" key, which configureDataIfNeed reads back through
     * getArguments(), so the fragment should be created here rather than with the bare
     * constructor.
     */
    public static OpenSuperviseFragment newInstance(int type) {
        OpenSuperviseFragment openSuperviseFragment = new OpenSuperviseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        openSuperviseFragment.setArguments(bundle);
        return openSuperviseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so updateCountAdmin events reach getMessage; onDestroy undoes it.
        GlobalBus.getBus().register(this);
    }

    @Override
    public View getFragmentView() {
        // Kept in a field because every handler, setupViewPager and updateCount reach the toolbar,
        // pager, labels and search box through it.
        mOpenSupervisingView = new OpenSupervisingView(getActivity());
        return mOpenSupervisingView;
    }

    @Override
    public void configureDataIfNeed() {
        // Type 2 also retitles the toolbar; whatever the type, it is passed unchanged to both
        // pages.
        mType = getArguments().getInt("type");
        if (mType == 2) {
            mOpenSupervisingView.getmToolbar().setTitleText(getResources().getString(R.string.warning_is_running_out_of_money_title));
        }
        mFragments.add(WarningRunOutOfMoneyFragment.newInstance(mType));
        mFragments.add(OpenSuperviseByCustomerFragment.newInstance(mType));
        // The child fragment manager ties both pages to this fragment rather than to the activity.
        mOpenSuperviseAdapter = new OpenSuperviseAdapter(getChildFragmentManager(), mFragments);
        setupViewPager();
        mOpenSupervisingView.getmCarSearchAutocompletedView().setHint(getResources().getString(R.string.input_car_registration));
        mOpenSupervisingView.getmTextVehile().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the typed text before the box is cleared at the end of this handler.
                mTextSearchCustomer = mOpenSupervisingView.getmCarSearchAutocompletedView().getText();
                // Selecting page 0 fires onPageSelected, which resets the search box's enabled
                // state for that page.
                mOpenSupervisingView.getmCustomViewPager().setCurrentItem(0);
                // The tab row is aligned to the start for page 0; the customer handler aligns it
                // to the end.
                mOpenSupervisingView.getLl_tablayout().setGravity(Gravity.START);
                mOpenSupervisingView.getmTextVehile().setTextColor(getResources().getColor(R.color.color_D7002E));
                mOpenSupervisingView.getmTextCustomer().setTextColor(getResources().getColor(R.color.color_172B47));
                // Shows the cached vehicle count, or hides the total while it is still -1.
                updateCount(countVehicle, 1);
                mOpenSupervisingView.getmCarSearchAutocompletedView().setHint(getResources().getString(R.string.input_car_registration));
                mOpenSupervisingView.getmCarSearchAutocompletedView().setText("");
            }
        });
        mOpenSupervisingView.getmTextCustomer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenSupervisingView.getmCustomViewPager().setCurrentItem(1);
                mOpenSupervisingView.getLl_tablayout().setGravity(Gravity.END);
                mOpenSupervisingView.getmTextCustomer().setTextColor(getResources().getColor(R.color.color_D7002E));
                mOpenSupervisingView.getmTextVehile().setTextColor(getResources().getColor(R.color.color_172B47));
                // Same as the vehicle tab but with the customer count, and type 2 selects the
                // customer wording.
                updateCount(countCustomer, 2);
                mOpenSupervisingView.getmCarSearchAutocompletedView().setText("");
                mOpenSupervisingView.getmCarSearchAutocompletedView().setHint(getResources().getString(R.string.input_customer_name_hint));
            }
        });

        mOpenSupervisingView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // Pops this screen off the back stack and hides any open keyboard.
                getFragmentManager().popBackStack();
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onRightClick() {

            }
        });

        mOpenSupervisingView.getmCarSearchAutocompletedView().setListener(new CarSearchAutocompletedView.OnCarSearchListener() {
            @Override
            public void onItemClick(String item) {
                // Tags the query 1 for page 0 and 2 for page 1, the same numbering updateCount
                // uses.
                if(mOpenSupervisingView.getmCustomViewPager().getCurrentItem() == 0) {
                    GlobalBus.getBus().post(new Events.SeachListVehicleBlocked(1, item));
                }else{
                    GlobalBus.getBus().post(new Events.SeachListVehicleBlocked(2, item));
                }
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onExitClick() {

            }
        });
        mOpenSupervisingView.getmCarSearchAutocompletedView().setSearchClearListener(new CarSearchAutocompletedView.OnSearchClearListener() {
            @Override
            public void onClearSearch() {
                if(mOpenSupervisingView.getmCustomViewPager().getCurrentItem() == 0) {
                    // Clearing posts the same event with empty text for the page currently shown.
                    GlobalBus.getBus().post(new Events.SeachListVehicleBlocked(1, ""));
                }else{
                    GlobalBus.getBus().post(new Events.SeachListVehicleBlocked(2, ""));
                }
                ViewUtil.hideKeyboard(getActivity());
            }
        });
    }

    /**
     * Ham set TabLayout va ViewPager
     */
    public void setupViewPager() {
        if (mOpenSupervisingView.getmCustomViewPager() != null) {
            mOpenSupervisingView.getmCustomViewPager().setAdapter(mOpenSuperviseAdapter);
            // With swiping off, the label taps are the only route to change pages, so colours,
            // hint and count stay in step with the page.
            mOpenSupervisingView.getmCustomViewPager().setPagingEnabled(false);
            // A limit of 2 keeps both pages alive off-screen, so getRegisteredFragment(0) and (1)
            // in onPageSelected find them.
            mOpenSupervisingView.getmCustomViewPager().setOffscreenPageLimit(2);

        }
        mOpenSupervisingView.getmCustomViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // Search starts disabled and is enabled only if the newly shown page reports
                // isLoading() as true. For example, moving to page 1 while its isLoading() is
                // false leaves the box disabled.
                setEnableSearch(false);
                if (position == 0) {
                    if (((WarningRunOutOfMoneyFragment) mOpenSuperviseAdapter.getRegisteredFragment(0)).isLoading()){
                        setEnableSearch(true);
                    } else {
                        setEnableSearch(false);
                    }
                } else {
                    if (((OpenSuperviseByCustomerFragment) mOpenSuperviseAdapter.getRegisteredFragment(1)).isLoading()) {
                        setEnableSearch(true);
                    } else {
                        setEnableSearch(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe
    public void getMessage(Events.updateCountAdmin event) {
        // Stores the count for the page the event names, then refreshes the label for the page on
        // screen. For example, a customer count of 5 arriving while page 0 is shown is only
        // cached, and appears once the customer label is tapped.
        if(event.isVehicle()) countVehicle = event.getCount();
        else countCustomer = event.getCount();
        if(mOpenSupervisingView.getmCustomViewPager().getCurrentItem() == 0) {
            updateCount(countVehicle, 1);
        } else {
            updateCount(countCustomer, 2);
        }
    }

    /**
     * Type 1 uses the total_car text and any other value uses total_customer; a negative count
     * hides the label. For example, count 12 with type 1 renders the car label text followed by ":
     * " and a bold 12 through the HTML span.
     */
    public void updateCount(int count, int type){
        if (type == 1) {
            if(count >= 0) {
                mOpenSupervisingView.getmTextTotal().setText(StringUtil
                        .getHtmlSpan(getResources().getString(R.string.total_car) + ": <b>" + count + "</b>"));
                mOpenSupervisingView.getmTextTotal().setVisibility(View.VISIBLE);
            } else {
                mOpenSupervisingView.getmTextTotal().setVisibility(View.GONE);
            }
        }
        else {
            if(count >= 0) {
                mOpenSupervisingView.getmTextTotal().setText(StringUtil
                        .getHtmlSpan(getResources().getString(R.string.total_customer) + ": <b>" + count + "</b>"));
                mOpenSupervisingView.getmTextTotal().setVisibility(View.VISIBLE);
            } else {
                mOpenSupervisingView.getmTextTotal().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Only the inner edit field is toggled, not the whole search widget.
     */
    public void setEnableSearch(boolean flag) {
        mOpenSupervisingView.getmCarSearchAutocompletedView().getmEdtSearch().setEnabled(flag);
    }

}
