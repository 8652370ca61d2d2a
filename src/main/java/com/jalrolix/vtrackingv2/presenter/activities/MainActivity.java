/*
 * Hosts the home screen: it builds a MainView, registers on the shared GlobalBus and a
 * connectivity receiver, puts a HomeFragment in the container, fills the car-status filter list
 * and asks for a storage or media-images permission. For non-admin accounts it loads the dashboard
 * every 10 seconds and on RefreshDashboard events, stores the result in
 * CarManager.sDashboardResponse and updates the badge on the third home tab. Bus events drive the
 * filter panel, fragment reset and network alerts. onDestroy cancels pending handler work and
 * unregisters both the bus and the receiver that onCreate registered.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.Manifest;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.BaseResponse;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.GetDashboardInfo.DashboardResponse;
import com.jalrolix.vtrackingv2.model.vos.GetTokenRequest;
import com.jalrolix.vtrackingv2.presenter.fragments.HomeFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.PaymentFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SelectionDialogFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.VTrackingFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.WarningFragment;
import com.jalrolix.vtrackingv2.utils.LogUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.CarFilterAdapter;
import com.jalrolix.vtrackingv2.view.views.MainView;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements CarFilterAdapter.OnCarFilterItemListener {

    /**
     * Built once with a plain constructor when the class loads; getInstance hands out this object,
     * and onCarFilterItemClick writes its checkShow flag through it.
     */
    private final static MainActivity mainActivity = new MainActivity();
    MainView mMainView;
    private HomeFragment mHomeFragment;
    /**
     * Kept because setUpOnCreate reads it to choose between restoring and adding the HomeFragment,
     * including when the language dialog calls setUpOnCreate again later.
     */
    private Bundle mSavedInstanceState;
    private SelectionDialogFragment mSelectionDialogFragment;
    NetworkReceiver networkReceiver;
    IntentFilter intentFilter;
    private CarFilterAdapter adapter;
    /**
     * Read and written by other code through isCheckShow and setCheckShow; onCarFilterItemClick
     * resets it to false on the shared instance.
     */
    private boolean checkShow = false;
    /**
     * True only during the 2000 ms after a first back press with no child back stack left to pop;
     * a second press in that window leaves the screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Owns the self-repeating dashboard Runnable, so onDestroy can cancel the loop by clearing
     * this handler.
     */
    private Handler mHandler;


    public static MainActivity getInstance() {
        return mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before setUpOnCreate runs, because that method needs it to tell a fresh start
        // from a restore.
        mSavedInstanceState = savedInstanceState;
        // Must come before setUpOnCreate, which calls setFilterView and so reads mMainView through
        // the view getters.
        setContentView(getActivityView());
        GlobalBus.getBus().register(this);
        setUpOnCreate();
        networkReceiver = new NetworkReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy, so the two calls cover the activity's
        // whole lifetime.
        registerReceiver(networkReceiver, intentFilter);
        mHandler = new Handler();
        // Admin accounts never start the timed refresh; only refreshDashboard has the same admin
        // check.
        if (!AccountManager.isAdmin()){
            // Refresh the dashboard every 10 seconds
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reposts itself before calling the API, so each run schedules the next: the
                    // first call comes 10 s after onCreate, then one every 10 s until onDestroy
                    // clears the handler.
                    mHandler.postDelayed(this, 10000);
                    apiGetDashboard();
                }
            }, 10000);
        }

    }

    /**
     * Sends the access token as a JSON body to the dashboard endpoint and handles the reply
     * asynchronously through AppCallback. The reply updates the shared dashboard data and the tab
     * badge, and error code 215 signs the user out.
     */
    private void apiGetDashboard (){
        GetTokenRequest tokenRequestObject = new GetTokenRequest(AccountManager.getAccessToken());
        Gson gson = new Gson();
        String token = gson.toJson(tokenRequestObject);
        // The body is the Gson serialization of a GetTokenRequest holding only the current access
        // token.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), token);

        BaseRequest.primaryEndPointVTracking().getDashboardInfo(body).enqueue(new AppCallback<DashboardResponse>(this) {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    // Error code 215 signs the user out, but handling goes on, so the response is
                    // still stored and the badge still updated below.
                    if (response.body() instanceof BaseResponse) {
                        if (((BaseResponse) response.body()).getErrorCode() == 215){
                            AccountManager.signOut(MainActivity.this);
                        }
                    }
                    // Shared static field, so other screens read the latest dashboard without a
                    // call of their own.
                    CarManager.sDashboardResponse = response.body();
                    // The HomeFragment or its view may not exist yet. In that case only the stored
                    // response is updated and the badge is left alone.
                    if (mHomeFragment != null && mHomeFragment.getmHomeView()!= null){
                        // The badge is looked up inside the custom view of the tab at index 2.
                        TextViewFont notification = (TextViewFont) mHomeFragment.getmHomeView()
                                .getmTabLayout().getTabAt(2).getCustomView().findViewById(R.id.item_tab_notification);
                        // The fragment registered at position 2 picks the branch, and both
                        // branches behave the same way. A total of 0 hides the badge but keeps its
                        // space, while a total of 3 shows "3". Any other fragment type leaves the
                        // badge untouched.
                        if (mHomeFragment.getmHomeAdapter().getRegisteredFragment(2) instanceof WarningFragment){
                            if (response.body().getTotal() == 0){
                                notification.setVisibility(View.INVISIBLE);
                            } else {
                                notification.setVisibility(View.VISIBLE);
                                notification.setText("" + response.body().getTotal());
                            }
                        } else if (mHomeFragment.getmHomeAdapter().getRegisteredFragment(2) instanceof PaymentFragment){
                            if (response.body().getTotal() == 0){
                                notification.setVisibility(View.INVISIBLE);
                            } else {
                                notification.setVisibility(View.VISIBLE);
                                notification.setText("" + response.body().getTotal());
                            }
                        }
                    }
                } else {
                    // Also reached for a successful response with a null body; instanceof is false
                    // for null, so only a non-null body is checked for code 215.
                    if (response.body() instanceof BaseResponse) {
                        BaseResponse base = response.body();
                        if (base.getErrorCode() == 215) {
                            LogUtil.d("AKBBBB", base.getErrorCode() + "");
                            AccountManager.signOut(MainActivity.this);
                        }
                    }
                }
            }

            // Failures are dropped silently; for non-admin accounts the next timed run tries again
            // 10 s later.
            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {

            }
        });
    }

    @Subscribe
    public void refreshDashboard(Events.RefreshDashboard event){
        if (!AccountManager.isAdmin()){
            apiGetDashboard();
        }
    }

    /**
     * Shows a non-cancelable language dialog. A code that differs from the stored "language"
     * preference is saved and the activity restarts. The same code just dismisses the dialog and
     * runs setUpOnCreate again.
     */
    private void askChoosingLanguage() {
        FragmentManager fm = getFragmentManager();
        mSelectionDialogFragment = SelectionDialogFragment.newInstance(0, new SelectionDialogFragment.DialogClickListener() {
            @Override
            public void onDone(int index) {

            }

            @Override
            public void onDone(String languageCode) {
                //CHECK LANGUAGE CHANGED OR NOT.
                String currentLanguage = PreferencesHelper.readString(MainActivity.this, "language", "");
                if (!languageCode.equals(currentLanguage)) {
                    //RE-CREATE MainActivity AFTER LANGUAGE WAS CHANGED.
                    PreferencesHelper.writeString(MainActivity.this, "language", languageCode);
                    if (mSelectionDialogFragment != null) {
                        mSelectionDialogFragment.dismiss();
                    }
                    // Starting a new MainActivity with CLEAR_TOP and finishing this one rebuilds
                    // the whole screen after the new preference has been written.
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    if (mSelectionDialogFragment != null) {
                        mSelectionDialogFragment.dismiss();
                    }
                    setUpOnCreate();
                }
            }

        });
        mSelectionDialogFragment.show(fm, SelectionDialogFragment.TAG);
        // With cancel disabled, only the onDone callbacks can close the dialog.
        mSelectionDialogFragment.setCancelable(false);
    }

    /**
     * Attaches the HomeFragment under the tag "HomeFragment", then sets up the filter list and
     * asks for the permission.
     */
    private void setUpOnCreate() {
        if (mSavedInstanceState != null) {
            // After a restore the fragment manager already holds the fragment under this tag, so
            // it is looked up instead of being added again; the tag must match the one passed to
            // replace.
            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
        } else {
            mHomeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, mHomeFragment, "HomeFragment").commit();
        }
        setFilterView();
        requestPermission();

    }

    @Subscribe
    public void ResetApp(Events.ResetApp event) {
        if (event.getResetApp()) {
            mHomeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, mHomeFragment, "HomeFragment").commit();
        }
    }

    @Override
    public View getActivityView() {
        // Also keeps the view in mMainView, which setFilterView, filterClick and
        // onCarFilterItemClick all use.
        mMainView = new MainView(this);
        return mMainView;
    }

    @Override
    public void setValue() {

    }

    public boolean isCheckShow() {
        return checkShow;
    }

    public void setCheckShow(boolean checkShow) {
        this.checkShow = checkShow;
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
    protected void onPause() {
        super.onPause();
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
        // Passing null removes every pending callback, including the self-reposting dashboard
        // Runnable, which stops the polling loop.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        GlobalBus.getBus().unregister(this);
        // Pairs with registerReceiver in onCreate; Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        unregisterReceiver(networkReceiver);

    }

    private void setFilterView() {
        // The adapter starts from CarManager's per-status car counts and is refreshed in
        // filterClick each time the panel opens.
        adapter = new CarFilterAdapter(this, CarManager.countCarsByStatuses(), this);
        mMainView.getmRecycleListFilter().setAdapter(adapter);

        // Tapping the transparent backdrop closes the panel and posts FilterClick(false) for other
        // subscribers; this activity's own filterClick ignores false.
        mMainView.getmTransparentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainView.hideFilterView();
                GlobalBus.getBus().post(new Events.FilterClick(false));
            }
        });
    }

    @Subscribe
    public void filterClick(Events.FilterClick event) {
        if (event.getData()) {
            adapter.refreshData();
            mMainView.showFilterView();
        }
    }

    @Subscribe
    public void showNetWorkLost(Events.InternetLost event){
        if (mHomeFragment.getCurrentFragmentTab() instanceof VTrackingFragment) {
            ViewUtil.showNetWorkAlertDialog(this);
        }
    }

    @Override
    public void onCarFilterItemClick(ArrayList<Integer> selectedStatuses) {

        this.getInstance().setCheckShow(false);

        LinearLayout mBottomVTracking = this.findViewById(R.id.view_vtracking_bottom);
        ImageView mImgCloseBtn = this.findViewById(R.id.iv_close_view_vtracking);
        TabLayout mTabLayout = this.findViewById(R.id.fragment_home_tablayout);

        mBottomVTracking.setVisibility(View.GONE);
        mImgCloseBtn.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.VISIBLE);

        if (mMainView.getmFilterView().getVisibility() == View.VISIBLE) {
            //MAKE FILTERING
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) fragment;
                if (homeFragment.getCurrentFragmentTab() instanceof VTrackingFragment) {
                    VTrackingFragment vTrackingFragment = (VTrackingFragment) homeFragment.getCurrentFragmentTab();
                    vTrackingFragment.filterSelectedStatus(selectedStatuses);
                }
            }
        }
    }

    /**
     * Asks for a permission only when both checks fail: READ_MEDIA_IMAGES on API 33 and later,
     * WRITE_EXTERNAL_STORAGE on older versions. Both requests use code 500.
     */
    private void requestPermission() {
        // Check for storage / media permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                        500);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        500);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Matches the request code 500 used in requestPermission.
            case 500:
                if ((grantResults.length > 0)) {
                }
        }
    }

    @Override
    public void onBackPressed() {
        if (mHomeFragment.getmHomeAdapter().getRegisteredFragment(1).getChildFragmentManager().getBackStackEntryCount() > 0) {
            mHomeFragment.getmHomeAdapter().getRegisteredFragment(1)
                    .getChildFragmentManager().popBackStack();
        } else if (mHomeFragment.getmHomeAdapter().getRegisteredFragment(2).getChildFragmentManager().getBackStackEntryCount() > 0) {
            mHomeFragment.getmHomeAdapter().getRegisteredFragment(2)
                    .getChildFragmentManager().popBackStack();
        } else if (mHomeFragment.getmHomeAdapter().getRegisteredFragment(3).getChildFragmentManager().getBackStackEntryCount() > 0) {
            mHomeFragment.getmHomeAdapter().getRegisteredFragment(3)
                    .getChildFragmentManager().popBackStack();
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.back_more), Toast.LENGTH_SHORT).show();

            // Uses a separate Handler, so clearing mHandler in onDestroy does not cancel this
            // reset.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Inner class, so MainActivity.this can host the alert. A connected Wi-Fi or mobile network
     * does nothing. No active network, an unconnected one or any other network type shows the
     * network alert dialog.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (activeNetwork!= null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI && activeNetwork.isConnected()){
                //wifi
            } else if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE && activeNetwork.isConnected()){
                //mobiledata

            } else {
                ViewUtil.showNetWorkAlertDialog(MainActivity.this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 2040, RESULT_OK, RESULT_CANCELED and result code 1 each pick a message.
        // Any other result code leaves msg as "" and the alert still shows.
        if (requestCode == 2040) {
            String msg = "";
            if (resultCode == RESULT_OK) {
                msg = "Thanh toa\u0301n tha\u0300nh co\u0302ng";
            } else if (resultCode == RESULT_CANCELED) {
                msg = "Thanh toa\u0301n th\u00e2\u0301t ba\u0323i";
            } else if (resultCode == 1) {
                msg = "Giao di\u0323ch chu\u031ba \u0111u\u031b\u01a1\u0323c thanh toa\u0301n";
            }

            ViewUtil.showAlertDialog(this, msg);
        }
    }
}
