/*
 * Shows one vehicle across a set of tabs. The intent carries the vehicle as a JSON string:
 * onCreate parses it for the toolbar title and phone number, and hands the unchanged string to
 * every tab fragment. Supervisor and detail tabs always come first. A route tab is added only with
 * permission 30, and a camera tab only with permission 29 and a camera flag of 1, so later tab
 * positions shift with the user's permissions. The adapter is built from parallel fragment and
 * title lists, then onClick wires the toolbar and a tab listener that posts a history update on
 * tab 2.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.presenter.fragments.CameraFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.DetailFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.HistoryFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SupervisorFragment;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.DetailPagerAdapter;
import com.jalrolix.vtrackingv2.view.views.DetailView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity {

    public static final String KEY_VEHICLE_INFOR = "vehicle_infor";
    /**
     * Intent extra holding the tab index to open first; getInt gives 0 when it is absent.
     */
    public static final String KEY_TAB = "key_tab";

    private DetailView mDetailView;
    private DetailPagerAdapter mDetailAdapter;
    private int mType;
    private String[] mTabsTitle;
    /**
     * Tab fragments in display order; this list must stay index-aligned with listTitle because the
     * adapter receives both together.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Vehicle mVehicle;
    private String mVehicleInfor;
    private List<String> listTitle;
   private int posTab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView runs before the toolbar calls below, because getActivityView is what
        // assigns mDetailView.
        setContentView(getActivityView());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The raw JSON string is kept so each fragment gets the same text that was parsed
            // here.
            mVehicleInfor = bundle.getString(KEY_VEHICLE_INFOR, "");
            posTab=bundle.getInt(KEY_TAB);
            mVehicle = new Gson().fromJson(mVehicleInfor, Vehicle.class);
            // For registration "ABC123", the title becomes the supervise_car string followed by a
            // space and "ABC123".
            mDetailView.getmToolbar().setTitleText(getResources().getString(R.string.supervise_car) + " " + mVehicle.getRegistrationNo());
            mDetailView.getmToolbar().setTitleTextSize(18);

            // build the fragment list from the vehicle details
            listTitle = new ArrayList<>();
            mFragments.add(SupervisorFragment.newInstance(mVehicleInfor));
            listTitle.add(getString(R.string.supervisor));

            mFragments.add(DetailFragment.newInstance(mVehicleInfor));
            listTitle.add(getString(R.string.detail));

            // 30: route permission
            if(AccountManager.getCurrentUser(this).isAcceptPermission(30)) {
                mFragments.add(HistoryFragment.newInstance(mVehicleInfor));
                listTitle.add(getString(R.string.route));
            }

            // A null phone number or one that is blank after trim, such as "  ", hides the dial
            // button.
            if (mVehicle.getPhoneNo() == null || "".equals(mVehicle.getPhoneNo().trim())) {
                mDetailView.getmToolbar().setButtonRightVisible(View.GONE);
            } else {
                mDetailView.getmToolbar().setButtonRightVisible(View.VISIBLE);
            }
            // 29: camera permission
            if(AccountManager.getCurrentUser(this).isAcceptPermission(29) && mVehicle.getHasCamera() == 1) {
                mFragments.add(CameraFragment.newInstance(mVehicleInfor));
                listTitle.add(getString(R.string.camera_v1));
            }

            mDetailAdapter = new DetailPagerAdapter(getSupportFragmentManager(), this, mFragments, mType, listTitle);
            mDetailView.setupViewPager(mDetailAdapter);
            // Only posTab values 0 to 2 select a page here; any other value, including 3 for a
            // camera tab placed after the route tab, leaves the pager on its default page.
            if(posTab==0){
                mDetailView.getmCustomViewPager().setCurrentItem(0);
            }else if(posTab==1){
                mDetailView.getmCustomViewPager().setCurrentItem(1);
            }else if(posTab==2){
                mDetailView.getmCustomViewPager().setCurrentItem(2);
            }
            // The listeners are wired only after mVehicle is parsed, since the dial handler reads
            // its phone number.
            onClick();
        }
    }

    @Override
    public View getActivityView() {
        mDetailView = new DetailView(this);
        return mDetailView;
    }

    private void onClick() {
        mDetailView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
                ViewUtil.hideKeyboard(DetailActivity.this);
            }

            @Override
            public void onRightClick() {
                // ACTION_DIAL with a "tel" URI opens a dialer prefilled with the number without
                // placing the call, and the chooser lets the user pick the app.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mVehicle.getPhoneNo(), null));
                startActivity(Intent.createChooser(intent, ""));
            }
        });
        mDetailView.getmTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Index 2 is the route tab only when permission 30 is granted; otherwise,
                // selecting the camera tab at that index posts the same UpdateHistory(true) event
                // on the global bus.
                if(tab.getPosition() == 2) {
                    GlobalBus.getBus().post(new Events.UpdateHistory(true));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Left empty; all of this screen's setup happens in onCreate.
     */
    @Override
    public void setValue() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
