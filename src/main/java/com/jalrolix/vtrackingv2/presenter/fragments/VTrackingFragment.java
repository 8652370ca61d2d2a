/*
 * Runs the vehicle-tracking screen. A two-page pager holds a map page and a vehicle-list page,
 * along with a search box, a status filter and a detail panel for one vehicle. configureDataIfNeed
 * builds the views and then requests the vehicle list, the notification count and transfer
 * notices. onStart starts a 10-second polling loop that reloads vehicles, and onStop cancels it.
 * Each vehicle response is stored in mListVehicles, copied into CarManager's static lists for
 * autocomplete, and pushed to both child pages, mostly through filterVehicleByStatuses. Filter and
 * notification events travel over an Otto bus, which this fragment listens to only between onStart
 * and onStop.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.raldania.surveysdk.Utils.UtilsSurvey;
import com.raldania.surveysdk.inter.onClick;
import com.raldania.surveysdk.model.SurveyAtt;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.BaseResponse;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.ListVehiclesRequest;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.ListVehiclesResponse;
import com.jalrolix.vtrackingv2.model.vos.Notification.CountNotiRequest;
import com.jalrolix.vtrackingv2.model.vos.Notification.CountNotiResponse;
import com.jalrolix.vtrackingv2.model.vos.UserInfo;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.model.vos.getListNotificationTransfer.GetNotificationTransRequest;
import com.jalrolix.vtrackingv2.model.vos.getListNotificationTransfer.ListNotificationTransferModel;
import com.jalrolix.vtrackingv2.model.vos.getListNotificationTransfer.NotificationTransfer;
import com.jalrolix.vtrackingv2.presenter.activities.DetailActivity;
import com.jalrolix.vtrackingv2.presenter.activities.LoginActivity;
import com.jalrolix.vtrackingv2.presenter.activities.MainActivity;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.utils.LogUtil;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.VTrackingAdapter;
import com.jalrolix.vtrackingv2.view.views.VTrackingView;
import com.jalrolix.vtrackingv2.view.widgets.AutocompleteCustomArrayAdapter;
import com.jalrolix.vtrackingv2.view.widgets.CustomAutoCompleteTextChangedListener;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the map-ready callback for the map page, the item-click listener of the list page, and
 * the CarDetail listener that onMapReady hands to MapFragment so that getCarDetail can fill the
 * detail panel.
 */
public class VTrackingFragment extends BaseFragment implements OnMapReadyCallback, ListCarFragment.OnItemClickListener, MapFragment.CarDetail {
    /**
     * Milliseconds the search-box touch listener waits before opening the autocomplete dropdown
     * while the map page is showing.
     */
    private static final long DELAY_TIME_DROPDOW = 500;
    private VTrackingView mVTrackingView;

    private MapFragment mapFragment;
    private ListCarFragment mListCarFragment;

    /**
     * Latest full vehicle list from the server. Each response replaces it rather than merging into
     * it, and a null list from a successful response is swapped for an empty one, so the loops
     * over it do not meet null.
     */
    private ArrayList<Vehicle> mListVehicles = new ArrayList<>();
    /**
     * Transfer notices from the most recent successful notice response; only their count decides
     * how many dialogs open.
     */
    private List<NotificationTransfer> listNotificationTrans = new ArrayList<>();

    private VTrackingAdapter mVtrackingAdapter;

    /**
     * Server status codes currently shown. A vehicle reaches either page only when
     * filterVehicleByStatuses finds its code here, or finds 7 here for switched vehicles. onCreate
     * fills it with seven codes and filterSelectedStatus rebuilds it.
     */
    private ArrayList<Integer> mArrayStatuses = new ArrayList<>();
    /**
     * Pager pages in fixed order: index 0 is the MapFragment and index 1 the ListCarFragment.
     * refreshViewPager casts by these indexes, so the order must not change.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private UserInfo mUserInfo;
    /**
     * Drives the polling loop. A new one is made on every onStart, and onStop clears all of its
     * pending posts.
     */
    private Handler mHandler;
    private GoogleMap mGoogleMap;
    /**
     * Vehicle picked from the search dropdown. onMapReady shows only this vehicle and then clears
     * it. Typing any non-empty text and the clear button also reset it to null.
     */
    private Vehicle mChosenVehicle;
    /**
     * Adapter behind the search box. The touch listener replaces it on every touch, and
     * prepareSearchData notifies whichever instance is current at that moment.
     */
    private ArrayAdapter<String> searchAdapter;
    private SelectionDialogFragment mSelectionDialogFragment;
    /**
     * Set in onMapReady and reused by onVehicleItemClick to reset the map view. It stays null
     * until the map is ready.
     */
    private LatLngBounds mVietNamBound;
    /**
     * True after the user picks a vehicle whose coordinates are both zero. While it is true, the
     * polling refresh leaves the map alone, so the emptied map is not redrawn with markers.
     */
    private Boolean iSHideVehicle = false;
    /**
     * Index in mListVehicles of the vehicle last opened in the detail panel through getCarDetail.
     * The polling refresh re-reads the vehicle at this same index from each new list. It starts at
     * 0 and becomes -1 when indexOf finds no match.
     */
    private int position;
    /**
     * Static, so it is shared by every instance. It is true while an error dialog from showDialog
     * is open, which stops repeated polling errors from stacking dialogs. Only the dialog's agree
     * button sets it back to false.
     */
    private static boolean isShowDialog = false;

    /**
     * Kept separate from mHandler, so onStop's removeCallbacksAndMessages on mHandler does not
     * cancel a pending dropdown post.
     */
    private Handler handler = new Handler();

    @Override
    public View getFragmentView() {
        // The custom view is built here, and all later widget access in this class goes through
        // its getters.
        mVTrackingView = new VTrackingView(getActivity());
        return mVTrackingView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later requests read the access token, group ID and user ID from this stored user, so the
        // user must exist before the fragment is created.
        mUserInfo = AccountManager.getCurrentUser(requireActivity());
        AccountManager.setAccess_token(getContext(), mUserInfo.getAccessToken());

        // The default filter holds the codes 0, 1, 2, 3, 4, 5 and 7. Their order does not matter,
        // because filterVehicleByStatuses only tests whether a code is present.
        mArrayStatuses.clear();
        mArrayStatuses.add(2);
        mArrayStatuses.add(0);
        mArrayStatuses.add(7);
        mArrayStatuses.add(1);
        mArrayStatuses.add(5);
        mArrayStatuses.add(3);
        mArrayStatuses.add(4);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens before any bus traffic, so events posted while the fragment is
        // started reach the @Subscribe methods. onStop unregisters to balance it.
        GlobalBus.getBus().register(this);
        // If either child reference is still null, setupView did not capture a pager page, and a
        // ResetApp event is posted.
        if (mapFragment == null || mListCarFragment == null) {
            GlobalBus.getBus().post(new Events.ResetApp(true));
        }
        // The first poll fires 10 seconds after start. The immediate load comes from
        // configureDataIfNeed instead.
        handleLoadDataRepeat();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void configureDataIfNeed() {
        // setupView must run first. The vehicle response calls prepareSearchData, which needs the
        // searchAdapter made in setSearchSetting, and it refreshes the child pages captured here.
        setupView();
        apiGetListVehicles();
        apiCountNoti();
        apiGetNotificationSTransfer();
    }

    private void setupView() {
        // The progress indicator is hidden again by the response or failure callbacks of the
        // vehicle and transfer-notice requests.
        ViewUtil.showProgressLoading(this, true);
        // This creates searchAdapter from whatever registration numbers CarManager already holds.
        setSearchSetting();
        mFragments.add(new MapFragment());
        // The list page starts from the filtered current list, which is the empty field default
        // until the first vehicle response arrives.
        mFragments.add(ListCarFragment.newInstance(filterVehicleByStatuses()));
        mVtrackingAdapter = new VTrackingAdapter(getChildFragmentManager(), mFragments);
        // setupViewPager sets the adapter, paging options and page-change listener. The adapter is
        // set once more below, before the child pages are read back.
        setupViewPager();
        setSearchAction();
        // Toggles the map type. The icon then shows the other type: the satellite icon while the
        // map is normal, and the map icon otherwise.
        mVTrackingView.getmButtonViettelMap().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mapFragment != null) {
                    mapFragment.switchMapType();
                    if (mapFragment.getmMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                        mVTrackingView.getmImageChangeMap().setImageDrawable(getResources().getDrawable(R.drawable.ic_satellite_map));
                    } else {
                        mVTrackingView.getmImageChangeMap().setImageDrawable(getResources().getDrawable(R.drawable.ic_map2_new));
                    }
                }
            }
        });
        mVTrackingView.getmImgvFilter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the filter icon and posts FilterClick(true). filterClick shows the icon
                // again only when a later FilterClick event carries false.
                mVTrackingView.getmImgvFilter().setVisibility(View.GONE);
                GlobalBus.getBus().post(new Events.FilterClick(true));
            }
        });
        // The casts below depend on the page order in mFragments. Either reference may come back
        // null, and the null checks here and in onStart allow for that.
        mVTrackingView.getmMapPager().setAdapter(mVtrackingAdapter);
        mapFragment = (MapFragment) mVtrackingAdapter.getRegisteredFragment(0);
        mListCarFragment = (ListCarFragment) mVtrackingAdapter.getRegisteredFragment(1);
        if (mListCarFragment != null) {
            mListCarFragment.setListener(this);
        }
        if (mapFragment != null) {
            // Registers this fragment so that onMapReady runs once the map page's map is
            // available.
            mapFragment.getMapAsync(this);
        }
        // Toggles between the two pages and always closes the bottom panel. Moving to the list
        // hides the zoom controls and posts FilterShow, telling listeners whether the search bar
        // is open. The notification bell and its count are hidden either way.
        mVTrackingView.getmImgvList().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideViewBottom();

                if (mVTrackingView.getmMapPager().getCurrentItem() == 0) {
                    mVTrackingView.getmMapPager().setCurrentItem(1);
                    mVTrackingView.getmViewZoom().setVisibility(View.GONE);
                    if (mVTrackingView.getmRltSearch().getVisibility() == View.VISIBLE) {
                        GlobalBus.getBus().post(new Events.FilterShow(true));
                    } else {
                        GlobalBus.getBus().post(new Events.FilterShow(false));
                    }
                } else {
                    mVTrackingView.getmMapPager().setCurrentItem(0);
                    mVTrackingView.getmViewZoom().setVisibility(View.VISIBLE);
                }
                mVTrackingView.getTvCountNoti().setVisibility(View.GONE);
                mVTrackingView.getImgNotification().setVisibility(View.GONE);
            }
        });
        // Opens the search bar. FilterShow(true) is posted only when the list page is current.
        mVTrackingView.getmImgvSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVTrackingView.getmRltSearch().setVisibility(View.VISIBLE);
                if (mVTrackingView.getmMapPager().getCurrentItem() == 1) {
                    GlobalBus.getBus().post(new Events.FilterShow(true));
                }
            }
        });
        // Closes the search bar and posts FilterShow(false) on either page.
        mVTrackingView.getmImgvUp().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVTrackingView.getmRltSearch().setVisibility(View.GONE);
                GlobalBus.getBus().post(new Events.FilterShow(false));
            }
        });
        // Returns to the map page. The bottom panel is reopened only if MainActivity's flag says
        // it was showing. The search bar is closed, and the bell and count that the list button
        // hid are shown again.
        mVTrackingView.getmImgBack().setOnClickListener(view -> {
            Log.d("TAG", "setupView: " + MainActivity.getInstance().isCheckShow());
            if (MainActivity.getInstance().isCheckShow()) {
                showViewBottom();
            } else {
                hideViewBottom();
            }
            mVTrackingView.getmMapPager().setCurrentItem(0);
            mVTrackingView.getmViewZoom().setVisibility(View.VISIBLE);
            mVTrackingView.getmRltSearch().setVisibility(View.GONE);
            mVTrackingView.getTvCountNoti().setVisibility(View.VISIBLE);
            mVTrackingView.getImgNotification().setVisibility(View.VISIBLE);
        });

        // Clears MainActivity's flag before hiding the panel, so a later back press does not
        // reopen it.
        mVTrackingView.getmImgClose().setOnClickListener(view -> {
            MainActivity.getInstance().setCheckShow(false);
            hideViewBottom();
        });

        // Adds NotificationFragment into the fragment_vtracking container; the final true argument
        // is passed on to addFragment.
        mVTrackingView.getImgNotification().setOnClickListener(view -> {
            addFragment(R.id.fragment_vtracking, NotificationFragment.newInstance(), true);

        });

        try {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String datetime = formatter.format(date);
            long remain ;
            remain = Long.parseLong(datetime + "-23as3");

            com.google.android.exoplayer2.util.Log.d("LOGLOG", remain + "");
        } catch (Exception e) {
            com.google.android.exoplayer2.util.Log.d("LOGLOG", "error");
        }

        // The survey is built only while the fragment is attached, because getSurvey casts the
        // host activity and reads resources.
        if (getActivity() != null) {
            getSurvey(AccountManager.getCurrentUser(requireActivity()));
        }
    }

    /**
     * Bus handler for count updates. A count of zero or less swaps to the empty bell but leaves
     * the old text in place. Counts above 99 show as "99+". A trailing space is always added, so 7
     * becomes "7 " and 150 becomes "99+ ".
     */
    @Subscribe
    public void getMessage(Events.updateNoti event) {
        if (event.getCount() <= 0) {
            mVTrackingView.getImgNotification().setImageResource(R.drawable.ic_bell_not_noti);
        } else {
            String count = event.getCount() > 99 ? "99+" : String.valueOf(event.getCount());
            mVTrackingView.getTvCountNoti().setText(count.trim() + " ");
            mVTrackingView.getImgNotification().setImageResource(R.drawable.ic_bell_noti);
        }
    }

    /**
     * Re-requests the notification count and the transfer notices for callers outside this
     * fragment. The vehicle list is not reloaded.
     */
    public void refreshNoti() {
        apiCountNoti();
        apiGetNotificationSTransfer();
    }

    /**
     * Posts a JSON body built from the access token, tenant ID, a fixed 0, the notification type
     * and the group ID, then updates the bell badge from the returned count. An error code of 215
     * on a BaseResponse body signs the user out through AccountManager.
     */
    private void apiCountNoti() {
        CountNotiRequest request = new CountNotiRequest(AccountManager.getAccessToken(), AccountManager.getCurrentUser(getContext()).getTenantId(), 0, AccountManager.getTypeNoti(), AccountManager.getCurrentUser(getContext()).getGroupID());
        String requestBody = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBody);
        Call<CountNotiResponse> observable = BaseRequest.primaryEndPointVTracking().countNoti(body);
        observable.enqueue(new AppCallback<CountNotiResponse>(getActivity()) {
            @Override
            public void onResponse(Call<CountNotiResponse> call, Response<CountNotiResponse> response) {
                super.onResponse(call, response);
                // The callback can arrive after the fragment is detached, so it returns before
                // touching any views.
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body() instanceof BaseResponse) {
                        BaseResponse baseResponse = (BaseResponse) response.body();
                        if (baseResponse.getErrorCode() == 215) {
                            LogUtil.d("AKBBBBPROFILE", baseResponse.getErrorCode() + "");
                            AccountManager.signOut(getActivity());
                        }
                    }
                    // Unlike getMessage, a count of zero or less also clears the badge text here.
                    // Above zero, the same "99+" cap and trailing space apply.
                    if (response.body().getCount() <= 0) {
                        mVTrackingView.getTvCountNoti().setText("");
                        mVTrackingView.getImgNotification().setImageResource(R.drawable.ic_bell_not_noti);
                    } else {
                        String count = response.body().getCount() > 99 ? "99+" : String.valueOf(response.body().getCount());
                        mVTrackingView.getTvCountNoti().setText(count.trim() + " ");
                        mVTrackingView.getImgNotification().setImageResource(R.drawable.ic_bell_noti);
                    }
                } else {
                    if (response.body() instanceof BaseResponse) {
                        BaseResponse baseResponse = (BaseResponse) response.body();
                        if (baseResponse.getErrorCode() == 215) {
                            LogUtil.d("AKBBBBPROFILE", baseResponse.getErrorCode() + "");
                            AccountManager.signOut(getActivity());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CountNotiResponse> call, Throwable t) {
                // Failures change nothing on screen; only AppCallback's own failure handling runs.
                super.onFailure(call, t);
                if (!isAdded()) return;
            }
        });

    }


    /**
     * Looks up the panel views in the host activity: it hides the tab bar and shows the vehicle
     * detail panel and its close icon. hideViewBottom does the reverse. Both need an attached
     * activity whose layout holds these three IDs.
     */
    private void showViewBottom() {
        TabLayout tabLayout = getActivity().findViewById(R.id.fragment_home_tablayout);
        LinearLayout layoutDetailCar = getActivity().findViewById(R.id.view_vtracking_bottom);
        ImageView closeDetailCar = getActivity().findViewById(R.id.iv_close_view_vtracking);
        closeDetailCar.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        layoutDetailCar.setVisibility(View.VISIBLE);

    }

    private void hideViewBottom() {
        TabLayout tabLayout = getActivity().findViewById(R.id.fragment_home_tablayout);
        LinearLayout layoutDetailCar = getActivity().findViewById(R.id.view_vtracking_bottom);
        ImageView closeDetailCar = getActivity().findViewById(R.id.iv_close_view_vtracking);
        closeDetailCar.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        layoutDetailCar.setVisibility(View.GONE);

    }

    /**
     * Only FilterClick events carrying false bring the filter icon back. Events carrying true,
     * such as the one this fragment posts, are ignored here.
     */
    @Subscribe
    public void filterClick(Events.FilterClick event) {
        if (!event.getData()) {
            mVTrackingView.getmImgvFilter().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The offscreen limit of 2 keeps both pages created, so switching pages does not rebuild the
     * map or the list.
     */
    public void setupViewPager() {
        if (mVTrackingView.getmMapPager() != null) {
            mVTrackingView.getmMapPager().setAdapter(mVtrackingAdapter);

            mVTrackingView.getmMapPager().setPagingEnabled(false);
            mVTrackingView.getmMapPager().setOffscreenPageLimit(2);
        }


        mVTrackingView.getmMapPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mVTrackingView.getmEdittextSearch().setTypeViewPagerPosition(true);
                    mVTrackingView.getmTxtTitle().setText(getResources().getString(R.string.supervise_car_title));
                    mVTrackingView.getmViewZoom().setVisibility(View.VISIBLE);
                    mVTrackingView.getmImgBack().setVisibility(View.GONE);
                } else {
                    mVTrackingView.getmEdittextSearch().setTypeViewPagerPosition(false);
                    mVTrackingView.getmEdittextSearch().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    mVTrackingView.getmTxtTitle().setText(getResources().getString(R.string.list_car));
                    mVTrackingView.getmViewZoom().setVisibility(View.GONE);
                    mVTrackingView.getmImgBack().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * On the keyboard's search action, this trims the query and writes it back to the box. It then
     * filters the list page against the full, unfiltered vehicle list and hides the keyboard.
     * Returning true marks the action as handled; other actions return false and keep their
     * default behaviour.
     */
    private void setSearchAction() {
        mVTrackingView.getmEdittextSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mVTrackingView.getmEdittextSearch().setText(mVTrackingView.getmEdittextSearch().getText().toString().trim());
                    if (mListCarFragment != null && mListVehicles != null) {
                        mListCarFragment.refreshDataWithSearch(mListVehicles, mVTrackingView.getmEdittextSearch().getText().toString());
                    }
                    ViewUtil.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Opens a selection dialog. Choosing a language different from the stored one saves it under
     * "language" and restarts MainActivity with CLEAR_TOP, finishing the current activity.
     * Choosing the same language only dismisses the dialog. The stored value defaults to the
     * vietnamese string resource.
     */
    private void askChoosingLanguage() {
        FragmentManager fm = getActivity().getFragmentManager();
        mSelectionDialogFragment = SelectionDialogFragment.newInstance(0, new SelectionDialogFragment.DialogClickListener() {
            @Override
            public void onDone(int mChosenIndex) {

            }

            @Override
            public void onDone(String data) {
                if (!data.equals(PreferencesHelper.readString(getContext(), "language", getResources().getString(R.string.vietnamese)))) {
                    PreferencesHelper.writeString(getContext(), "language", data);
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    mSelectionDialogFragment.dismiss();
                }
            }
        });
        mSelectionDialogFragment.show(fm, SelectionDialogFragment.TAG);
    }

    /**
     * The runnable re-posts itself before calling the request, so the 10-second cycle continues
     * whatever the request does. Only onStop's removeCallbacksAndMessages ends the loop.
     */
    private void handleLoadDataRepeat() {
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(this, 10000L);
                apiGetListVehiclesRepeat();
            }
        }, 10000L);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passing null removes every pending post on mHandler, including the self-reposting poll
        // runnable.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Asks the map page for its map again, which leads to another onMapReady.
     */
    private void syncMap() {
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Fixed bounds passed to setMap here and reused by onVehicleItemClick when it resets the
        // map.
        mVietNamBound = new LatLngBounds(
                new LatLng(7.718942, 101.826492), new LatLng(24.036268, 110.536334));
        mapFragment.setMap(googleMap, mVietNamBound);
        mapFragment.refreshMapData(filterVehicleByStatuses());
        if (mChosenVehicle == null) {
            mapFragment.refreshMapData(filterVehicleByStatuses());
        } else {
            ArrayList<Vehicle> vehicles = new ArrayList<>();
            vehicles.add(mChosenVehicle);
            mapFragment.refreshMapDataSearch(vehicles);
        }
        mapFragment.setOnCarDetailListener(this);

        mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                MainActivity.getInstance().setCheckShow(false);
                hideViewBottom();
            }
        });

        // Clearing the choice means later map-ready calls draw the filtered list rather than the
        // single searched vehicle.
        mChosenVehicle = null;
    }


    /**
     * Requests transfer notices with the token stored under "ACCESS_TOKEN", or an empty string if
     * none is stored. When the body's error code is 200 and the list is non-empty, a list of one
     * or two notices opens one dialog per notice; any other size opens none.
     */
    private void apiGetNotificationSTransfer() {
        String token = PreferencesHelper.readString(getContext(), "ACCESS_TOKEN", "");
        GetNotificationTransRequest mGetNotificationTransRequest = new GetNotificationTransRequest(token);
        String requestBody = new Gson().toJson(mGetNotificationTransRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBody);
        Call<ListNotificationTransferModel> observable = BaseRequest.primaryEndPointVTracking().getNotificationSTransfer(body);
        observable.enqueue(new AppCallback<ListNotificationTransferModel>(getActivity()) {
            @Override
            public void onResponse(Call<ListNotificationTransferModel> call, Response<ListNotificationTransferModel> response) {
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(VTrackingFragment.this, false);
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getErrorCode() == 200) {
                        if (response.body().getListNotificationTrans() != null && !response.body().getListNotificationTrans().isEmpty()) {
                            listNotificationTrans = response.body().getListNotificationTrans();
                            if (listNotificationTrans.size() == 1) {
                                showNotificationTranDialog(getContext(), listNotificationTrans.get(0));
                            } else if (listNotificationTrans.size() == 2) {
                                for (int i = 0; i < 2; i++) {
                                    showNotificationTranDialog(getContext(), listNotificationTrans.get(i));
                                }
                            }
                        }
                    }
                } else {
                    // A non-2xx response shows the generic load-error alert.
                    ViewUtil.showAlertDialog(getContext(), getResources().getString(R.string.load_error));
                }
            }

            @Override
            public void onFailure(Call<ListNotificationTransferModel> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(VTrackingFragment.this, false);
                // After a failure, the network alert appears only when the device reports no
                // connection.
                if (!NetworkUtil.isNetworkConnected(getActivity())) {
                    ViewUtil.showNetWorkAlertDialog(getActivity());
                }
            }
        });
    }


    /**
     * Static helper. A context that is not an Activity, or one that is finishing, shows nothing.
     * The HTML content is rendered with clickable links. Because the dialog is not cancelable,
     * only the agree button closes it.
     */
    public static void showNotificationTranDialog(Context context, NotificationTransfer notificationTransfer) {
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isFinishing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_alert_notification_trans, null);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            // A transparent window background lets the inflated layout's own shape show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            TextViewFont tvContent = view.findViewById(R.id.dialog_alert_content);
            TextViewFont tvAgree = view.findViewById(R.id.dialog_alert_agree);
            TextViewFont txtTitle = view.findViewById(R.id.dialog_alert_title);


            tvContent.setText(Html.fromHtml(notificationTransfer.getContent()));
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            txtTitle.setText(notificationTransfer.getTitle());
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }

            dialog.show();
        }
    }


    /**
     * Performs the initial vehicle load with the progress indicator on. It sends the user's token,
     * group ID and user ID, an empty status list, an empty string and the loading flag. Error code
     * 215 signs out. On other successful responses, the unfiltered list goes to both pages and to
     * the search data. Non-2xx responses show an error dialog whose text depends on the user's
     * onShowLog flag; a null flag shows nothing.
     */
    private void apiGetListVehicles() {
        Boolean isLoading=true;
        ViewUtil.showProgressLoading(VTrackingFragment.this, isLoading);
        ListVehiclesRequest request = new ListVehiclesRequest(mUserInfo.getAccessToken(), mUserInfo.getGroupID(), mUserInfo.getUserID(), new ArrayList<Integer>(), "",isLoading);

        String requestBody = new Gson().toJson(request);
        Log.d("HUY", "apiGetListVehicles: " + requestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBody);

        Call<ListVehiclesResponse> observable = BaseRequest.primaryEndPointVTracking().getListVehicles(body);
        observable.enqueue(new AppCallback<ListVehiclesResponse>(getActivity()) {
            @Override
            public void onResponse(Call<ListVehiclesResponse> call, Response<ListVehiclesResponse> response) {
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(VTrackingFragment.this, false);
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // The sign-out check comes before the list is read, and its return skips every
                    // refresh below.
                    if (response.body() != null && response.body().getErrorCode() == 215) {
                        signOut();
                        return;
                    }

                    // A null body or a null vehicle list both become an empty list, so the
                    // refreshes and prepareSearchData below always get a non-null list.
                    mListVehicles = response.body() != null ? response.body().getListOfVehicle() : null;

                    if (mListVehicles == null) {
                        mListVehicles = new ArrayList<>();
                    }
                    // The initial load pushes the full list without status filtering. Filtering
                    // applies from the first poll onward, or sooner when refreshViewPager runs.
                    if (mapFragment != null) {
                        mapFragment.refreshMapData(mListVehicles);
                    }
                    if (mListCarFragment != null) {
                        mListCarFragment.refreshDataWithSearch(mListVehicles, null);
                    }
                    prepareSearchData();

                } else if (mUserInfo.getOnShowLog() != null && mUserInfo.getOnShowLog()) {
                    // With onShowLog true, the dialog shows the HTTP code and message, such as
                    // "500:Internal Server Error". With false, it shows the localized load-error
                    // text.
                    if (!isShowDialog) {
                        showDialog(getContext(), response.code() + ":" + response.message());
                    }
                } else if (mUserInfo.getOnShowLog() != null && !mUserInfo.getOnShowLog()) {
                    if (!isShowDialog) {
                        showDialog(getContext(), getString(R.string.load_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ListVehiclesResponse> call, Throwable t) {
                if (!isAdded()) return;
                ViewUtil.showProgressLoading(VTrackingFragment.this, false);
                if (!NetworkUtil.isNetworkConnected(getActivity())) {
                    ViewUtil.showNetWorkAlertDialog(getActivity());
                }
            }
        });
    }


    /**
     * Opens the given fragment in the fragment_vtracking container, in the same way as the
     * notification bell.
     */
    public void gotoProfileDetailPage(Fragment fragment) {
        addFragment(R.id.fragment_vtracking, fragment, true);
    }

    /**
     * Builds a survey only when the user has a non-empty survey URL. Every other user field that
     * is null becomes an empty string, and the username, survey type, service type and address
     * also become empty strings when they are empty. The service type and address are sent as two
     * named attributes. The three callbacks do nothing.
     */
    private void getSurvey(UserInfo mUserInfo) {
        String urlSurvay = "";
        if (mUserInfo.getSurveyUrl() != null && !mUserInfo.getSurveyUrl().isEmpty()) {
            urlSurvay = mUserInfo.getSurveyUrl();
        }
        if (!urlSurvay.isEmpty()) {
            String userName = "";
            if (mUserInfo.getUsername() != null && !mUserInfo.getUsername().isEmpty()) {
                userName = mUserInfo.getUsername();
            }
            String message = "";
            if (mUserInfo.getSurveyType() != null && !mUserInfo.getSurveyType().isEmpty()) {
                message = mUserInfo.getSurveyType();
            }
            ArrayList<SurveyAtt> arrAtt = new ArrayList<>();
            String serviceType = "";
            if (mUserInfo.getSmeServiceType() != null && !mUserInfo.getSmeServiceType().isEmpty()) {
                serviceType = mUserInfo.getSmeServiceType();
            }
            String userAddress = "";
            if (mUserInfo.getAddress() != null &&!mUserInfo.getAddress().isEmpty()) {
                userAddress = mUserInfo.getAddress();
            }
            String bannerImagePopUp = "";
            if (mUserInfo.getBannerImagePopUp() != null) {
                bannerImagePopUp = mUserInfo.getBannerImagePopUp();
            }
            String imageSurveySuccess = "";
            if (mUserInfo.getImageSurveySuccess() != null) {
                imageSurveySuccess = mUserInfo.getImageSurveySuccess();
            }
            boolean surveyStar = mUserInfo.isStar();
            boolean surveyTypeNormal = mUserInfo.isSurveyTypeNormal();
            arrAtt.add(new SurveyAtt(userName, "SME_SERVICE_TYPE", serviceType));
            arrAtt.add(new SurveyAtt(userName, "SME_ADDRESS", userAddress));

            UtilsSurvey.createSurvey((AppCompatActivity) getActivity(), getString(R.string.load_error), getString(R.string.sv_txtSurverVTracking), ContextCompat.getColor(getContext(), R.color.colorAccentv1),
                    R.layout.view_loading_survey, R.id.loading_spinner, bannerImagePopUp, imageSurveySuccess, urlSurvay, userName, "VTracking", "APP", message, surveyTypeNormal, arrAtt, surveyStar, 1, new onClick() {
                        @Override
                        public void onConfim() {

                        }

                        @Override
                        public void onClose(Dialog dialog) {

                        }

                        @Override
                        public void onDone() {

                        }
                    });

        }
    }

    /**
     * Returns a new list of vehicles whose status code is in mArrayStatuses. Vehicles in the
     * switched state are judged only by whether code 7 is present, whatever their own code is.
     * isAdd keeps each vehicle from being added twice. For example, with the filter [7], a
     * switched vehicle with code 0 and an unswitched vehicle with code 7 both pass, but an
     * unswitched vehicle with code 0 does not. An empty filter returns an empty list.
     */
    private ArrayList<Vehicle> filterVehicleByStatuses() {
        ArrayList<Vehicle> filteredVehicles = new ArrayList<>();
        if (mArrayStatuses.size() != 0 && mListVehicles != null) {
            for (int i = 0; i < mListVehicles.size(); i++) {
                boolean isAdd = true;
                for (int j = 0; j < mArrayStatuses.size(); j++) {
                    if (mListVehicles.get(i).getStatus() == mArrayStatuses.get(j) &&
                            !"Đã cắt chuyển 2.0".equals(mListVehicles.get(i).getVehicleState())) {
                        if (isAdd) {
                            filteredVehicles.add(mListVehicles.get(i));
                        }
                        isAdd = false;
                    }else if("Đã cắt chuyển 2.0".equals(mListVehicles.get(i).getVehicleState()) && mArrayStatuses.get(j) == 7)
                    {
                        // Switched vehicles are listed under status 7
                        if (isAdd) {
                            filteredVehicles.add(mListVehicles.get(i));
                        }
                        isAdd = false;
                    }
                }
            }
        }
        return filteredVehicles;
    }

    /**
     * Polling version of the vehicle load. It sends the loading flag as false, shows no progress
     * indicator, and uses a plain Retrofit Callback, so AppCallback's handling is skipped. Code
     * 215 is checked before isSuccessful, so it signs out even from a non-2xx body. A successful
     * but empty list refreshes nothing, and the previous markers and rows stay.
     */
    private void apiGetListVehiclesRepeat() {
        ListVehiclesRequest request = new ListVehiclesRequest(mUserInfo.getAccessToken(), mUserInfo.getGroupID(), mUserInfo.getUserID(), new ArrayList<Integer>(), "",false);
        String requestBody = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBody);
        Call<ListVehiclesResponse> observable = BaseRequest.primaryEndPointVTracking().getListVehicles(body);
        observable.enqueue(new Callback<ListVehiclesResponse>() {
            @Override
            public void onResponse(Call<ListVehiclesResponse> call, Response<ListVehiclesResponse> response) {
                if (!isAdded()) return;
                if (response.body() != null && response.body().getErrorCode() == 215) {
                    signOut();
                } else if (response.isSuccessful() && response.body() != null) {
                    mListVehicles = response.body().getListOfVehicle();
                    if (mListVehicles == null) {
                        mListVehicles = new ArrayList<>();
                    }
                    if (mListVehicles != null && !mListVehicles.isEmpty()) {
                        // The detail panel is refreshed only while position points into the new
                        // list; the map and list refresh below always run.
                        if (position >= 0 && position < mListVehicles.size()) {
                            // Refreshes the open detail panel with the vehicle now at the saved
                            // index, whether or not the panel is visible.
                            setTextUpdateView(mListVehicles.get(position));
                        }

                            if (mListVehicles == null) {
                                mListVehicles = new ArrayList<>();
                            }
                              prepareSearchData();
                            // Skips redrawing the map while iSHideVehicle is set, so a vehicle
                            // without coordinates keeps the map empty. The list page still
                            // refreshes, using the text currently in the search box.
                            if (mapFragment != null && !iSHideVehicle) {
                                mapFragment.refreshMapDataRepeat(filterVehicleByStatuses());
                            }
                            if (mListCarFragment != null) {
                                mListCarFragment.refreshDataWithSearch(filterVehicleByStatuses(), mVTrackingView.getmEdittextSearch().getText().toString());
                            }
                    }
                } else if (mUserInfo.getOnShowLog() != null && mUserInfo.getOnShowLog()) {
                    if (!isShowDialog) {
                        showDialog(getContext(), response.code() + ":" + response.message());
                    }
                } else if (mUserInfo.getOnShowLog() != null && !mUserInfo.getOnShowLog()) {
                    if (!isShowDialog) {
                        showDialog(getContext(), getString(R.string.load_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ListVehiclesResponse> call, Throwable t) {
                if (!isAdded()) return;
                // The parent is cast to HomeFragment. The network alert appears only when this
                // fragment is the current tab and the device is offline, so polling failures on
                // other tabs stay silent.
                if (((HomeFragment) getParentFragment()).getCurrentFragmentTab() instanceof VTrackingFragment) {
                    if (!NetworkUtil.isNetworkConnected(getContext())) {
                            ViewUtil.showNetWorkAlertDialog(getContext());
                    }
                }


            }
        });
    }

    /**
     * Shows a non-cancelable alert with the given text, but only for an Activity context that is
     * not finishing. isShowDialog is set just before showing and cleared only by the agree button,
     * which is what stops callers from opening a second dialog.
     */
    private void showDialog(Context context, String message) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_alert, null);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            TextViewFont tvContent = view.findViewById(R.id.dialog_alert_content);
            TextViewFont tvAgree = view.findViewById(R.id.dialog_alert_agree);

            tvContent.setText(message);

            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    isShowDialog = false;
                }
            });

            isShowDialog = true;
            dialog.show();
        }

    }

    /**
     * Clears the stored account data, opens LoginActivity with NEW_TASK and CLEAR_TOP, and
     * finishes the host activity. A detached fragment does nothing.
     */
    public void signOut() {
        if (getActivity() != null) {
            AccountManager.removeData(getContext());
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Rebuilds CarManager's static lists from mListVehicles, keeping the two lists index-aligned:
     * entry i of the registration numbers belongs to entry i of the vehicles. It needs the
     * searchAdapter that setSearchSetting creates.
     */
    private void prepareSearchData() {
        CarManager.sListCarRegistrationNumber.clear();
        CarManager.sListVehicles.clear();
        CarManager.sListVehicles.addAll(mListVehicles);

        for (int i = 0; i < mListVehicles.size(); i++) {
            CarManager.sListCarRegistrationNumber.add(mListVehicles.get(i).getRegistrationNo());
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the first adapter from an array copy of CarManager's registration numbers. A
     * threshold of 1 lets suggestions start after one typed character.
     * CustomAutoCompleteTextChangedListener is attached alongside the TextWatcher added at the
     * end.
     */
    private void setSearchSetting() {
        String[] data = new String[CarManager.sListCarRegistrationNumber.size()];
        data = CarManager.sListCarRegistrationNumber.toArray(data);
        searchAdapter = new AutocompleteCustomArrayAdapter(getActivity(), R.layout.view_autocomplete_textview, data);
        mVTrackingView.getmEdittextSearch().setAdapter(searchAdapter);
        mVTrackingView.getmEdittextSearch().setThreshold(1);
        mVTrackingView.getmEdittextSearch().addTextChangedListener(new CustomAutoCompleteTextChangedListener(getActivity(), mVTrackingView.getmEdittextSearch(), searchAdapter, CarManager.sListCarRegistrationNumber, 0));
        mVTrackingView.getmEdittextSearch().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainActivity.getInstance().setCheckShow(false);
                hideViewBottom();
                // Reads entry 0 rather than the clicked position, because filter returns the
                // no_data entry only as a one-item list. In that case the box is cleared. Either
                // way, the search bar then closes, and the text in the box is matched exactly
                // against each registration number.
                String data = (String) parent.getItemAtPosition(0);
                if (data.equals(requireContext().getString(R.string.no_data))) {
                    mVTrackingView.getmEdittextSearch().setText("");
                    mVTrackingView.getmEdittextSearch().clearFocus();
                    ViewUtil.hideKeyboard(((Activity) getContext()));
                }
                mVTrackingView.getmEdittextSearch().clearFocus();
                mVTrackingView.getmImgvFilter().setVisibility(View.VISIBLE);
                mVTrackingView.getmImgvList().setVisibility(View.VISIBLE);
                mVTrackingView.getmRltSearch().setVisibility(View.GONE);
                if (mListVehicles != null) {
                    for (int i = 0; i < mListVehicles.size(); i++) {
                        // Each exact match becomes mChosenVehicle, and both pages are narrowed to
                        // that one vehicle. If several vehicles share a number, the last match is
                        // the one left showing.
                        if (mVTrackingView.getmEdittextSearch().getText().toString().equals(mListVehicles.get(i).getRegistrationNo())) {
                            mChosenVehicle = mListVehicles.get(i);
                            ArrayList<Vehicle> vehicles = new ArrayList<>();
                            vehicles.add(mListVehicles.get(i));
                            if (mapFragment != null) {
                                mapFragment.refreshMapDataSearch(vehicles);
                            }
                            if (mListCarFragment != null) {
                                mListCarFragment.refreshDataWithSearch(vehicles, null);
                            }
                        }
                    }
                }
            }
        });

        // Empties the box, drops the chosen vehicle, and redraws both pages from the status filter
        // with the now-empty query.
        mVTrackingView.getmImgvClear().setOnClickListener(view -> {
            mVTrackingView.getmEdittextSearch().setText("");
            mChosenVehicle = null;
            refreshViewPager();
        });
        mVTrackingView.getmEdittextSearch().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewUtil.showKeyboard(getActivity(), mVTrackingView.getmEdittextSearch());
                } else {
                    ViewUtil.hideKeyboard(getActivity());
                }
            }
        });
        // Every touch rebuilds the adapter from filter applied to the current text. On the map
        // page the dropdown opens after DELAY_TIME_DROPDOW; on the list page only the adapter is
        // swapped. Returning false lets the normal touch handling still run.
        mVTrackingView.getmEdittextSearch().setOnTouchListener((view, motionEvent) -> {

            if (mVTrackingView.getmEdittextSearch().getTypeViewPagerPosition()) {
                String[] filteredData = filter(mVTrackingView.getmEdittextSearch().getText().toString());
                searchAdapter = new AutocompleteCustomArrayAdapter(requireContext(), R.layout.view_autocomplete_textview, filteredData);
                mVTrackingView.getmEdittextSearch().setAdapter(searchAdapter);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVTrackingView.getmEdittextSearch().showDropDown();
                    }
                }, DELAY_TIME_DROPDOW);
            } else {
                String[] filteredData = filter(mVTrackingView.getmEdittextSearch().getText().toString());
                searchAdapter = new AutocompleteCustomArrayAdapter(requireContext(), R.layout.view_autocomplete_textview, filteredData);
                mVTrackingView.getmEdittextSearch().setAdapter(searchAdapter);
            }

            return false;
        });
        mVTrackingView.getmEdittextSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the clear icon and drops a previous choice. Empty text
                // hides the icon but keeps its layout space, because INVISIBLE is used rather than
                // GONE.
                if (!"".equals(mVTrackingView.getmEdittextSearch().getText().toString())) {
                    mVTrackingView.getmImgvClear().setVisibility(View.VISIBLE);
                    mChosenVehicle = null;
                } else {
                    mVTrackingView.getmImgvClear().setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Maps the filter options 1 to 7 onto server codes: 1→2, 2→1, 3→0, 4→5, 5→4, 6→3 and 7→7.
     * Other values are ignored. For example, [1, 3] becomes [2, 0]. An empty input empties the
     * filter, so both pages go blank. Both pages are then redrawn.
     */
    public void filterSelectedStatus(ArrayList<Integer> arrayStatuses) {
        mArrayStatuses.clear();
        for (int i = 0; i < arrayStatuses.size(); i++) {
            switch (arrayStatuses.get(i)) {
                case 1:
                    mArrayStatuses.add(2);
                    break;
                case 2:
                    mArrayStatuses.add(1);
                    break;
                case 3:
                    mArrayStatuses.add(0);
                    break;
                case 4:
                    mArrayStatuses.add(5);
                    break;
                case 5:
                    mArrayStatuses.add(4);
                    break;
                case 6:
                    mArrayStatuses.add(3);
                    break;
                case 7:
                    mArrayStatuses.add(7);
                    break;
            }
        }
        refreshViewPager();
    }

    /**
     * Reads the pages from mFragments by index rather than from the registered references. The map
     * gets the filtered list through refreshMapDataFilter, and the list gets it together with the
     * trimmed search text.
     */
    private void refreshViewPager() {
        MapFragment mapFragment = (MapFragment) mFragments.get(0);
        mapFragment.refreshMapDataFilter(filterVehicleByStatuses());

        ListCarFragment listCarFragment = (ListCarFragment) mFragments.get(1);
        listCarFragment.refreshDataWithSearch(filterVehicleByStatuses(), mVTrackingView.getmEdittextSearch().getText().toString().trim());
    }

    /**
     * Switches to the map page. Latitude and longitude both zero are treated as having no
     * position: the map is cleared, reset to the stored bounds and given an empty search set, and
     * polling stops redrawing it. Any other position shows just that vehicle and lets polling
     * redraw the map again.
     */
    @Override
    public void onVehicleItemClick(Vehicle vehicle) {
        Log.d("HUY", "onVehicleItemClick: ");
        mVTrackingView.getmViewZoom().setVisibility(View.VISIBLE);
        mVTrackingView.getmMapPager().setCurrentItem(0);
        if (vehicle.getLatitude() == 0 && vehicle.getLongitude() == 0) {
            iSHideVehicle = true;
            mapFragment.clearMap();
            mapFragment.setMap(mGoogleMap, mVietNamBound);
            mapFragment.refreshMapDataSearch(new ArrayList<>());
        } else {
            iSHideVehicle = false;
            ArrayList<Vehicle> vehicles = new ArrayList<>();
            vehicles.add(vehicle);
            mapFragment.refreshMapDataSearch(vehicles);
        }
    }

    /**
     * Trimmed search-box text, for callers outside this fragment.
     */
    public String getSearchingCar() {
        return mVTrackingView.getmEdittextSearch().getText().toString().trim();
    }

    /**
     * Returns the registration numbers that contain the query, ignoring case. Underscores and
     * spaces are stripped from both the numbers and the query. For example, "29A_123 45"
     * becomes "29a12345", so "a123" and "a1 2" both match it. An empty query returns every
     * number. No match returns a single no_data entry, which onItemClick checks for.
     */
    private String[] filter(String charText) {
        List<String> data = new ArrayList<>();
        if (charText.isEmpty()) {
            data.addAll(CarManager.sListCarRegistrationNumber);
        } else {
            for (int i = 0; i < CarManager.sListCarRegistrationNumber.size(); i++) {
                if (CarManager.sListCarRegistrationNumber.get(i).trim().replace("_", "").replace(" ", "").toLowerCase().contains(charText.trim().replace("_", "").replace(" ", "").toLowerCase())) {
                    data.add(CarManager.sListCarRegistrationNumber.get(i));
                }
            }

        }
        if (data.isEmpty())
            data.add(requireContext().getString(R.string.no_data));
        return data.toArray(new String[data.size()]);
    }

    @Override
    public void getCarDetail(Vehicle vehicle) {
        position = mListVehicles.indexOf(vehicle);
        Log.d("TAG", "getCarDetail: " + position);
        setTextUpdateView(vehicle);
    }

    /**
     * Fills the detail panel and rebinds its five buttons. Each listener captures this call's
     * vehicle, so every call replaces the previous vehicle's listeners. The switched state
     * overrides both the status text and the status icon.
     */
    private void setTextUpdateView(Vehicle vehicle) {
        mVTrackingView.getRegistrationNo().setText(vehicle.getRegistrationNo());
        mVTrackingView.getTime().setText(formatDateTime(vehicle.getTime()));
        if(vehicle.getVehicleState()!=null&&vehicle.getVehicleState().equals("Đã cắt chuyển 2.0"))mVTrackingView.getStatus().setText(getContext().getResources().getString(R.string.switch_vehicle));
        else mVTrackingView.getStatus().setText(getContext().getResources().getString(vehicle.getStatusString()));
        if(vehicle.getVehicleState()!=null&&vehicle.getVehicleState().equals("Đã cắt chuyển 2.0")){
            mVTrackingView.getmImgStatus().setImageResource(R.drawable.ic_da_cat_chuyen_new);
        }
        else {
            // Status codes 0–5 each have an icon. Any other code gets a plain white image instead.
            if (vehicle.getStatus() == 0)
                mVTrackingView.getmImgStatus().setImageResource(R.drawable.ic_status_driving);
            else if (vehicle.getStatus() == 1)
                mVTrackingView.getmImgStatus().setImageResource(R.drawable.ic_status_stop);
            else if (vehicle.getStatus() == 2)
                mVTrackingView.getmImgStatus().setImageResource(R.drawable.ic_status_park);
            else if (vehicle.getStatus() == 3)
                mVTrackingView.getmImgStatus().setImageResource(R.drawable.ic_status_lost_gprs);
            else if (vehicle.getStatus() == 4)
                mVTrackingView.getmImgStatus().setImageResource(R.drawable.ic_status_lost_gps);
            else if (vehicle.getStatus() == 5)
                mVTrackingView.getmImgStatus().setImageResource(R.drawable.ic_status_overspeed);
            else
                mVTrackingView.getmImgStatus().setImageResource(R.color.white);
        }

        // Codes 0 and 5 show the speed text with a speedometer icon. Every other code shows the
        // duration converted by DateTimeUtil, with a watch icon.
        if (vehicle.getStatus() == 0 || vehicle.getStatus() == 5) {
            mVTrackingView.getVelocity().setText(vehicle.getVelocityString());
            mVTrackingView.getmImgVelocity().setBackgroundResource(R.drawable.ic_speed_grey);
        } else {
            mVTrackingView.getVelocity().setText(DateTimeUtil.convertDurationToTime(getActivity(), vehicle.getDuration()));
            mVTrackingView.getmImgVelocity().setBackgroundResource(R.drawable.ic_watch_v2);
        }

        mVTrackingView.getAddress().setText(vehicle.getAddress());
        // Engine, door and air conditioner all treat 1 as on or open, and any other value as off
        // or closed.
        mVTrackingView.getEngineStatus().setText(vehicle.getEngineStatus() == 1 ? getActivity().getResources().getString(R.string.on) : getActivity().getResources().getString(R.string.off));
        mVTrackingView.getDoorStatus().setText(vehicle.getDoorStatus() == 1 ? getActivity().getResources().getString(R.string.open) : getActivity().getResources().getString(R.string.close));
        mVTrackingView.getAirConditionerStatus().setText(vehicle.getAirConditionerStatus() == 1 ? getActivity().getResources().getString(R.string.on) : getActivity().getResources().getString(R.string.off));
        mVTrackingView.getTotalDistance().setText(vehicle.getTotalDistanceText());

        // With a device MDVR value of 0, the video and camera rows are always hidden. Otherwise
        // each row appears only when the user holds permission 220 for the camera row or 219 for
        // the video row.
        if (vehicle.getDeviceMDVR() == 0) {
            mVTrackingView.getLnGiamSat().setVisibility(View.VISIBLE);
            mVTrackingView.getLnChiTiet().setVisibility(View.VISIBLE);
            mVTrackingView.getLnLoTrinh().setVisibility(View.VISIBLE);

            mVTrackingView.getLnVideo().setVisibility(View.GONE);
            mVTrackingView.getLnCamera().setVisibility(View.GONE);
        } else {
            mVTrackingView.getLnGiamSat().setVisibility(View.VISIBLE);
            mVTrackingView.getLnChiTiet().setVisibility(View.VISIBLE);
            mVTrackingView.getLnLoTrinh().setVisibility(View.VISIBLE);
            if (mUserInfo.isAcceptPermission(220)) {
                mVTrackingView.getLnCamera().setVisibility(View.VISIBLE);
            } else {
                mVTrackingView.getLnCamera().setVisibility(View.GONE);
            }
            if (mUserInfo.isAcceptPermission(219)) {
                mVTrackingView.getLnVideo().setVisibility(View.VISIBLE);

            } else {
                mVTrackingView.getLnVideo().setVisibility(View.GONE);
            }
        }



        // Checked after the block above and against the stored user rather than mUserInfo. Without
        // permission 30, the route row is hidden in both cases.
        if (!AccountManager.getCurrentUser(getContext()).isAcceptPermission(30)) {
            mVTrackingView.getLnLoTrinh().setVisibility(View.GONE);
        }


        // Each button opens DetailActivity with the vehicle serialized by Gson and a tab index: 0
        // for the supervise button, 1 for the detail button, 2 for the route button, 3 for video
        // and 4 for camera.
        mVTrackingView.getGiamSat().setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("vehicle_infor", new Gson().toJson(vehicle));
            intent.putExtra("key_tab", 0);
            startActivity(intent);
        });

        mVTrackingView.getChiTiet().setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("vehicle_infor", new Gson().toJson(vehicle));
            intent.putExtra("key_tab", 1);
            startActivity(intent);
        });

        mVTrackingView.getLoTrinh().setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("vehicle_infor", new Gson().toJson(vehicle));
            intent.putExtra("key_tab", 2);
            startActivity(intent);
        });

        mVTrackingView.getVideo().setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("vehicle_infor", new Gson().toJson(vehicle));
            intent.putExtra("key_tab", 3);
            startActivity(intent);
        });

        mVTrackingView.getCamera().setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("vehicle_infor", new Gson().toJson(vehicle));
            intent.putExtra("key_tab", 4);
            startActivity(intent);
        });

    }


    /**
     * Reformats a time from the fourteen-digit yyyyMMddHHmmss form to dd/MM/yyyy HH:mm:ss, which
     * moves the day first and adds separators. Text that fails to parse is returned unchanged
     * after the stack trace is printed.
     */
    private String formatDateTime(String stringTime) {
        Date dataCompare = null;

        SimpleDateFormat simpleDateFormatRequest = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat changeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        try {
            dataCompare = simpleDateFormatRequest.parse(stringTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dataCompare != null ? changeFormat.format(dataCompare) : stringTime;

    }


}
