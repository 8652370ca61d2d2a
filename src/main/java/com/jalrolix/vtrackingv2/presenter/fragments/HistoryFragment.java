/*
 * Shows a vehicle's past journey on a map and plays it back as an animated marker, with a progress
 * bar, speed control and summary panel. Choosing a period or a custom range calls getJourney,
 * which posts a JSON request and draws the whole route, status markers and a start marker when
 * points come back. Pressing play goes through startOrPause to runMarker and animateMarker.
 * animateMarker redraws the route up to the current index, then runs a Handler loop that moves the
 * marker one point per step. The shared fields st (current point index) and statusJourney (0
 * playing, -1 paused, 1 stopped or freshly loaded) tie the loop, the seekbar callbacks and the
 * lifecycle methods together.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.networkservices.AppCallback;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.Period;
import com.jalrolix.vtrackingv2.model.vos.RequestModels.JourneyRequest;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.JourneyResponse;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.presenter.activities.DetailJourneyActivity;
import com.jalrolix.vtrackingv2.presenter.dialogs.ChoseTimeJourneyDialogv2;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.utils.MapUtils;
import com.jalrolix.vtrackingv2.utils.StrokedPolyline;
import com.jalrolix.vtrackingv2.utils.StrokedPolylineOptions;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.ListJourneyDetailAdapter;
import com.jalrolix.vtrackingv2.view.adapters.PeriodAdapter;
import com.jalrolix.vtrackingv2.view.views.HistoryFragmentView;
import com.jalrolix.vtrackingv2.view.widgets.HistoryProgress;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the listener for the period chips, for map readiness and for the playback bar's play,
 * seek and speed events, so all user input ends up in this class.
 */
public class HistoryFragment extends BaseFragment implements PeriodAdapter.ItemClickListener, OnMapReadyCallback, HistoryProgress.OnClickSpeedListener {
    public static final String TAG = HistoryFragment.class.getName();
    private static final int TIME_DELAY = 0;
    private HistoryFragmentView mHistoryFragmentView;
    private ArrayList<Period> mPeriods = new ArrayList<>();
    private PeriodAdapter mPeriodAdapter;
    private int mColorBefore;
    private int mColorAfter;
    private ListJourneyDetailAdapter mListJourneyAdapter;
    /**
     * Zoom level passed to the map when it first becomes ready.
     */
    private final float DEFAULT_ZOOM = 14;
    /**
     * Default map center, used by onMapReady only when no vehicle was parsed from the arguments.
     */
    private double LAT = 16.0544;
    private double LONG = 108.2022;
    /**
     * Animator for the marker's current step between two points; a new one is created on every
     * step.
     */
    private ValueAnimator latLngAnimator;
    private LatLng updatelocation;
    double startValues[];
    double endValues[];
    /**
     * Moving playback marker; animateMarker and routeAllJourneyClear remove and replace it.
     */
    private Marker marker;
    /**
     * Marker placed where playback was paused; removed on the next step that runs while playing.
     */
    private Marker markerPause;
    private Marker markerStart;
    private Marker markerStop;
    /**
     * Route points in the same order as mJourney; index st into this list is the playback
     * position.
     */
    private List<LatLng> mLatLngDirection;
    private float bearing;
    /**
     * Current delay per step in milliseconds, used both as the animator duration and as the loop's
     * repost delay; onChangeSpeed derives it from mDuration.
     */
    private int mInitialTime = 100 * 7;
    /**
     * Base step time of 700 ms at 1x speed; never changed, so speed changes always scale from this
     * value.
     */
    private int mDuration = 100 * 7;
    private Handler handler;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Index of the current point in mLatLngDirection, shared by the playback loop, updateView and
     * the seekbar handler.
     */
    private int st = 0;
    /**
     * True until the first journey response or failure arrives, so that the automatic initial load
     * shows no empty-data alert.
     */
    private boolean isFirstCall;
    /**
     * Raw journey points from the last successful response; updateView reads from it by index
     * alongside mLatLngDirection.
     */
    private List<Vehicle> mJourney = new ArrayList<>();
    private Vehicle mVehicle;
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * Playback state: 0 means the loop advances, -1 means paused, 1 means stopped or freshly
     * loaded. routeJourney only draws segments while it is 0.
     */
    private int statusJourney = 0;
    private MapFragment mapFragment;
    private LatLng mTempFrom;
    private double mDistance;
    private double totalDistance;
    /**
     * Progress segments drawn during playback, kept so runMarker can hide them before a restart.
     */
    private List<StrokedPolyline> mStrokedPolyline;
    /**
     * Chooses which time pair getJourney is retried with and which pair the summary panel shows:
     * the preset period times or the user's custom range.
     */
    private boolean isDefaultPeriods = false;
    private String mDefaultStartTime = "";
    private String mDefaultEndTime = "";
    /**
     * Start and end strings with "/" replaced by "-", handed to the detail screen.
     */
    private String mStartTimeData = "";
    private String mEndTimeData = "";
    /**
     * Creates the fragment with an empty argument bundle, so configureDataIfNeed reads an empty
     * vehicle string.
     */
    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the fragment with the vehicle as a JSON string under "vehicle_infor", which
     * configureDataIfNeed turns back into a Vehicle.
     */
    public static HistoryFragment newInstance(String infoCar) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString("vehicle_infor", infoCar);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the lists used by the map and playback code up front, so later size checks never run
     * on null lists.
     */
    public HistoryFragment() {
        mLatLngDirection = new ArrayList<>();
        mJourney = new ArrayList<Vehicle>();
        mStrokedPolyline = new ArrayList<>();
        totalDistance = 0f;
    }

    @Override
    public View getFragmentView() {
        // Keeps the view in a field because every other method reaches its child views through it.
        mHistoryFragmentView = new HistoryFragmentView(getContext());
        return mHistoryFragmentView;
    }

    @Override
    public void configureDataIfNeed() {
        if (getArguments() != null) {
            String data = getArguments().getString("vehicle_infor", "");
            // An empty string gives Gson no JSON value, so mVehicle stays null when the fragment
            // came from the no-argument factory.
            mVehicle = new Gson().fromJson(data, Vehicle.class);
        }
        // Builds four chips with ids 1, 8 and 24, which are passed to getTimeBackJourney, and id 0
        // for the custom-range chip; the first chip starts selected to match the load below.
        mPeriods.add(new Period(1, getResources().getString(R.string.hour1), true));
        mPeriods.add(new Period(8, getResources().getString(R.string.hours8), false));
        mPeriods.add(new Period(24, getResources().getString(R.string.hours24), false));
        mPeriods.add(new Period(0, getResources().getString(R.string.options), false));
        mPeriodAdapter = new PeriodAdapter(getContext(), mPeriods, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mHistoryFragmentView.getmPeriodRecyclerView().setLayoutManager(linearLayoutManager);
        mHistoryFragmentView.getmPeriodRecyclerView().setAdapter(mPeriodAdapter);
        // Registers this fragment for play, seek and speed callbacks before the bar is set up.
        mHistoryFragmentView.getmHistoryProcess().setListener(this);
        mHistoryFragmentView.getmHistoryProcess().setUpProgress();
        mColorAfter = getContext().getResources().getColor(R.color.color_EE0011);
        mColorBefore = getContext().getResources().getColor(R.color.colorPoline);
        isDefaultPeriods = true;
        // Sends the first request; the response comes back asynchronously, so isFirstCall, set on
        // the next line, is already true when the callback checks it.
        getTimeforJourney(1, true);
        isFirstCall = true;
        mHistoryFragmentView.getmLayoutDetailJourney().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DetailJourneyActivity.class);
                // The point list goes to the detail screen through preferences as JSON, while the
                // times and distance go as intent extras.
                PreferencesHelper.writeString(getActivity(), DetailJourneyActivity.KEY_DATA, new Gson().toJson(mJourney));
                intent.putExtra(DetailJourneyActivity.KEY_START_TIME, mStartTimeData);
                intent.putExtra(DetailJourneyActivity.KEY_END_TIME, mEndTimeData);
                intent.putExtra(DetailJourneyActivity.KEY_DISTANCE, mDistance);

                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mapFragment = new MapFragment();
        replaceFragment(R.id.fragment_history_map, mapFragment, false);
        mapFragment.getMapAsync(this);
    }

    @Subscribe
    public void UpdateHistory(Events.UpdateHistory updateHistory) {
        if (updateHistory.getUpdateHistory()) {
            isDefaultPeriods = true;
            getTimeforJourney(1, true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
        if (statusJourney == 0) {
            if (mLatLngDirection.size() > 0) {
                startOrPause();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onClickItem(int position) {
        for (int i = 0; i < mPeriods.size(); i++) {
            if (i == position) {
                mPeriods.get(i).setSelected(true);
            } else {
                mPeriods.get(i).setSelected(false);
            }
        }
        mPeriodAdapter.notifyDataSetChanged();
        // The custom chip is found by comparing its label with the options string, not by its id.
        if (mPeriods.get(position).getName().equals(getResources().getString(R.string.options))) {
            // Prefills the dialog with a window from 24 back to 0. Each string is split on its
            // first space into a date part and a time part, so both must contain a space.
            mStartTime = DateTimeUtil.getTimeBackJourney(24);
            mEndTime = DateTimeUtil.getTimeBackJourney(0);
            String startDate = mStartTime.split(" ")[0];
            String endDate = mEndTime.split(" ")[0];
            String startTime = mStartTime.split(" ")[1];
            String endTime = mEndTime.split(" ")[1];
            ChoseTimeJourneyDialogv2 choseTimeJourneyDialog = ChoseTimeJourneyDialogv2.newInstance(getContext(),startDate,endDate,startTime,endTime);
            choseTimeJourneyDialog.show(getActivity().getFragmentManager(),"");
            choseTimeJourneyDialog.setIsVideoPlayback(true);
            choseTimeJourneyDialog.setTypeVideoPlayback(true);
            choseTimeJourneyDialog.setCamera(false);
            choseTimeJourneyDialog.setChooseTimeListener(new ChoseTimeJourneyDialogv2.OnChooseDateListenerV2() {
                @Override
                public void onFinishChooseDate(String date_start, String date, String time_start, String time) {
                    // The start is the callback's second and first arguments joined by a space,
                    // and the end is its fourth and third; the result is kept for a later retry in
                    // startOrPause.
                    mStartTime = date  + " " + date_start;
                    mEndTime = time + " "+ time_start;
                    isDefaultPeriods = false;
                    getJourney(mStartTime, mEndTime);

                }
            });
        } else {
            isDefaultPeriods = true;
            getTimeforJourney(mPeriods.get(position).getId(), true);
        }
    }

    /**
     * Computes the preset window from getTimeBackJourney(index) to getTimeBackJourney(0) and
     * stores it, so startOrPause can refetch the same window. The request is only sent when
     * isLoadVehicle is true.
     */
    private void getTimeforJourney(int index, boolean isLoadVehicle) {
        mDefaultStartTime = DateTimeUtil.getTimeBackJourney(index);
        mDefaultEndTime = DateTimeUtil.getTimeBackJourney(0);
        if (isLoadVehicle) {
            getJourney(mDefaultStartTime, mDefaultEndTime);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        if (mVehicle != null) {
            LAT = mVehicle.getLatitude();
            LONG = mVehicle.getLongitude();
        }
        mapFragment.setMap(map, LAT, LONG, DEFAULT_ZOOM);
    }

    @Override
    public void onChangeSpeed(int speed) {
        if (speed == 1) {
            mInitialTime = mDuration;
        } else if (speed == 4) {
            mInitialTime = (int) ((mDuration / 3.5f));
        } else if (speed == 8) {
            mInitialTime = mDuration / 7;
        } else if (speed == 16) {
            mInitialTime = mDuration / 15;
        }else if (speed == 32) {
            mInitialTime = (int) (mDuration / 31.5f);
        } else if (speed == 64) {
            mInitialTime = (int) (mDuration / 63.5f);
        } else {
            mInitialTime = mDuration / speed;
        }
    }

    @Override
    public void onChangeProgress(int st, int size) {
        if (this.mLatLngDirection!=null){
            st = (int) (st / (double) size * this.mLatLngDirection.size());
            this.st = st;
            runMarker(this.mLatLngDirection);
        }
    }

    @Override
    public void onPlayJourney(int status) {
        if (mLatLngDirection.size() <= 0) {
            ViewUtil.showAlertDialog(getContext(), getResources().getString(R.string.empty_journey_data));
        } else {
            startOrPause();
        }
    }

    private void startOrPause() {
        // From stopped (1) or paused (-1) it plays: it refetches with the last used window if the
        // points were cleared, else starts the marker. From playing (0) it sets paused, which the
        // next loop tick turns into a pause marker.
        if (statusJourney == 1 || statusJourney == -1) {
            if (mLatLngDirection.size() == 0) {
                if (isDefaultPeriods) {
                    getJourney(mDefaultStartTime, mDefaultEndTime);
                } else {
                    getJourney(mStartTime, mEndTime);
                }
            } else {
                runMarker(mLatLngDirection);
            }
        } else {
            statusJourney = -1;
            mHistoryFragmentView.getmHistoryProcess().ShowPlayButton(false);
        }
    }

    private void runMarker(List<LatLng> lstData) {
        // Hides every progress segment from the previous run before the route is redrawn.
        for (StrokedPolyline polyline : mStrokedPolyline) {
            polyline.setVisible(false);
        }
        // Playback needs at least two points in both lists; a single point only gets the short
        // progress display from handleProgress.
        if (mLatLngDirection.size() > 1 && mJourney.size() > 1) {
            // Setting 0 before animateMarker lets routeJourney draw and lets the loop advance.
            statusJourney = 0;
            if (markerStart != null) {
                markerStart.remove();
            }
            if (markerStop != null) {
                markerStop.remove();
            }
            animateMarker(mLatLngDirection);

        } else if (mLatLngDirection.size() == 1 && mJourney.size() == 1) {
            handleProgress();
        }
    }

    private void handleProgress() {
        // Single-point case: shows playback at 0 of 1, then after 500 ms marks it finished at 1 of
        // 1 with state 1.
        mHistoryFragmentView.getmHistoryProcess().ShowPlayButton(true);
        statusJourney = 0;
        updateProgressBar(0, 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mHistoryFragmentView.getmHistoryProcess().ShowPlayButton(false);
                statusJourney = 1;
                updateProgressBar(1, 1);
            }
        }, 500);
    }

    /**
     * Forwards the current index and total count to the progress bar.
     */
    private void updateProgressBar(int st, int size) {
        mHistoryFragmentView.getmHistoryProcess().updateSeekbar(st, size);
    }

    /**
     * The pending step loop, kept in a field so a new animateMarker call or an empty response can
     * cancel it with removeCallbacks.
     */
    private Runnable runnable;

    /**
     * Starts playback at index st. It places a marker facing the next point and redraws the route
     * done so far on the main thread. It then posts a loop that animates one segment per step
     * until the end.
     */
    public void animateMarker(final List<LatLng> lstData) {
        // If st equals the list size it is moved back to the last index, and the marker then faces
        // two points back; with 10 points st becomes 9 and next becomes 7.
        int next = st + 1;
        if (st == lstData.size()) {
            st = lstData.size() - 1;
            next = st - 2;
        }
        // The handler is created once; on later calls the old marker and any queued step are
        // dropped so only one loop runs.
        if (handler == null) {
            handler = new Handler();
        } else {
            if (marker != null) {
                marker.remove();
            }
            handler.removeCallbacks(runnable);
        }
        // Returns when st is past the end of the list. At the last index the marker faces the
        // previous point.
        if (lstData.size() <= st) {
            return;
        }
        // When st is the last index, next falls back to the previous point so the bearing still
        // has a target.
        if (lstData.size() <= next) {
            next = st - 1;
        }
        marker = addMarkerWithBearing(lstData.get(st), lstData.get(next));
        // Redraw the route up to the current position before the playback loop starts
        Observable.create(emitter -> {
            // With st at 2 or more, the map is cleared and redrawn: the full route in the base
            // color, then the first st + 1 points in the progress color.
            if (st >= 2 && mLatLngDirection.size() > 2) {
                ViewUtil.showProgressLoading(this, true);
                clearMap();
                routeAllJourneyClear(mLatLngDirection, mJourney, mColorBefore);
                routeAllJourneyProgress(mLatLngDirection.subList(0, st + 1), mJourney.subList(0, st + 1), mColorAfter, lstData);
                ViewUtil.showProgressLoading(this, false);
                // At the last index there is no next point to animate toward. st is moved back to
                // size - 2, the last position the step loop accepts.
                if (st == mLatLngDirection.size() - 1) {
                    st = mLatLngDirection.size() - 2;
                }
                emitter.onNext(true);
            } else if (st == 1 && mLatLngDirection.size() > 1) {
                routeJourney(mLatLngDirection.get(st - 1), mLatLngDirection.get(st), mColorAfter);
                emitter.onNext(true);
            } else {
                routeAllJourneyClear(mLatLngDirection, mJourney, mColorBefore);
                emitter.onNext(true);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    Log.d("throwable", throwable.getMessage());
                })
                .subscribe(result -> {
                    // Each emission is true, so the loop is posted once the redraw is done.
                    if ((boolean) result) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                // The loop needs st + 1 to exist in both lists, because updateView
                                // reads mJourney.get(st + 1) and each step animates from point st
                                // to st + 1. It therefore stops one point before the end. With 10
                                // points the last animated step starts at index 8.
                                if (st <= lstData.size() - 2) {
                                    // Any state other than 0 or -1 ends the loop, because neither
                                    // branch reposts; getJourney and onDestroy set 1 for this.
                                    if (statusJourney == 0) {
                                        if (markerPause != null) {
                                            markerPause.remove();
                                            markerPause = null;
                                        }
                                        // Updates the seekbar, the play button and the speed, date
                                        // and time text before the marker moves.
                                        updateProgressBar(st, mLatLngDirection.size());
                                        mHistoryFragmentView.getmHistoryProcess().ShowPlayButton(true);
                                        updateView(st);
                                        // A step is animated when the two points differ in
                                        // latitude or, failing that, in longitude. Identical
                                        // points only set the position, so no bearing is computed
                                        // for a zero-length step.
                                        if (lstData.get(st).latitude != lstData.get(st + 1).latitude) {
                                            startValues = new double[]{lstData.get(st).latitude, lstData.get(st).longitude};
                                            endValues = new double[]{lstData.get(st + 1).latitude, lstData.get(st + 1).longitude};
                                            bearing = MapUtils.getBearing(lstData.get(st), lstData.get(st + 1));
                                            marker.setRotation(bearing);
                                            // Interpolates latitude and longitude together from
                                            // point st to st + 1 over mInitialTime, moving the
                                            // marker and the camera on each frame.
                                            latLngAnimator = ValueAnimator.ofObject(new DoubleArrayEvaluator(), startValues, endValues);
                                            latLngAnimator.setInterpolator(new LinearInterpolator());
                                            latLngAnimator.setDuration(mInitialTime);
                                            latLngAnimator.addUpdateListener(animation -> {
                                                double[] value = (double[]) animation.getAnimatedValue();
                                                updatelocation = new LatLng(value[0], value[1]);
                                                marker.setPosition(updatelocation);
                                                mapFragment.getMap().moveCamera(CameraUpdateFactory.newLatLng(updatelocation));
                                            });
                                            latLngAnimator.start();
                                        } else if (lstData.get(st).longitude != lstData.get(st + 1).longitude) {
                                            startValues = new double[]{lstData.get(st).latitude, lstData.get(st).longitude};
                                            endValues = new double[]{lstData.get(st + 1).latitude, lstData.get(st + 1).longitude};
                                            bearing = MapUtils.getBearing(lstData.get(st), lstData.get(st + 1));
                                            marker.setRotation(bearing);
                                            latLngAnimator = ValueAnimator.ofObject(new DoubleArrayEvaluator(), startValues, endValues);
                                            latLngAnimator.setInterpolator(new LinearInterpolator());
                                            latLngAnimator.setDuration(mInitialTime);
                                            latLngAnimator.addUpdateListener(animation -> {
                                                double[] value = (double[]) animation.getAnimatedValue();
                                                updatelocation = new LatLng(value[0], value[1]);
                                                marker.setPosition(updatelocation);
                                                mapFragment.getMap().moveCamera(CameraUpdateFactory.newLatLng(updatelocation));
                                            });
                                            latLngAnimator.start();
                                        } else {
                                            marker.setPosition(lstData.get(st));
                                        }
                                        // The next step is posted after the same delay as the
                                        // animation length, so each step starts as the previous
                                        // one ends.
                                        st++;
                                        handler.postDelayed(this, mInitialTime);
                                    } else if (statusJourney == -1) {
                                        // On pause the moving marker is replaced by a still one
                                        // facing the next point, and the loop stops until play
                                        // restarts it.
                                        marker.remove();
                                        markerPause = addMarkerWithBearing(lstData.get(st), lstData.get(st + 1));

                                    }
                                } else {
                                    // Past the loop's last index: draws the final segment from the
                                    // previous point (or the same point at index 0), fills the
                                    // seekbar, sets state 1 and resets st to 0 for the next run.
                                    int sub;
                                    if (st - 1 < 0) {
                                        sub = st;
                                    } else {
                                        sub = st - 1;
                                    }
                                    routeJourney(mLatLngDirection.get(sub), mLatLngDirection.get(st), mColorAfter);
                                    updateProgressBar(mLatLngDirection.size(), mLatLngDirection.size());
                                    mHistoryFragmentView.getmHistoryProcess().ShowPlayButton(false);
                                    statusJourney = 1;
                                    st = 0;
                                    Common.CURRENTPOS = st;
                                    // Keeps the final marker as markerStop so clearMap or the next
                                    // runMarker removes it.
                                    markerStop = marker;
                                }
                            }
                        };
                        handler.postDelayed(runnable, 0);
                    }
                });
    }

    /**
     * Publishes the index for other screens, scrolls the point list, and shows speed and time of
     * point st + 1, the point the marker is heading to.
     */
    private void updateView(int st) {
        Common.CURRENTPOS = st;
        mHistoryFragmentView.getmRecyclerJourney().scrollToPosition(st);
        mHistoryFragmentView.getmTextSpeed().setText(mJourney.get(st + 1).getVelocity() + "");
        mHistoryFragmentView.getmTextDate().setText(DateTimeUtil.getDateJourney(mJourney.get(st + 1).getTime(), "/"));
        mHistoryFragmentView.getmTextTime().setText(DateTimeUtil.getTimeJourney(mJourney.get(st + 1).getTime()));
        // Draws the last two segments ending at st as one three-point line, or the first segment
        // at index 1; routeJourney adds them only while playing.
        if (st >= 2 && mLatLngDirection.size() > 2) {
            routeJourney(mLatLngDirection.get(st - 2), mLatLngDirection.get(st - 1), mLatLngDirection.get(st), mColorAfter);
        } else if (st == 1 && mLatLngDirection.size() > 1) {
            routeJourney(mLatLngDirection.get(st - 1), mLatLngDirection.get(st), mColorAfter);
        }
    }

    /**
     * Posts the vehicle id, access token and time window as a JSON body, then replaces all journey
     * data when the response arrives.
     */
    private void getJourney(String startDate, String endDate) {
        ViewUtil.showProgressLoading(this, true);
        JourneyRequest request = new JourneyRequest();
        request.setToken(AccountManager.getAccessToken(getContext()));
        request.setVehicleID(mVehicle.getVehicleID());
        request.setStartTime(startDate);
        request.setEndTime(endDate);
        // Setting 1 stops any running loop at its next tick and marks the data as not yet playing.
        statusJourney = 1;
        String data = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        BaseRequest.primaryEndPointVTracking().getJourney(body).enqueue(new AppCallback<JourneyResponse>(this.getContext()) {
            @Override
            public void onResponse(Call<JourneyResponse> call, Response<JourneyResponse> response) {
                // The callback can arrive after the fragment is detached, when resources and views
                // are no longer usable.
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(HistoryFragment.this, false);
                clearMap();
                // Only a successful body with at least one point counts as data; every other case
                // falls to the empty branch.
                if (response.isSuccessful() && response.body() != null && response.body().getJourneyPointData() != null && response.body().getJourneyPointData().size() > 0) {
                    JourneyResponse journeyResponse = response.body();

                    totalDistance = journeyResponse.getTotalDistances();
                    updateViewDetailJourney(journeyResponse);
                    mLatLngDirection.clear();
                    // Rebuilds the coordinate list from the response in order, keeping it
                    // index-aligned with mJourney set in updateViewDetailJourney.
                    for (Vehicle vehicle : journeyResponse.getJourneyPointData()) {

                        mLatLngDirection.add(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()));
                    }
                    if (!mLatLngDirection.isEmpty()) {
                        if (mapFragment != null) {
                            routeAllJourney(mLatLngDirection, journeyResponse.getJourneyPointData(), mColorBefore);
                        }
                    }
                } else {
                    // No data: the loop is cancelled, both lists are emptied and the summary
                    // layouts are hidden. The alert is skipped only for the first automatic load.
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    mLatLngDirection.clear();
                    mJourney.clear();
                    mHistoryFragmentView.getmLayoutUpdateTime().setVisibility(View.GONE);
                    mHistoryFragmentView.getmLayoutDetailJourney().setVisibility(View.GONE);
                    if (!isFirstCall) {
                        ViewUtil.showAlertDialog(getContext(), getResources().getString(R.string.empty_journey_data));
                    }
                }
                isFirstCall = false;
            }

            @Override
            public void onFailure(Call<JourneyResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (!isAdded()) {
                    return;
                }
                ViewUtil.showProgressLoading(HistoryFragment.this, false);
                isFirstCall = false;
            }
        });
    }

    /**
     * Removes the start and stop markers before clearing the whole map.
     */
    private void clearMap() {
        if (markerStart != null) {
            markerStart.remove();
        }
        if (markerStop != null) {
            markerStop.remove();
        }
        mapFragment.clearMap();
    }

    /**
     * Adds an icon for point statuses 1 to 5, each with its own zIndex (parking lowest at 10,
     * over-speed highest at 50), so higher ones draw on top where markers overlap. Other statuses
     * add nothing, and nothing is added before the map exists.
     */
    private void addStatusMarker(Vehicle vehicle) {
        if (mapFragment.getMap() != null) {
            int status = vehicle.getStatus();
            switch (status) {
                case 1:
                    mapFragment.getMap().addMarker(new MarkerOptions()
                            .position(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_stop))
                            .zIndex(20));
                    break;
                case 2:
                    mapFragment.getMap().addMarker(new MarkerOptions()
                            .position(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_parking))
                            .zIndex(10));
                    break;
                case 3:
                    mapFragment.getMap().addMarker(new MarkerOptions()
                            .position(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_wifi_signal))
                            .zIndex(30));
                    break;
                case 4:
                    mapFragment.getMap().addMarker(new MarkerOptions()
                            .position(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_gps_off))
                            .zIndex(40));
                    break;
                case 5:
                    mapFragment.getMap().addMarker(new MarkerOptions()
                            .position(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_over_speed))
                            .zIndex(50));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the summary: total distance, the first point's speed, date and time, and the time
     * window with "/" replaced by "-".
     */
    private void updateViewDetailJourney(JourneyResponse journeyResponse) {
        mHistoryFragmentView.getmLayoutUpdateTime().setVisibility(View.VISIBLE);
        mHistoryFragmentView.getmLayoutDetailJourney().setVisibility(View.VISIBLE);
        mHistoryFragmentView.getmTextDistance().setText(totalDistance + " Km");
        mHistoryFragmentView.getmTextSpeed().setText(journeyResponse.getJourneyPointData().get(0).getVelocity() + "");
        mHistoryFragmentView.getmTextDate().setText(DateTimeUtil.getDateJourney(journeyResponse.getJourneyPointData().get(0).getTime(), "/"));
        mHistoryFragmentView.getmTextTime().setText(DateTimeUtil.getTimeJourney(journeyResponse.getJourneyPointData().get(0).getTime()));
        // Empties the previous list before the field is pointed at the response's own list.
        mJourney.clear();
        mJourney = journeyResponse.getJourneyPointData();
        mDistance =journeyResponse.getTotalDistances();
        // The window shown is the one the request used: preset times or the custom range.
        if (isDefaultPeriods){
            mStartTimeData = mDefaultStartTime.replace("/", "-");
            mEndTimeData = mDefaultEndTime.replace("/", "-");
            mHistoryFragmentView.updateInforViewDetail(mDefaultStartTime.replace("/", "-"), mDefaultEndTime.replace("/", "-"), journeyResponse.getTotalDistances());
        }else {
            mStartTimeData = mStartTime.replace("/", "-");
            mEndTimeData = mEndTime.replace("/", "-");
            mHistoryFragmentView.updateInforViewDetail(mStartTime.replace("/", "-"), mEndTime.replace("/", "-"), journeyResponse.getTotalDistances());
        }

    }


    /**
     * Draws a freshly loaded journey. It resets st and the state, draws the full route in the base
     * color, adds status markers for every point but the last, moves the camera to the first point
     * and places the vehicle marker there.
     */
    private void routeAllJourney(List<LatLng> lstDirection, List<Vehicle> lstJourneyResponse, int mColorBefore) {
        if (lstDirection != null && lstDirection.size() > 0) {
            statusJourney = 1;
            st = 0;
            Common.CURRENTPOS = st;
            StrokedPolylineOptions options = new StrokedPolylineOptions()
                    .width(10)
                    .strokeColor(mColorBefore)
                    .strokeWidth(2)
                    .fillColor(mColorBefore)
                    .addAll(lstDirection);
            // Draws the full route before the status markers are added.
            options.addPolylineTo(mapFragment.getMap());


            // Stops one short of the last point, so the final point never gets a status icon.
            for (int i = 0; i < lstDirection.size() - 1; i++) {
                addStatusMarker(lstJourneyResponse.get(i));
            }
            if (mapFragment.getMap() != null) {
                mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLng(lstDirection.get(0)));
                ViewUtil.showProgressLoading(HistoryFragment.this, false);
                mHistoryFragmentView.getmHistoryProcess().updateSeekbar(0, lstDirection.size());
                mHistoryFragmentView.getmHistoryProcess().ShowPlayButton(false);
                markerStart = mapFragment.getMap().addMarker(new MarkerOptions()
                        .position(lstDirection.get(st))
                        .icon(iconBitmap(mVehicle)).anchor(0.5f, 0.5f)
                        .zIndex(100));
            }
        }
    }

    /**
     * Redraws the full route and status markers in the base color and replaces the moving marker
     * with the vehicle icon at index st.
     */
    private void routeAllJourneyClear(List<LatLng> lstDirection, List<Vehicle> lstJourneyResponse, int mColorBefore) {
        if (lstDirection != null && lstDirection.size() > 0) {
            StrokedPolylineOptions options = new StrokedPolylineOptions()
                    .width(10)
                    .strokeColor(mColorBefore)
                    .strokeWidth(2)
                    .fillColor(mColorBefore)
                    .addAll(lstDirection);
            options.addPolylineTo(mapFragment.getMap());

            for (int i = 0; i < lstDirection.size() - 1; i++) {
                addStatusMarker(lstJourneyResponse.get(i));
            }
            if (marker != null) {
                marker.remove();
                marker = null;
            }
            marker = mapFragment.getMap().addMarker(new MarkerOptions()
                    .position(lstDirection.get(st))
                    .icon(iconBitmap(mVehicle))
                    .anchor(0.5f, 0.5f)
                    .zIndex(100));
        }
    }

    /**
     * Uses the generic car icon unless the vehicle has a use type, in which case ViewUtil picks
     * the icon for that type.
     */
    private BitmapDescriptor iconBitmap(Vehicle mVehicle) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(com.jalrolix.vtrackingv2.R.mipmap.ic_car);
        if (mVehicle != null && mVehicle.getUseType() != null) {
            icon = BitmapDescriptorFactory.fromResource(ViewUtil.getIconCar(mVehicle.getUseType()));
        }
        return icon;
    }

    /**
     * Draws the given prefix of the route in the progress color and resets the seekbar to 0 over
     * the prefix length.
     */
    private void routeAllJourneyProgress(List<LatLng> lstDirection, List<Vehicle> lstJourneyResponse, int mColorAfter, List<LatLng> lstAll) {
        if (lstDirection != null && lstDirection.size() > 0) {
            StrokedPolylineOptions options = new StrokedPolylineOptions()
                    .width(10)
                    .strokeColor(mColorAfter)
                    .strokeWidth(2)
                    .fillColor(mColorAfter)
                    .addAll(lstDirection);
            options.addPolylineTo(mapFragment.getMap());
            mHistoryFragmentView.getmHistoryProcess().updateSeekbar(0, lstDirection.size());
            mHistoryFragmentView.getmHistoryProcess().ShowPlayButton(false);
        }
    }

    /**
     * Adds a three-point progress line while playing and keeps it in mStrokedPolyline; when not
     * playing it draws nothing.
     */
    private void routeJourney(LatLng from, LatLng to, LatLng status, int mColorAfter) {
        if (statusJourney == 0) {
            StrokedPolylineOptions options = new StrokedPolylineOptions()
                    .width(10)
                    .strokeColor(mColorAfter)
                    .strokeWidth(2)
                    .fillColor(mColorAfter)
                    .add(from, to, status).zIndex(100);
            // zIndex 100 keeps progress lines above the base route drawn without an explicit
            // zIndex.
            mStrokedPolyline.add(options.addPolylineTo(mapFragment.getMap()));
        }
    }

    /**
     * Two-point form of the progress line, used for the first and last segments.
     */
    private void routeJourney(LatLng from, LatLng to, int mColorAfter) {
        if (statusJourney == 0) {
            StrokedPolylineOptions options = new StrokedPolylineOptions()
                    .width(10)
                    .strokeColor(mColorAfter)
                    .strokeWidth(2)
                    .fillColor(mColorAfter)
                    .add(from, to).zIndex(100);
            mStrokedPolyline.add(options.addPolylineTo(mapFragment.getMap()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        statusJourney = 1;
        mapFragment.clearMap();
    }

    /**
     * Adds a car marker at from, rotated toward to and centered on its anchor.
     */
    private Marker addMarkerWithBearing(LatLng from, LatLng to) {
        Marker marker = mapFragment.getMap().addMarker(new MarkerOptions()
                .position(from)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_car))
                .rotation(MapUtils.getBearing(from, to))
                .anchor(0.5f, 0.5f)
                .zIndex(100));
        return marker;
    }

    /**
     * Interpolates arrays element by element for the marker animator.
     */
    public class DoubleArrayEvaluator implements TypeEvaluator<double[]> {
        private double mArray[];

        public DoubleArrayEvaluator() {

        }

        public DoubleArrayEvaluator(double[] array) {
            mArray = array;
        }

        @Override
        public double[] evaluate(float fraction, double[] startValue, double[] endValue) {
            double[] array = mArray;
            if (array == null) {
                array = new double[startValue.length];
            }
            // Loops over the output length, so endValue must be at least as long as the output
            // array.
            for (int i = 0; i < array.length; i++) {
                array[i] = (startValue[i] + (fraction * (endValue[i] - startValue[i])));
            }
            return array;
        }
    }
}
