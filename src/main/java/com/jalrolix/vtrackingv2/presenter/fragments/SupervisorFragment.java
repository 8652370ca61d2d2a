/*
 * Shows one vehicle on a map that refreshes every ten seconds, and opens that vehicle's camera
 * features: a live stream in an embedded WebView and a playback search that ends in a video
 * dialog. The vehicle arrives as JSON in the fragment arguments. configureDataIfNeed parses it and
 * makes the first list request; that request's success calls getMapAsync, and onMapReady then
 * places the marker and starts the polling loop in updateMap. Each later poll adds the new
 * position to a short latLngs history, animateMarker glides the marker between the last two
 * points, and moveMap keeps the camera on the newest one. Both camera paths first get a session
 * from the MDVR config endpoint and check that the device is online before loading the player page
 * or querying recorded files.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.lee.wheel.widget.Utils;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.networkservices.ApiUrl;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.DeviceOlStatus.DeviceOlStatus;
import com.jalrolix.vtrackingv2.model.vos.DeviceOlStatus.Online;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.ListVehiclesRequest;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.ListVehiclesResponse;
import com.jalrolix.vtrackingv2.model.vos.UserInfo;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DataGetInforConfig;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DataVideoPlay;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.GetInforConfigMDVR;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoInfo;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoPlayLive;
import com.jalrolix.vtrackingv2.model.vos.token.Token;
import com.jalrolix.vtrackingv2.presenter.activities.LoginActivity;
import com.jalrolix.vtrackingv2.presenter.dialogs.ChoseTimeJourneyDialogv2;
import com.jalrolix.vtrackingv2.presenter.dialogs.DialogPlayVideoFrament;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.presenter.listeners.OnDownloadVideoListener;
import com.jalrolix.vtrackingv2.presenter.listeners.OnItemClickLiveListener;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.utils.DoubleArrayEvaluator;
import com.jalrolix.vtrackingv2.utils.MapUtils;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.SaveFileUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.views.SupervisorView;
import com.jalrolix.vtrackingv2.view.widgets.CustomWebView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.lang.ref.WeakReference;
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
 * Serves as the GoogleMap ready callback for its own MapFragment, and also implements the video
 * download and live item listener interfaces.
 */
public class SupervisorFragment extends BaseFragment implements OnMapReadyCallback, OnDownloadVideoListener, OnItemClickLiveListener {

    public static final String TAG = "com.jalrolix.vtrackingv2.presenter.fragments.SupervisorFragment";
    /**
     * Static, so the chosen playback result outlives this fragment instance. getDataPLayVideo
     * fills it just before it opens DialogPlayVideoFrament, and the static accessors below expose
     * it.
     */
    private static DataVideoPlay dataVideoPlay = new DataVideoPlay();
    private SupervisorView mSupervisorView;
    private MapFragment mapFragment;
    private GoogleMap mMap;
    private UserInfo mUserInfo;
    private Vehicle mVehicle;
    /**
     * Holds the vehicle parsed from the arguments. mVehicle is replaced by each server response,
     * but this reference stays on the original object, and it is the one checked for the camera
     * package and MDVR support.
     */
    private Vehicle mVehicleOld;
    private String mVehicleInfor;
    /**
     * Recent positions, newest last, kept to at most three. apiGetCarInfor drops the oldest before
     * each request when three are held, so [a,b,c] becomes [b,c], and then [b,c,d] after a move.
     * animateMarker reads the last two entries.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    private LatLng updatelocation;
    /**
     * Start and end [latitude, longitude] pairs that animateMarker hands to the ValueAnimator.
     */
    private double[] startValues;
    private double[] endValues;
    /**
     * Reassigned by updateMap and by every moveMap pass; onDestroy clears the pending callbacks of
     * whichever Handler it holds last.
     */
    private Handler mHandler;
    private final int ZOOM = 15;
    private LatLng mLatLng;
    /**
     * True until the first successful list response. It controls the progress spinner and the
     * one-time map setup in apiGetCarInfor.
     */
    private boolean isFirstLoad = true;
    /**
     * Set when a poll adds a new position and cleared by the animateMarker loop when it takes that
     * point; it is the hand-off between polling and animation.
     */
    private boolean ADDED;
    private String accessToken;
    private Marker mMarker;
    private ValueAnimator latLngAnimator;
    private float bearing = 0;
    /**
     * Index of the older of the two animated points; each animateMarker call sets it to
     * latLngs.size() - 2.
     */
    private int st = 0;
    /**
     * Vehicle type whose icon the marker shows; it is set in onMapReady. While it is empty, a
     * change of type reported by the server does not swap the icon.
     */
    private String mUseType = "";
    LinearLayout linearLayout;
    private CustomWebView webView;
    /**
     * Number of positions added since moveMap last snapped the camera; when it reaches 4, moveMap
     * resets it and moves the camera at once.
     */
    int count = 0;

    public SupervisorFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the vehicle JSON under key_vehicle_infor; configureDataIfNeed later parses it with
     * Gson into mVehicle.
     */
    public static SupervisorFragment newInstance(String vehicleInfor) {
        SupervisorFragment supervisorFragment = new SupervisorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_vehicle_infor", vehicleInfor);
        supervisorFragment.setArguments(bundle);
        return supervisorFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        GlobalBus.getBus().register(this);
        // The user and token are read once here. apiJsession and openTimeDialog send this
        // accessToken, while apiGetCarInfor reads the token from mUserInfo each time.
        mUserInfo = AccountManager.getCurrentUser(requireActivity());
        accessToken = mUserInfo.getAccessToken();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner started here is hidden by the first list response or by its failure handler.
        ViewUtil.showProgressLoading(getActivity(), true);
        // initUI and the log below read mVehicleOld and mVehicle, which only configureDataIfNeed
        // sets, so it must already have run with arguments present.
        initUI();
        onClick();
        Log.d("onClick", mVehicle.getDeviceImei());

    }

    private void initUI() {
        // The hosting activity's key_tab extra picks an action to run on open: 3 opens the
        // playback time picker and 4 starts the live stream. Any other value only sets up the
        // views.
        int tab = getActivity().getIntent().getIntExtra("key_tab", 0);
        if (tab == 3) {
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ViewUtil.showNetWorkAlertDialog(getActivity());
                return;
            } else {
                // Only a camera product code of 1 unlocks the feature. Otherwise an upgrade notice
                // is shown, and its confirm action does nothing.
                boolean checkUpdatePackageFloatLayout = mVehicleOld.getProductCodeCamera() == 1;
                if (checkUpdatePackageFloatLayout) {
                    openTimeDialog();
                } else {
                    ViewUtil.showAlertDialogConfirmation(getContext(), getString(R.string.upgrade_package), new OnConfirmationListener() {
                        @Override
                        public void onConfirmClick() {

                        }
                    });
                }

            }
        } else if (tab == 4) {
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ViewUtil.showNetWorkAlertDialog(getActivity());
                return;
            } else {
                if (mVehicleOld.getProductCodeCamera() == 1) {
                    // After one second on the main thread, it hides the live list and starts the
                    // session lookup. By then the rest of initUI below has assigned webView, which
                    // the stream path uses.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSupervisorView.getRvVideoLive().setVisibility(View.GONE);
                            apiJsession(mSupervisorView.getMviewBtnVideo(), mSupervisorView.getmRlVideo());
                        }
                    }, 1000);
                } else {
                    ViewUtil.showAlertDialogConfirmation(getContext(), getString(R.string.upgrade_package), new OnConfirmationListener() {
                        @Override
                        public void onConfirmClick() {

                        }
                    });
                }
            }
        }
        linearLayout = mSupervisorView.getmRlVideo();
        webView = mSupervisorView.getmWvStream();
        mSupervisorView.getMviewBtnVideo().setVisibility(View.VISIBLE);
        // Permission 220 together with an MDVR device (getDeviceMDVR() == 1) shows the live stream
        // button, and permission 219 with the same device check shows the playback button; in
        // every other case each button is hidden.
        if (mUserInfo.isAcceptPermission(220)) {
            if (mVehicleOld.getDeviceMDVR() == 1) {
                mSupervisorView.getViewVideoStream().setVisibility(View.VISIBLE);
            } else {
                mSupervisorView.getViewVideoStream().setVisibility(View.GONE);
            }
        } else {
            mSupervisorView.getViewVideoStream().setVisibility(View.GONE);
        }
        if (mUserInfo.isAcceptPermission(219)) {
            if (mVehicleOld.getDeviceMDVR() == 1) {
                mSupervisorView.getViewVideoCamera().setVisibility(View.VISIBLE);
            } else {
                mSupervisorView.getViewVideoCamera().setVisibility(View.GONE);
            }
        } else {
            mSupervisorView.getViewVideoCamera().setVisibility(View.GONE);
        }
        // Leaves 70dp at the bottom of the map, the same as the reset in the close handler.
        // loadUrl replaces these params to place the map above the video area.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, Utils.dipToPx(requireContext(), 70));
        mSupervisorView.getFragmentVtrackingMap().setLayoutParams(layoutParams);
    }

    private void onClick() {
        // The backgrounds are set only on API 21 and up, where Context.getDrawable is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSupervisorView.getBtnPlayBack().setBackground(getContext().getDrawable(R.drawable.bg_btn_radio_play));
            mSupervisorView.getBtnDown().setBackground(getContext().getDrawable(R.drawable.bg_btn_radio_down_normal));
        }
        // Toggles the map type and picks the icon from the new type: 1 shows the satellite icon,
        // and any other value shows the default map icon.
        mSupervisorView.getViewChangeMap().setOnClickListener(view -> {
            if (mapFragment != null) {
                mapFragment.switchMapType();
                if (mapFragment.getmMapType() == 1) {
                    mSupervisorView.getViewImageChangeMap().setImageDrawable(getResources().getDrawable(R.drawable.ic_satellite_map));
                } else {
                    mSupervisorView.getViewImageChangeMap().setImageDrawable(getResources().getDrawable(R.drawable.ic_map2_new));
                }
            }
        });
        // Live stream button: needs a connection and camera product code 1, then runs the same
        // session path as tab 4, without the delay.
        mSupervisorView.getViewVideoStream().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.disableMultipleClick(view, 500);
                if (!NetworkUtil.isNetworkConnected(getActivity())) {
                    ViewUtil.showNetWorkAlertDialog(getActivity());
                } else {
                    if (mVehicleOld.getProductCodeCamera() == 1) {
                        mSupervisorView.getRvVideoLive().setVisibility(View.GONE);
                        apiJsession(mSupervisorView.getMviewBtnVideo(), mSupervisorView.getmRlVideo());
                    } else {
                        ViewUtil.showAlertDialogConfirmation(getContext(), getString(R.string.upgrade_package), new OnConfirmationListener() {
                            @Override
                            public void onConfirmClick() {

                            }
                        });
                    }
                }
            }

        });
        // Playback button: the same connection and package checks, then the time picker.
        mSupervisorView.getViewVideoCamera().setOnClickListener(view -> {
            Common.disableMultipleClick(view, 500);
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ViewUtil.showNetWorkAlertDialog(getActivity());
            } else {
                boolean checkUpdatePackageFloatLayout = mVehicleOld.getProductCodeCamera() == 1;
                if (checkUpdatePackageFloatLayout) {
                    openTimeDialog();
                } else {
                    ViewUtil.showAlertDialogConfirmation(getContext(), getString(R.string.upgrade_package), new OnConfirmationListener() {
                        @Override
                        public void onConfirmClick() {

                        }
                    });
                }

            }
        });

        // Undoes what loadUrl shows: hides the video area and close button and brings back the
        // button row. If the stream is visible, it loads about:blank, which also makes the delayed
        // reveal in loadUrl skip, and restores the map's 70dp bottom margin.
        mSupervisorView.getLlClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSupervisorView.getmRlVideo().setVisibility(View.GONE);
                mSupervisorView.getLlClose().setVisibility(View.GONE);
                mSupervisorView.getMviewBtnVideo().setVisibility(View.VISIBLE);
                if (mSupervisorView.getRvVideo().getVisibility() == View.VISIBLE) {
                    mSupervisorView.getRvVideo().setVisibility(View.GONE);
                }
                if (mSupervisorView.getmWvStream().getVisibility() == View.VISIBLE) {
                    mSupervisorView.getmWvStream().loadUrl("about:blank");
                    mSupervisorView.getmWvStream().setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(0, 0, 0, Utils.dipToPx(requireContext(), 70));
                    mSupervisorView.getFragmentVtrackingMap().setLayoutParams(layoutParams);
                }

            }
        });
    }

    /**
     * Queries recorded files for devIdno between startTime and endTime seconds of the given day.
     * It passes the session and filter values from dataGetInforConfig, with a fixed -1 as the last
     * argument. On a body with a file list, it stores the query and result in the static
     * dataVideoPlay, resets its download list and opens DialogPlayVideoFrament. A missing body or
     * file list shows no_data instead.
     */
    private void getDataPLayVideo(int startTime, int endTime, String day, String month, String year, String devIdno, DataGetInforConfig dataGetInforConfig) {
        // Joined as day-month-year for the stored VideoPlayLive, so the parts dd, MM and yyyy
        // become dd-MM-yyyy.
        String dateTime = day + "-" + month + "-" + year;

        // DateTimeUtil turns the second counts into time strings for the stored query, while the
        // request itself still sends the raw second counts.
        String startSelected = DateTimeUtil.getTimeFromSeconds(startTime);
        String endSelected = DateTimeUtil.getTimeFromSeconds(endTime);

        BaseRequest.getVideoInfo().getVideoInfo(String.valueOf(startTime), String.valueOf(endTime), day, month, year, devIdno, dataGetInforConfig.getJsession(), dataGetInforConfig.getLoc(), dataGetInforConfig.getRectype(), dataGetInforConfig.getFileattr(), dataGetInforConfig.getArm1(), dataGetInforConfig.getArm2(), dataGetInforConfig.getRes(), dataGetInforConfig.getStream(), dataGetInforConfig.getStore(), "-1").enqueue(new Callback<VideoInfo>() {
            @Override
            public void onResponse(Call<VideoInfo> call, Response<VideoInfo> response) {
                // Called before the isAdded check, so the spinner is hidden whether or not the
                // fragment is still attached.
                ViewUtil.showProgressLoading(SupervisorFragment.this, false);
                if (isAdded()) {
                    if (response.body() != null) {
                        VideoInfo videoInfo = response.body();
                        if (videoInfo.getFiles() != null) {
                            dataVideoPlay.setVideoAll(new VideoPlayLive(devIdno, "", dateTime, startSelected, endSelected, videoInfo));
                            dataVideoPlay.setFirstDownload(true);
                            dataVideoPlay.setDownloadVideoManagers(new ArrayList<>());
                            String VehicleNo = "";
                            String imei = "";
                            // The dialog gets the registration and IMEI only when both are
                            // present; otherwise it gets two empty strings.
                            if (!TextUtils.isEmpty(mVehicle.getDeviceImei()) && !TextUtils.isEmpty(mVehicle.getRegistrationNo())) {
                                VehicleNo = mVehicle.getRegistrationNo();
                                imei = mVehicle.getDeviceImei();
                            }
                            DialogPlayVideoFrament.newInstance(VehicleNo, imei).show(requireActivity().getSupportFragmentManager(), "dialog");
                        } else {
                            Toast.makeText(getContext(), getString(R.string.no_data), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.no_data), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoInfo> call, Throwable t) {
                ViewUtil.showProgressLoading(SupervisorFragment.this, false);
                if (isAdded() && getContext() != null) {
                    ViewUtil.showAlertDialog(getContext(), getResources().getString(R.string.load_error));
                }
            }
        });
    }

    /**
     * Builds the SupervisorView that every view getter in this class reads from.
     */
    @Override
    public View getFragmentView() {
        mSupervisorView = new SupervisorView(getActivity());
        return mSupervisorView;
    }

    @Override
    public void configureDataIfNeed() {
        // Creates the MapFragment and attaches it into fragment_vtracking_map; onMapReady later
        // receives its GoogleMap.
        mapFragment = new MapFragment();
        replaceFragment(R.id.fragment_vtracking_map, mapFragment, false);
        if (getArguments() != null) {
            // Parses the vehicle JSON, keeps it in both references, and makes the first list
            // request with isFirst true, whose success sets up the map.
            mVehicleInfor = getArguments().getString("key_vehicle_infor", "");
            Gson gson = new Gson();
            mVehicle = gson.fromJson(mVehicleInfor, Vehicle.class);
            mVehicleOld = mVehicle;
            apiGetCarInfor(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Accessors for the shared static playback state that getDataPLayVideo fills.
     */
    public static DataVideoPlay getDataVideoPlay() {
        return dataVideoPlay;
    }

    public static void setDataVideoPlay(DataVideoPlay dataVideoPlay) {
        SupervisorFragment.dataVideoPlay = dataVideoPlay;
    }


    /**
     * Runs after getMapAsync, which only the first successful list response calls. A vehicle at
     * exactly (0,0) counts as having no position: the map is fitted to a fixed bounding box and no
     * marker is added. Otherwise the marker is placed, the camera is centred at once and then
     * zoomed to level 15 with animation. Either way, updateMap then starts the ten-second polling.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (mVehicle.getLatitude() == 0 && mVehicle.getLongitude() == 0) {
            LatLng southwest = new LatLng(7.718942, 101.826492);
            LatLng northeast = new LatLng(24.036268, 110.536334);
            LatLngBounds bounds = new LatLngBounds(southwest, northeast);
            mapFragment.setMap(mMap, bounds);
        } else {
            mapFragment.setMap(mMap);
            mLatLng = new LatLng(mVehicle.getLatitude(), mVehicle.getLongitude());
            mUseType = mVehicle.getUseType();
            addMarker(mVehicle.getUseType());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(mLatLng);
            CameraUpdate zoomTo = CameraUpdateFactory.zoomTo(ZOOM);
            mMap.moveCamera(cameraUpdate);
            mMap.animateCamera(zoomTo);
            // Returning true consumes marker taps, so the map's default tap handling (info window
            // and camera move) does not run.
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    return true;
                }
            });
        }
        updateMap();
    }


    /**
     * Polling loop: the first run comes 10 s after onMapReady. Each run re-posts itself before
     * calling apiGetCarInfor(false), so the period stays 10 s whatever the request does.
     */
    private void updateMap() {
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                mHandler.postDelayed(this, 10000);
                apiGetCarInfor(false);
            }
        }, 10000);
    }

    /**
     * Camera follower that re-posts itself every 91 ms on a new Handler. With at least two stored
     * positions, it animates the camera to the newest. Once count reaches 4, meaning four
     * positions were added since the last snap, it also moves the camera there at once and resets
     * count.
     */
    private void moveMap() {
        mHandler = new Handler();
        mHandler.postDelayed(() -> {
            if (latLngs.size() > 1) {
                mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLng(latLngs.get(latLngs.size() - 1)));
                if (count >= 4) {
                    count = 0;
                    mLatLng = new LatLng(latLngs.get(latLngs.size() - 1).latitude, latLngs.get(latLngs.size() - 1).longitude);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(mLatLng);
                    mMap.moveCamera(cameraUpdate);
                }
            }
            moveMap();
        }, 91);
    }

    /**
     * Fills the speed, address and status rows from mVehicle. Status 0 or 5 shows the velocity
     * text with a grey speed icon; any other status shows the duration as a time with a watch
     * icon.
     */
    public void setTextStatus() {

        if (mVehicle.getStatus() == 0 || mVehicle.getStatus() == 5) {
            mSupervisorView.getmTextSpeed().setText(mVehicle.getVelocityString());
            mSupervisorView.getmImageSpeed().setBackgroundResource(R.drawable.ic_speed_grey);
        } else {
            mSupervisorView.getmTextSpeed().setText(DateTimeUtil.convertDurationToTime(getActivity(), mVehicle.getDuration()));
            mSupervisorView.getmImageSpeed().setImageResource(R.drawable.ic_watch_v2);

        }
        mSupervisorView.getmTextAddress().setText(mVehicle.getAddress());
        // A vehicle state equal to this exact literal gets the switch_vehicle label, icon and
        // colour. Any other state, null included, uses the Vehicle's own status string, colour and
        // image resources.
        if (mVehicle.getVehicleState() != null && mVehicle.getVehicleState().equals("Đã cắt chuyển 2.0")) {
            mSupervisorView.getmTextCarStatus().setText(getContext().getResources().getString(R.string.switch_vehicle));
            mSupervisorView.getmImageStatus().setBackgroundResource(R.drawable.ic_da_cat_chuyen_new);
            mSupervisorView.getmTextCarStatus().setTextColor(getContext().getResources().getColor(R.color.colorcatchuyen));
        } else {
            mSupervisorView.getmTextCarStatus().setText(getContext().getResources().getString(mVehicle.getStatusString()));
            mSupervisorView.getmTextCarStatus().setTextColor(getContext().getResources().getColor(mVehicle.getStatusColorString()));
            mSupervisorView.getmImageStatus().setBackgroundResource(mVehicle.getStatusImageNew());
        }
    }

    /**
     * Clears the stored account, starts LoginActivity with CLEAR_TOP and NEW_TASK, and finishes
     * the current activity. It does nothing when the fragment has no activity.
     */
    public void signOut() {
        if (getActivity() != null) {
            AccountManager.removeData(getContext());
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Fetches this vehicle's current record by registration number. The first success fills the
     * status rows, seeds latLngs, requests the map and starts moveMap. Later successes refresh the
     * status rows, add and animate the position only when it moved, and post the vehicle as an
     * updateDataEveryTenSeconds event. A body with error code 215 signs the user out.
     */
    private void apiGetCarInfor(boolean isFirst) {
        // Trimming before the request means at most three points are held after the response adds
        // one.
        if (latLngs.size() >= 3) {
            latLngs.remove(0);
        }
        if (isFirstLoad)
            ViewUtil.showProgressLoading(getActivity(), true);
        // isFirst goes into the request body. The ID filter list is empty, and only the
        // registration number picks the vehicle.
        ListVehiclesRequest listVehiclesRequest = new ListVehiclesRequest(mUserInfo.getAccessToken(), mUserInfo.getGroupID(), mUserInfo.getUserID(), new ArrayList<Integer>(), mVehicle.getRegistrationNo(), isFirst);
        System.out.println("Token " + AccountManager.getAccessToken());
        Gson gson = new Gson();
        String message = gson.toJson(listVehiclesRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), message);
        BaseRequest.primaryEndPointVTracking().getListVehicles(body).enqueue(new AppCallback<ListVehiclesResponse>(getActivity()) {
            @Override
            public void onResponse(Call<ListVehiclesResponse> call, Response<ListVehiclesResponse> response) {
                super.onResponse(call, response);
                // Returns early when detached, since everything below touches views and resources.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getErrorCode() == 215) {
                        signOut();
                    } else {
                        if ((response.body() != null) && (response.body().getListOfVehicle() != null && response.body().getListOfVehicle().size() > 0)) {
                            try {
                                // Only the first vehicle in the returned list is used.
                                mVehicle = response.body().getListOfVehicle().get(0);
                                mLatLng = new LatLng(mVehicle.getLatitude(), mVehicle.getLongitude());
                                if (isFirstLoad) {
                                    ViewUtil.showProgressLoading(getActivity(), false);
                                    setTextStatus();
                                    latLngs.add(mLatLng);
                                    mapFragment.getMapAsync(SupervisorFragment.this);
                                    isFirstLoad = false;
                                    moveMap();
                                } else {
                                    setTextStatus();
                                    // Each x == x test is false only for NaN, so this guard turns
                                    // away a NaN coordinate in the new point or the last stored
                                    // point.
                                    if (mLatLng.latitude == mLatLng.latitude && latLngs.get(latLngs.size() - 1).latitude == latLngs.get(latLngs.size() - 1).latitude && mLatLng.longitude == mLatLng.longitude && latLngs.get(latLngs.size() - 1).longitude == latLngs.get(latLngs.size() - 1).longitude) {
                                        // A new point is kept only when both latitude and
                                        // longitude differ from the last one. For example, (10.0,
                                        // 106.0) to (10.0, 106.1) changes only the longitude, so
                                        // it is skipped and ADDED is set false.
                                        if (Double.compare(mLatLng.latitude, latLngs.get(latLngs.size() - 1).latitude) != 0 && Double.compare(mLatLng.longitude, latLngs.get(latLngs.size() - 1).longitude) != 0) {
                                            latLngs.add(mLatLng);
                                            ADDED = true;
                                            // The icon is rebuilt only when onMapReady set a type
                                            // and the server now reports a different one.
                                            if (!mUseType.isEmpty() && !mUseType.equals(mVehicle.getUseType())) {
                                                mUseType = mVehicle.getUseType();
                                                View markerView = ViewUtil.viewMarker(requireContext(), mUseType);
                                                mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(getBitmapFromView(markerView)));
                                            }
                                            animateMarker();
                                            count++;
                                        } else {
                                            ADDED = false;
                                        }
                                    } else {
                                        ADDED = false;
                                    }
                                    // Posted on every later success, whether or not the vehicle
                                    // moved.
                                    GlobalBus.getBus().post(new Events.updateDataEveryTenSeconds(new Gson().toJson(mVehicle)));
                                }
                            } catch (Exception ex) {
                                System.out.println(ex.getMessage());
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ListVehiclesResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // A network dialog appears only on the first load, and only when there is no
                // connection; later poll failures just hide the spinner.
                if (isFirstLoad && getActivity() != null) {
                    if (!NetworkUtil.isNetworkConnected(getActivity())) {
                        ViewUtil.showNetWorkAlertDialog(getActivity());
                    }
                }
                ViewUtil.showProgressLoading(getActivity(), false);
            }
        });
    }

    /**
     * Animates mMarker from latLngs[st] to latLngs[st + 1], the last two positions. While ADDED is
     * false, the loop checks again every 100 ms. When it is true, the loop clears it, turns the
     * marker to the bearing between the points, runs the animation and checks again after 10 s. If
     * the two points are equal, the loop stops. Each call starts its own loop on a new Handler,
     * and all loops share st and ADDED.
     */
    public void animateMarker() {
        st = latLngs.size() - 2;
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ADDED) {
                    ADDED = false;
                    if (latLngs.get(st).latitude != latLngs.get(st + 1).latitude || latLngs.get(st).longitude != latLngs.get(st + 1).longitude) {
                        startValues = new double[]{latLngs.get(st).latitude, latLngs.get(st).longitude};
                        endValues = new double[]{latLngs.get(st + 1).latitude, latLngs.get(st + 1).longitude};
                        bearing = MapUtils.getBearing(latLngs.get(st), latLngs.get(st + 1));
                        mMarker.setRotation(bearing);
                        // DoubleArrayEvaluator interpolates the [lat, lng] arrays. With the linear
                        // interpolator, the marker moves at constant speed for 10 s, the same as
                        // the polling period.
                        latLngAnimator = ValueAnimator.ofObject(new DoubleArrayEvaluator(), startValues, endValues);
                        latLngAnimator.setInterpolator(new LinearInterpolator());
                        latLngAnimator.setDuration(10000);
                        latLngAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                double[] animatedValue = (double[]) animation.getAnimatedValue();
                                updatelocation = new LatLng(animatedValue[0], animatedValue[1]);
                                mMarker.setPosition(updatelocation);
                            }
                        });
                        latLngAnimator.start();
                        mHandler.postDelayed(this, 10000);
                    }
                } else {
                    mHandler.postDelayed(this, 100);
                }
            }
        });
    }

    /**
     * Renders a view into a bitmap for marker icons: the view is measured without limits, laid out
     * at its measured size and drawn into an ARGB_8888 bitmap of that size. A view that measures
     * zero wide or high makes Bitmap.createBitmap throw.
     */
    private Bitmap getBitmapFromView(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Creates the vehicle marker at mLatLng with the icon for useType, centred on the point, flat
     * on the map and turned to the GPS direction. It stores the marker in mMarker for later icon
     * swaps and for animateMarker.
     */
    public void addMarker(String useType) {
        View markerView = ViewUtil.viewMarker(requireContext(), useType);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(mLatLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromView(markerView)));
        markerOptions.flat(true);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.rotation(mVehicle.getGpsDirection());
        mMarker = mMap.addMarker(markerOptions);
    }

    /**
     * Adds a car marker with the bright icon resource. If the old and new points differ by at most
     * 0.000001 degrees in both coordinates, it goes at mLatLng with the GPS direction. Otherwise
     * it goes at oldLatLng, facing the bearing to newLatLng, above other markers with zIndex 100.
     * For example, (10.0, 106.0) and (10.0000005, 106.0) take the first branch.
     */
    private Marker addMarkerWithBearing(LatLng oldLatLng, LatLng newLatLng) {
        if (Math.abs(oldLatLng.latitude - newLatLng.latitude) <= 0.000001 && Math.abs(oldLatLng.longitude - newLatLng.longitude) <= 0.000001) {
            return mMap.addMarker(new MarkerOptions()
                    .position(mLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_car_bright))
                    .flat(true)
                    .anchor(0.5f, 0.5f)
                    .rotation(mVehicle.getGpsDirection())
            );
        } else {
            return mapFragment.getMap().addMarker(new MarkerOptions()
                    .position(oldLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_car_bright))
                    .rotation(MapUtils.getBearing(oldLatLng, newLatLng))
                    .anchor(0.5f, 0.5f)
                    .zIndex(100)
            );
        }
    }


    /**
     * Starts the live stream in steps. It posts the access token to the MDVR config endpoint; on
     * inner error code 200, it uses the returned session to ask whether this device IMEI is
     * online. If the first entry reports online 1, loadUrl starts the player page. Other outcomes
     * hide the spinner and show a toast or a load_error dialog. The two layouts passed in are the
     * button row and the video container that loadUrl swaps.
     */
    private void apiJsession(LinearLayout mViewButton, LinearLayout mViewVideo) {
        ViewUtil.showProgressLoading(this, true);
        Token token = new Token(accessToken);
        Gson gson = new Gson();
        String message = gson.toJson(token);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), message);
        BaseRequest.getInforConfigMDVR().getInforConfigMDVR(body).enqueue(new Callback<GetInforConfigMDVR>() {
            @Override
            public void onResponse(Call<GetInforConfigMDVR> call, Response<GetInforConfigMDVR> response) {
                if ((response.body() != null && response.body().getdGetInforConfigMDVR().getErrorCode() == 200)) {
                    DataGetInforConfig dataGetInforConfig = response.body().getdGetInforConfigMDVR().getDataGetInforConfig();
                    // A null IMEI is sent as an empty string.
                    String imei = mVehicle.getDeviceImei() == null ? "" : mVehicle.getDeviceImei();
                    BaseRequest.getVideoInfo().getDeviceOlStatus(dataGetInforConfig.getJsession(), imei).enqueue(new Callback<DeviceOlStatus>() {
                        @Override
                        public void onResponse(Call<DeviceOlStatus> call, Response<DeviceOlStatus> response) {
                            if (isAdded()) {
                                if (response.body() != null && response.body().getOnlines() != null) {
                                    if (!response.body().getOnlines().isEmpty()) {
                                        if (response.body().getOnlines().get(0).getOnline() == 1) {
                                            // Kept INVISIBLE while the page loads; the progress
                                            // callback in loadUrl makes them visible.
                                            mViewVideo.setVisibility(View.INVISIBLE);
                                            mSupervisorView.getLlClose().setVisibility(View.INVISIBLE);
                                            webView.setVisibility((View.INVISIBLE));
                                            loadUrl(imei, dataGetInforConfig.getJsession(), mViewVideo, mViewButton);
                                        } else {
                                            ViewUtil.showProgressLoading(getActivity(), false);
                                            Toast.makeText(getContext(), getString(R.string.device_not_wroking), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    ViewUtil.showProgressLoading(getActivity(), false);
                                    ViewUtil.showAlertDialog(getContext(), getString(R.string.load_error));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DeviceOlStatus> call, Throwable t) {
                            ViewUtil.showProgressLoading(SupervisorFragment.this, false);
                            if (isAdded() && getContext() != null) {
                                ViewUtil.showAlertDialog(getContext(), getString(R.string.load_error));
                            }
                        }
                    });
                } else {
                    ViewUtil.showProgressLoading(getActivity(), false);
                    if (isAdded() && getContext() != null) {
                        ViewUtil.showAlertDialog(getContext(), getString(R.string.load_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetInforConfigMDVR> call, Throwable t) {
                // On a transport failure, an alert is shown only when there is no connection. It
                // is posted to the main thread through a WeakReference, so an activity collected
                // in the meantime is skipped.
                if (isAdded() && getActivity() != null) {
                    if (!NetworkUtil.isNetworkConnected(getActivity())) {
                        WeakReference<Activity> activityWeakReference = new WeakReference<>(getActivity());
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Activity activity = activityWeakReference.get();
                            if (activity != null) {

                                ViewUtil.showAlertDialog(activity, getString(R.string.load_error));
                                ViewUtil.showProgressLoading(activity, false);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Loads the player page for imei and jsession into the WebView. It also wires the callbacks
     * that reveal the page, handle full screen and save images.
     */
    private void loadUrl(String imei, String jsession, LinearLayout mViewVideo, LinearLayout mButton) {
        // The query string adds lang=en, devIdno set to the IMEI and jsession set to the session,
        // appended to ApiUrl.HOST_PLAYER.
        String urlLive = ApiUrl.HOST_PLAYER + "?lang=en&devIdno=" + imei + "&jsession=" + jsession;
        // Transparent background, plus a fixed mobile browser user agent string sent with the page
        // requests.
        webView.setBackgroundColor(0x00000000);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 5.0; SM-G900P Build/LRX21T) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/59.0.3071.125 Mobile Safari/537.36");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        webView.setWebChromeClient(new MyChrome() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At full progress it waits 3.5 s, then reveals the stream unless the close button
                // has loaded about:blank in the meantime. The reveal hides the button row, shows
                // the video, WebView and close button, and lays the map out above the video area.
                if (newProgress == 100) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!webView.getUrl().equals("about:blank")) {
                                ViewUtil.showProgressLoading(getActivity(), false);
                                mButton.setVisibility(View.GONE);
                                mViewVideo.setVisibility(View.VISIBLE);
                                webView.setVisibility(View.VISIBLE);
                                mSupervisorView.getLlClose().setVisibility(View.VISIBLE);
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                layoutParams.addRule(RelativeLayout.ABOVE, mSupervisorView.getmRlVideo().getId());
                                mSupervisorView.getFragmentVtrackingMap().setLayoutParams(layoutParams);
                            }
                        }
                    }, 3500);
                }
            }

            // After leaving full screen, MyChrome removes the custom view and the stream page is
            // loaded again.
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                webView.loadUrl(urlLive);
            }
        });
        // Handles downloads whose URL is a base64 PNG or JPEG data URL: the prefix is stripped,
        // the rest is decoded and SaveFileUtil saves it with the argument Download. The success
        // toast comes after the try block, so it appears even when saving threw an IOException.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url != null && !url.isEmpty()) {
                    String imageDataBytes;
                    imageDataBytes = url.replace("data:image/png;base64,", "").replace("data:image/jpeg;base64,", "");
                    byte[] decodedString = Base64.decode(imageDataBytes, Base64.DEFAULT);

                    try {
                        SaveFileUtil saveFileUtil = new SaveFileUtil();
                        saveFileUtil.savedDecodedImageString(getContext(), "Download", decodedString);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(getContext(), getString(R.string.save_file_success), Toast.LENGTH_SHORT).show();
                }

            }
        });

        webView.loadUrl(urlLive);
    }

    /**
     * Opens the playback time picker, seeded from DateTimeUtil.getDateTimeCamera(false) and
     * (true). Each value is split at a space into a date part and a time part, so both values must
     * contain a space.
     */
    private void openTimeDialog() {
        Date date = new Date();
        String time = DateTimeUtil.convertDateToString(date, false);
        time.substring(0, 2);
        time.substring(2, 4);
        time.substring(4);
        String startDate1 = DateTimeUtil.getDateTimeCamera(false);
        String endDate2 = DateTimeUtil.getDateTimeCamera(true);

        String endTime1 = endDate2.split(" ")[1];
        String startTime1 = startDate1.split(" ")[1];
        String endDate3 = endDate2.split(" ")[0];
        String startDate11 = startDate1.split(" ")[0];

        // The dialog factory takes end date, start date, end time and start time, in that order.
        ChoseTimeJourneyDialogv2 choseTimeJourneyDialog = ChoseTimeJourneyDialogv2.newInstance(getContext(), endDate3, startDate11, endTime1, startTime1);
        choseTimeJourneyDialog.show(getActivity().getFragmentManager(), "");
        choseTimeJourneyDialog.setIsVideoPlayback(true);
        choseTimeJourneyDialog.setTypeVideoPlayback(true);
        choseTimeJourneyDialog.setCamera(false);
        // On selection, it parses startDay as dd/MM/yyyy into day, month and year strings and
        // turns both times into second counts. It then repeats apiJsession's config and online
        // checks and, if the device is online, calls getDataPLayVideo with startDay's date and
        // both times.
        choseTimeJourneyDialog.setChooseTimeListener(new ChoseTimeJourneyDialogv2.OnChooseDateListenerV2() {
            @Override
            public void onFinishChooseDate(String starTime, String startDay, String endTime, String endDay) {
                ViewUtil.showProgressLoading(SupervisorFragment.this, true);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Date date1 = null;
                try {
                    date1 = simpleDateFormat.parse(startDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String mDay = (String) DateFormat.format("dd", date1);
                String mMonthNumber = (String) DateFormat.format("MM", date1);
                String mYear = (String) DateFormat.format("yyyy", date1);

                int startSecond = DateTimeUtil.convertTimeToSeconds(starTime);
                int endSecond = DateTimeUtil.convertTimeToSeconds(endTime);
                Token token = new Token(accessToken);
                Gson gson = new Gson();
                String message = gson.toJson(token);

                RequestBody body = RequestBody.create(MediaType.parse("application/json"), message);
                BaseRequest.getInforConfigMDVR().getInforConfigMDVR(body).enqueue(new Callback<GetInforConfigMDVR>() {
                    @Override
                    public void onResponse(Call<GetInforConfigMDVR> call, Response<GetInforConfigMDVR> response) {
                        if ((response.body() != null && response.body().getdGetInforConfigMDVR().getErrorCode() == 200)) {
                            DataGetInforConfig dataGetInforConfig = response.body().getdGetInforConfigMDVR().getDataGetInforConfig();
                            String imei = mVehicle.getDeviceImei() == null ? "" : mVehicle.getDeviceImei();
                            BaseRequest.getVideoInfo().getDeviceOlStatus(dataGetInforConfig.getJsession(), imei).enqueue(new Callback<DeviceOlStatus>() {
                                @Override
                                public void onResponse(Call<DeviceOlStatus> call, Response<DeviceOlStatus> response) {
                                    if ((response.body() != null && response.body().getOnlines() != null)) {
                                        if (!response.body().getOnlines().isEmpty()) {
                                            if (response.body().getOnlines().get(0).getOnline() == 1) {
                                                getDataPLayVideo(startSecond, endSecond, mDay, mMonthNumber, mYear, imei, dataGetInforConfig);
                                            } else {
                                                ViewUtil.showProgressLoading(SupervisorFragment.this, false);
                                                Toast.makeText(getContext(), getString(R.string.device_not_wroking), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        ViewUtil.showProgressLoading(SupervisorFragment.this, false);
                                        ViewUtil.showAlertDialog(getContext(), getString(R.string.load_error));
                                    }
                                }

                                @Override
                                public void onFailure(Call<DeviceOlStatus> call, Throwable t) {
                                    ViewUtil.showProgressLoading(SupervisorFragment.this, false);
                                    ViewUtil.showAlertDialog(getContext(), getString(R.string.load_error));
                                }
                            });
                        } else {
                            ViewUtil.showProgressLoading(SupervisorFragment.this, false);
                            ViewUtil.showAlertDialog(getContext(), getString(R.string.load_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetInforConfigMDVR> call, Throwable t) {
                        if (isAdded()) {
                            ViewUtil.showProgressLoading(SupervisorFragment.this, false);
                            ViewUtil.showAlertDialog(requireContext(), getString(R.string.load_error));

                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Unregisters from the bus registration made in onCreate, and drops the pending callbacks of
     * the Handler held in mHandler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void download(AVLoadingIndicatorView avLoadingIndicatorView, FullscreenVideoLayout fullscreenVideoLayout, String url, int status) {

    }

    @Override
    public void onItemClickListener(String id, String link, String imei, String time, int seconds, int status) {

    }

    /**
     * Full-screen support for the player page. onShowCustomView adds the page's custom view over
     * the whole decor view and changes the requested orientation and system UI flags.
     * onHideCustomView removes it, requests orientation 1 and tells the WebView the custom view is
     * gone. A non-null mCustomView marks full screen as active.
     */
    private class MyChrome extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;

        MyChrome() {
        }

        @Override
        @SuppressLint("MissingSuperCall")
        public Bitmap getDefaultVideoPoster() {
            // Returns no poster while not in full screen; otherwise it decodes a drawable by its
            // numeric resource id.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(requireContext().getResources(), 2130837573);
        }

        @Override
        @SuppressLint("MissingSuperCall")
        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().setRequestedOrientation(1);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        @SuppressLint("MissingSuperCall")
        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            // A second show request while one is active leaves full screen instead of replacing
            // the view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            requireActivity().setRequestedOrientation(0);
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }
}
