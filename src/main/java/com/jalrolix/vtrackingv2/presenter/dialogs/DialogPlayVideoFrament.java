/*
 * Plays recorded video for one device in a dialog: a video player sits above a tab pager. It
 * shares state with the rest of the screen through two view models scoped to the host activity and
 * through the DataVideoPlay object that SupervisorFragment holds. A new playback URL from
 * VideoPlayViewModel points the player at that source and attaches a fresh listener. Skip-next
 * requests go back through the view model to select a tab. The time button opens a date-range
 * picker and then chains three Retrofit calls: server config, device online status and the video
 * file list. Their result is written into DataVideoPlay and announced through
 * ReVideoPlayViewModel. On teardown the dialog releases the player, clears the activity's
 * ViewModelStore and cancels every PRDownloader job.
 */
package com.jalrolix.vtrackingv2.presenter.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.downloader.PRDownloader;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.potyvideo.library.AndExoPlayerView;
import com.potyvideo.library.globalEnums.EnumResizeMode;
import com.potyvideo.library.globalInterfaces.AndExoPlayerListener;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.DeviceOlStatus.DeviceOlStatus;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.CancelUploadFTP.CancelUploadFTPRequest;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.CancelUploadFTP.Param;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DataGetInforConfig;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DataVideoPlay;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DownloadVideoManager;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.GetInforConfigMDVR;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ReVideoPlayViewModel;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ResultFTPUploadRespone;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.SkipNextVideo;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoInfo;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoPlayBack;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoPlayLive;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoPlayViewModel;
import com.jalrolix.vtrackingv2.model.vos.token.Token;
import com.jalrolix.vtrackingv2.presenter.fragments.SupervisorFragment;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.presenter.listeners.OnVideoConfirmationListener;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.ViewpagerAdapter;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.babelstar.common.util.DateUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides the views, the class keeps the full-screen flag and three tab indexes (positionTab,
 * tabPlayBack, tabNextVideo), which onSkipNext compares to decide which tab the next request
 * targets.
 */
public class DialogPlayVideoFrament extends DialogFragment {

    /**
     * Argument keys: newInstance writes them and onCreate reads them back, so the ids survive
     * fragment recreation.
     */
    public static final String KEY_DEVINDNO = "devIdno";
    public static final String KEY_DEVICEIMEI = "deviceImei";
    private ViewpagerAdapter mViewpagerAdapter;
    private TabLayout mTabLayout;
    private CustomViewPager mViewPager;
    private AndExoPlayerView mAndExoPlayerView;
    private RelativeLayout mRlTitle;
    private ImageButton mIcBack;
    /**
     * Static and assigned in initView, so each newly created dialog overwrites it with its own
     * root layout.
     */
    public static RelativeLayout mRlmain;
    private TextViewFont mTvTitle;
    private String mDevIdno;
    private String mDeviceImei;
    /**
     * Toggled by the player's full-screen button; both back paths reset it to false before they
     * would dismiss.
     */
    private Boolean isFullScreen = false;
    public static ImageButton mIcDownload;
    /**
     * Static; set in onViewCreated to this instance's dialog.
     */
    public static Dialog mDialog;
    private ImageView imageView;
    private LinearLayout mFab;
    /**
     * Static; filled in onCreate before any view exists.
     */
    public static int mStatusBarHeight;

    private VideoPlayViewModel videoPlayViewModel;
    private ReVideoPlayViewModel reVideoPlayViewModel;
    /**
     * Shared playback state taken from SupervisorFragment; it is saved to JSON and restored across
     * instance state.
     */
    private DataVideoPlay dataVideoPlay;

    /**
     * Last URL handed to the player. A URL equal to it is ignored, and getDataPLayVideo resets it
     * to "" so the next URL plays even if it matches the previous one.
     */
    private String oldUrlPlayBack = "";
    /**
     * Index of the last tab selected in the tab layout, written by onTabSelected.
     */
    private int positionTab = 0;
    /**
     * Tab index for the channel now playing: CH1 to CH4 give 1 to 4, any other name gives 0.
     */
    private int tabPlayBack = 0;
    /**
     * Tab index carried by the most recent SkipNextVideo event.
     */
    private int tabNextVideo;
    private int positionNextVideo;

    /**
     * Factory that packs both ids into the arguments Bundle, so they can be restored when the
     * system recreates the fragment.
     */
    public static DialogPlayVideoFrament newInstance(String devIdno, String deviceImei) {

        Bundle args = new Bundle();
        DialogPlayVideoFrament fragment = new DialogPlayVideoFrament();
        args.putString(KEY_DEVINDNO, devIdno);
        args.putString(KEY_DEVICEIMEI, deviceImei);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bus registration spans the whole fragment lifetime, not just the view, and is paired
        // with unregister in onDestroy.
        GlobalBus.getBus().register(this);
        mStatusBarHeight = getStatusBarHeight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar stays black while the dialog lives; onDestroyView sets it back to
            // colorPrimaryDark.
            getActivity().getWindow().setStatusBarColor(Color.BLACK);
        }
        // Without arguments (direct construction), both ids stay null and the title is set from a
        // null id.
        if (getArguments() != null) {
            mDevIdno = getArguments().getString(KEY_DEVINDNO);
            mDeviceImei = getArguments().getString(KEY_DEVICEIMEI);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gson writes a null dataVideoPlay as the text "null", which fromJson turns back into null
        // on restore.
        outState.putString("DATA_VIDEO_PLAY", new Gson().toJson(dataVideoPlay));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key gives a null string, and Gson returns null for it, so the null check
            // below covers both cases.
            DataVideoPlay videoPlay = new Gson().fromJson(savedInstanceState.getString("DATA_VIDEO_PLAY"), DataVideoPlay.class);
            dataVideoPlay = videoPlay;
            if (dataVideoPlay != null) {
                // Runs after onViewCreated, so the restored object replaces the one taken from
                // SupervisorFragment. It is pushed back there, and RefreshDataPlayVideo tells bus
                // subscribers to reload from it.
                SupervisorFragment.setDataVideoPlay(dataVideoPlay);
                GlobalBus.getBus().post(new Events.RefreshDataPlayVideo());
            }

        }
    }

    /**
     * Looks up the platform's status bar dimension by name; it returns 0 when the resource id is
     * not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back from the system dialog path follows the same rule as the key listener: first leave
        // full screen, then try to dismiss.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (isFullScreen) {
                    isFullScreen = false;
                    setOnFullScreen(isFullScreen);
                } else
                    onDialogDismiss();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_play_video_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDialog = getDialog();
        // Every key event is consumed here, so none reach the dialog's default key handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Non-down actions such as ACTION_UP are swallowed without work, so each press
                // acts only once.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (isFullScreen) {
                            isFullScreen = false;
                            setOnFullScreen(isFullScreen);
                        } else {
                            onDialogDismiss();
                        }
                        return true;
                    case KeyEvent.KEYCODE_VOLUME_UP:
                        if (mAndExoPlayerView != null) {
                            SeekBar seekBar = mAndExoPlayerView.getSeekBarVolume();
                            // Raises volume by one step, capped at the maximum: with progress 15
                            // and max 15 it stays at 15.
                            seekBar.setProgress(seekBar.getProgress() + 1 > seekBar.getMax() ? seekBar.getMax() : seekBar.getProgress() + 1);
                        }
                        return true;
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                        if (mAndExoPlayerView != null) {
                            SeekBar seekBar = mAndExoPlayerView.getSeekBarVolume();
                            // Lowers volume by one step, never below 0.
                            seekBar.setProgress(Math.max((seekBar.getProgress() - 1), 0));
                        }
                        return true;
                }
                return true;
            }
        });
        // Scoped to the activity, so any fragment in the host activity reaches the same instances;
        // onDestroyView clears the store so the next dialog starts fresh.
        videoPlayViewModel = ViewModelProviders.of(getActivity()).get(VideoPlayViewModel.class);
        reVideoPlayViewModel = ViewModelProviders.of(getActivity()).get(ReVideoPlayViewModel.class);
        // Starting state; onViewStateRestored may replace it after recreation.
        dataVideoPlay = SupervisorFragment.getDataVideoPlay();

        // initView must run first, because onClick and observe both use the views it looks up.
        initView(view);
        onClick();
        observe();


        // Uses the child fragment manager so the pages' lifecycle is bound to this dialog, not to
        // the activity.
        mViewpagerAdapter = new ViewpagerAdapter(getContext(), getChildFragmentManager());
        mViewPager.setAdapter(mViewpagerAdapter);
        // Keeps up to five pages on each side alive, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(5);
        mTabLayout.setupWithViewPager(mViewPager);
        //set text and indicator colors of tabs
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps straight to the page with no scroll animation.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                mTabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.color_172B47), ContextCompat.getColor(getContext(), R.color.color_EA0D34));
                mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_EA0D34));
                // onSkipNext compares this index with tabPlayBack.
                positionTab = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    private void initView(View view) {
        mTabLayout = view.findViewById(R.id.pv_tab_layout);
        mViewPager = view.findViewById(R.id.pv_view_pager);
        mAndExoPlayerView = view.findViewById(R.id.andExoPlayerView);
        mRlTitle = view.findViewById(R.id.rl_title);
        mIcBack = view.findViewById(R.id.ic_back);
        mTvTitle = view.findViewById(R.id.txt_title);
        mTvTitle.setText(mDevIdno);

        // Setting a source does not start playback by itself.
        mAndExoPlayerView.setPlayWhenReady(false);
        mAndExoPlayerView.setShowControllers(true);
        mAndExoPlayerView.setResizeMode(EnumResizeMode.FILL);
        mFab = view.findViewById(R.id.txt_fab);

        mIcDownload = view.findViewById(R.id.ic_download);
        mRlmain = view.findViewById(R.id.rl_main);

    }


    private void onClick() {
        // The back icon uses the same confirm-before-dismiss path as the back key.
        mIcBack.setOnClickListener(view -> onDialogDismiss());

        mFab.setOnClickListener(v -> {
            // Checks connectivity before the picker, since choosing a range starts network
            // requests.
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ViewUtil.showNetWorkAlertDialog(getActivity());
                return;
            }
            openTimeDialog();
        });

        mIcDownload.setOnClickListener(v -> {
            // The download dialog receives the shared view model and the view lifecycle owner, so
            // its observers stop with this dialog's view.
            DownloadVideoDialog.newInstance(getActivity(), mIcDownload, videoPlayViewModel, getViewLifecycleOwner());
        });
    }


    /**
     * With an empty download list the dialog closes at once. Otherwise the user must confirm, and
     * confirming closes the dialog, cancels server uploads for matching entries and stops all
     * PRDownloader jobs.
     */
    private void onDialogDismiss() {
        if (!dataVideoPlay.getDownloadVideoManagers().isEmpty()) {
            ViewUtil.showAlertDialogConfirmation(getContext(), getString(R.string.notice), getString(R.string.stop_download_video), new OnVideoConfirmationListener() {
                @Override
                public void onConfirmClick() {
                    // Dismisses first; the clean-up below still runs on this instance's fields.
                    if (getDialog() != null)
                        DialogPlayVideoFrament.this.dismiss();
                    for (int i = 0; i < dataVideoPlay.getDownloadVideoManagers().size(); i++) {
                        // Only entries that have an upload sequence but no download URL yet get a
                        // server cancel; entries that already have a URL are left to
                        // PRDownloader.cancelAll below.
                        if (dataVideoPlay.getDownloadVideoManagers().get(i).getUrlDownload().isEmpty() && !dataVideoPlay.getDownloadVideoManagers().get(i).getSeqUpload().isEmpty()) {
                            if (dataVideoPlay.getDownloadVideoManagers().get(i).getDisposableUpload() != null && !dataVideoPlay.getDownloadVideoManagers().get(i).getDisposableUpload().isDisposed()) {
                                // Stops the local upload subscription before the server is asked
                                // to cancel.
                                dataVideoPlay.getDownloadVideoManagers().get(i).getDisposableUpload().dispose();
                            }
                            cancelUpload(dataVideoPlay.getDownloadVideoManagers().get(i));
                        }
                    }


                    // Cancels every PRDownloader task in the process, not only the ones started
                    // from this dialog.
                    PRDownloader.cancelAll();

                }

                @Override
                public void onCancelClick() {

                }

            });

        } else {
            getDialog().dismiss();
        }
    }


    /**
     * Sends the device id and upload sequence as a raw application/json body; it ignores both the
     * response and any failure.
     */
    private void cancelUpload(DownloadVideoManager manager) {
        CancelUploadFTPRequest cancelUploadFTPRequest = new CancelUploadFTPRequest(new Param(manager.getDevIdno(), manager.getSeqUpload()));
        String json = new Gson().toJson(cancelUploadFTPRequest);
        // string json convert to raw
        RequestBody rawJson = RequestBody.create(MediaType.parse("application/json"), json);
        BaseRequest.getReplayVideo().getDeleteUploadFTP(rawJson).enqueue(new Callback<ResultFTPUploadRespone>() {
            @Override
            public void onResponse(Call<ResultFTPUploadRespone> call, Response<ResultFTPUploadRespone> response) {

            }

            @Override
            public void onFailure(Call<ResultFTPUploadRespone> call, Throwable t) {

            }
        });
    }

    /**
     * Three observers, all bound to the view lifecycle. The first handles new playback URLs, the
     * second handles skip-next tab changes and the third handles the reload flag.
     */
    private void observe() {

        videoPlayViewModel.getVideoPlay().observe(getViewLifecycleOwner(), new Observer<VideoPlayBack>() {
            @Override
            public void onChanged(VideoPlayBack videoPlayBack) {

                // Repeated emissions of the same URL leave the running player and its listener
                // alone.
                if (!oldUrlPlayBack.equals(videoPlayBack.getUrlPayBack())) {
                    oldUrlPlayBack = videoPlayBack.getUrlPayBack();
                    tabPlayBack = tabPlayBacks(videoPlayBack.getChnName());
                    // The title reads as channel, date, then begin and end joined by " - ", for
                    // example "CH2 <date> <beg> - <end>".
                    mAndExoPlayerView.setTitle(videoPlayBack.getChnName() +
                            " " +
                            videoPlayBack.getDate() +
                            " " + videoPlayBack.getBeg() + " - " + videoPlayBack.getEnd());
                    mAndExoPlayerView.setSource(videoPlayBack.getUrlPayBack());
                    // A new listener is attached per URL, so the callbacks below use the
                    // videoPlayBack of the current video, such as in the capture file name.
                    mAndExoPlayerView.setAndExoPlayerListener(new AndExoPlayerListener() {

                        @Override
                        public void onExoPlayerStart() {
                        }

                        @Override
                        public void onExoPlayerLoading() {

                        }

                        @Override
                        public void onExoPlayerError(String errorMessage) {
                            // When offline, shows the network alert instead of the generic
                            // playback error.
                            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                                ViewUtil.showNetWorkAlertDialog(getActivity());
                                return;
                            }
                            ViewUtil.showAlertDialogWithAction(getContext(), getResources().getString(R.string.load_play_video_error), new OnConfirmationListener() {
                                @Override
                                public void onConfirmClick() {

                                }
                            });

                        }

                        @Override
                        public void onExoPlayerFinished() {

                        }

                        @Override
                        public void onExoBuffering() {

                        }

                        @Override
                        public void onExoReady() {

                        }

                        @Override
                        public void onExoIdle() {

                        }

                        @Override
                        public void onExoEnded() {

                        }

                        @Override
                        public void onBack() {
                            // Goes through the dialog's overridden onBackPressed, so the player's
                            // back button follows the same full-screen-then-dismiss order.
                            getDialog().onBackPressed();
                        }

                        @Override
                        public void onCapture() {
                            //create bitmap screen capture
                            Bitmap bitmap = Bitmap.createBitmap(mAndExoPlayerView.getWidth(),
                                    mAndExoPlayerView.getHeight(), Bitmap.Config.ARGB_8888);

                            // The file name joins the device id, channel and a current timestamp
                            // with " - " and ends in ".png".
                            String name = videoPlayBack.getDevIdno() +
                                    " - " +
                                    videoPlayBack.getChnName() +
                                    " - " + DateUtil.dateSwitchStringEx(new Date()) + ".png";
                            // Screenshots go to a snapshot folder under Downloads on external
                            // storage, created on first use.
                            File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS +"/snapshot/");
                            if (!directory.exists()) {
                                directory.mkdirs();
                            }
                            File mImageName = new File(directory.toString() + "/" + name);
                            // From API 24 each capture gets its own thread. It is quit in the
                            // callback whether or not the copy succeeded.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                // A dedicated HandlerThread receives the PixelCopy result, so the
                                // file write runs off the main thread.
                                HandlerThread handlerThread = new HandlerThread("PixelCopier");
                                handlerThread.start();
                                // Copies the pixels of the video SurfaceView into the bitmap,
                                // sized to the player view.
                                PixelCopy.request((SurfaceView) mAndExoPlayerView.getPlayerView().getVideoSurfaceView(), bitmap, copyResult -> {
                                    // Only a successful copy is written to disk; other results
                                    // just let the thread quit.
                                    if (copyResult == PixelCopy.SUCCESS) {
                                        try (FileOutputStream outputStream = new FileOutputStream(mImageName)) {
                                            // PNG is lossless, so the quality value 50 has no
                                            // effect.
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, outputStream);
                                            outputStream.flush();
                                            FragmentActivity activity = getActivity();
                                            if (activity != null) {
                                                // The callback runs on the PixelCopier thread, so
                                                // the toast is posted to the UI thread. It is
                                                // skipped if the fragment is no longer attached.
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(activity, activity.getString(R.string.save_file_success), Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();

                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Runs after every copy result, so each capture's thread ends.
                                    handlerThread.quitSafely();

                                }, new Handler(handlerThread.getLooper()));
                            }

                        }

                        @Override
                        public void onFullSceen() {
                            // The same button enters and leaves full screen.
                            isFullScreen = !isFullScreen;
                            setOnFullScreen(isFullScreen);
                        }

                        @Override
                        public void onSkipNext() {

                            // On tab 0 the request targets tab 0. On the tab of the playing
                            // channel (for example tab 2 while CH2 plays) it targets that tab.
                            // Otherwise it targets the tab of the last skip event. Each request
                            // carries the current URL.
                            if (positionTab == 0) {
                                videoPlayViewModel.setSkipNextVideo(new SkipNextVideo(0, oldUrlPlayBack));
                            } else if (positionTab == tabPlayBack) {
                                videoPlayViewModel.setSkipNextVideo(new SkipNextVideo(positionTab, oldUrlPlayBack));
                            } else {
                                videoPlayViewModel.setSkipNextVideo(new SkipNextVideo(tabNextVideo, oldUrlPlayBack));

                            }

                        }
                    });

                }
            }
        });
        videoPlayViewModel.getSkipNextVideo().observe(getViewLifecycleOwner(), new Observer<SkipNextVideo>() {
            @Override
            public void onChanged(SkipNextVideo skipNextVideo) {
                // Selecting the tab runs onTabSelected, which updates positionTab and the page.
                tabNextVideo = skipNextVideo.getTab();
                mTabLayout.getTabAt(skipNextVideo.getTab()).select();
            }
        });

        reVideoPlayViewModel.getReVideoPlayLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isReVideoPlay) {
                if (isReVideoPlay) {
                }
            }
        });


    }

    /**
     * A plain name-to-index mapping; unknown channel names fall back to tab 0.
     */
    private int tabPlayBacks(String tabPlayBack) {
        int position = 0;
        switch (tabPlayBack) {
            case "CH1":
                position = 1;
                break;
            case "CH2":
                position = 2;
                break;
            case "CH3":
                position = 3;
                break;
            case "CH4":
                position = 4;
                break;
            default:
                break;
        }
        return position;
    }


    private void openTimeDialog() {
        String date = DateTimeUtil.convertDateToString(new Date(), false);
        String hour = date.substring(0, 2);
        String min = date.substring(2, 4);
        String sec = date.substring(4);
        //goi dialog de chuyen chon ngay thang
        String maxTime = DateTimeUtil.getDateTimeCamera(false);
        String minTime = DateTimeUtil.getDateTimeCamera(true);
        // The bounds from DateTimeUtil must contain a space: the part before it is the day and the
        // part after it is the time.
        String minTimeOnly = minTime.split(" ")[1];
        String maxTimeOnly = maxTime.split(" ")[1];
        String minDay = minTime.split(" ")[0];
        String maxDay = maxTime.split(" ")[0];
        ChoseTimeJourneyDialogv2 choseTimeDialog2 = ChoseTimeJourneyDialogv2.newInstance(getContext(), minDay, maxDay, minTimeOnly, maxTimeOnly);
        // Shown before the flags and listener are set on the picker.
        choseTimeDialog2.show(getActivity().getFragmentManager(), "");
        choseTimeDialog2.setIsVideoPlayback(true);
        choseTimeDialog2.setTypeVideoPlayback(true);
        choseTimeDialog2.setCamera(false);
        choseTimeDialog2.setChooseTimeListener(new ChoseTimeJourneyDialogv2.OnChooseDateListenerV2() {
            @Override
            public void onFinishChooseDate(String fromDate, String datePlay, String toDate, String minDate) {


                if (mAndExoPlayerView != null) {
                    // Stops the current video and clears its source before the new range loads.
                    mAndExoPlayerView.stopPlayer();
                    mAndExoPlayerView.setSource("");
                }
                // Posts a DownloadVideoManager built from the same fixed values to each of the
                // three download LiveData streams.
                videoPlayViewModel.setVideoDownLoadingLiveData(new DownloadVideoManager(-1, "-1", -1, ""));
                videoPlayViewModel.setVideoDownDoneLiveData(new DownloadVideoManager(-1, "-1", -1, ""), true);
                videoPlayViewModel.setCancelDownloadLiveData(new DownloadVideoManager(-1, "-1", -1, ""));
                // The reload flag goes false now and back to true once getDataPLayVideo has a file
                // list result.
                reVideoPlayViewModel.setReVideoPlayLiveData(false);
                // The error branches and getDataPLayVideo hide this spinner again.
                ViewUtil.showProgressLoading(DialogPlayVideoFrament.this, true);

                // The chosen play date arrives as dd/MM/yyyy and is split into separate day, month
                // and year strings for the request.
                SimpleDateFormat user_date = new SimpleDateFormat("dd/MM/yyyy");
                Date date = null;
                try {
                    date = user_date.parse(datePlay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String day = (String) DateFormat.format("dd", date);
                String monthNumber = (String) DateFormat.format("MM", date);

                String year = (String) DateFormat.format("yyyy", date);
                // Begin and end times are turned into seconds by DateTimeUtil and sent as the
                // range bounds.
                int beginSeconds = DateTimeUtil.convertTimeToSeconds(fromDate);
                int endSeconds = DateTimeUtil.convertTimeToSeconds(toDate);

                // The config request body is the access token wrapped as JSON.
                Token accessToken = new Token(AccountManager.getAccessToken());
                String json = new Gson().toJson(accessToken);
                // string json convert to raw
                RequestBody rawJson = RequestBody.create(MediaType.parse("application/json"), json);
                BaseRequest.getInforConfigMDVR().getInforConfigMDVR(rawJson).enqueue(new Callback<GetInforConfigMDVR>() {
                    @Override
                    public void onResponse(Call<GetInforConfigMDVR> call, Response<GetInforConfigMDVR> response) {
                        if (getContext() == null) return;
                        // Besides a parsed body, the error code inside it must be 200.
                        if (response.body() != null && response.body().getdGetInforConfigMDVR().getErrorCode() == 200) {
                            DataGetInforConfig dataGetInforConfig = response.body().getdGetInforConfigMDVR().getDataGetInforConfig();

                            // A null IMEI is sent as an empty string.
                            String deviceImei = mDeviceImei == null ? "" : mDeviceImei;
                            BaseRequest.getVideoInfo().getDeviceOlStatus(dataGetInforConfig.getJsession(), deviceImei).enqueue(new Callback<DeviceOlStatus>() {
                                @Override
                                public void onResponse(Call<DeviceOlStatus> call, Response<DeviceOlStatus> deviceStatus) {
                                    if (getContext() == null) return;
                                    if (deviceStatus.body() != null && deviceStatus.body().getOnlines() != null && !deviceStatus.body().getOnlines().isEmpty()) {
                                        if (!deviceStatus.body().getOnlines().isEmpty()) {
                                            // Only the first entry's online flag is checked: 1
                                            // loads the videos, anything else shows the
                                            // not-working toast.
                                            if (deviceStatus.body().getOnlines().get(0).getOnline() == 1) {
                                                getDataPLayVideo(beginSeconds, endSeconds, day, monthNumber, year, deviceImei, dataGetInforConfig);
                                            } else {
                                                ViewUtil.showProgressLoading(DialogPlayVideoFrament.this, false);
                                                Toast.makeText(getContext(), getContext().getString(R.string.device_not_wroking), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        ViewUtil.showProgressLoading(DialogPlayVideoFrament.this, false);
                                        ViewUtil.showAlertDialog(getContext(), getContext().getString(R.string.load_error));
                                    }
                                }

                                @Override
                                public void onFailure(Call<DeviceOlStatus> call, Throwable t) {
                                    ViewUtil.showProgressLoading(DialogPlayVideoFrament.this, false);
                                    if (getContext() != null)
                                        ViewUtil.showAlertDialog(getContext(), getContext().getString(R.string.load_error));

                                }
                            });
                        } else {
                            ViewUtil.showProgressLoading(DialogPlayVideoFrament.this, false);
                            ViewUtil.showAlertDialog(getContext(), getContext().getString(R.string.load_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetInforConfigMDVR> call, Throwable t) {
                        ViewUtil.showProgressLoading(DialogPlayVideoFrament.this, false);
                        if (getContext() != null)
                            ViewUtil.showAlertDialog(getContext(), getContext().getString(R.string.load_error));
                    }
                });


            }
        });
    }

    /**
     * Rebuilds the date as day-month-year joined by "-" and converts the second counts back to
     * times for display. It then requests the file list using the session and settings from the
     * config response.
     */
    private void getDataPLayVideo(int beginSeconds, int endSeconds, String day, String monthNumber, String year, String deviceImei, DataGetInforConfig dataGetInforConfig) {
        String date = day + "-" + monthNumber + "-" + year;
        String beg = DateTimeUtil.getTimeFromSeconds(beginSeconds);
        String end = DateTimeUtil.getTimeFromSeconds(endSeconds);
        BaseRequest.getVideoInfo().getVideoInfo(String.valueOf(beginSeconds), String.valueOf(endSeconds), day, monthNumber, year, deviceImei, dataGetInforConfig.getJsession(), dataGetInforConfig.getLoc(), dataGetInforConfig.getRectype(), dataGetInforConfig.getFileattr(), dataGetInforConfig.getArm1(), dataGetInforConfig.getArm2(),
                dataGetInforConfig.getRes(), dataGetInforConfig.getStream(), dataGetInforConfig.getStore(), "-1").enqueue(new Callback<VideoInfo>() {
            @Override
            public void onResponse(Call<VideoInfo> call, Response<VideoInfo> response) {

                // The spinner is hidden before either branch, since both end the loading.
                ViewUtil.showProgressLoading(DialogPlayVideoFrament.this, false);
                if (response.body() != null && response.body().getFiles() != null && !response.body().getFiles().isEmpty()) {
                    VideoInfo videoInfo = response.body();
                    videoPlayViewModel.setOnClickItemLiveData("");
                    // A non-empty file list becomes the new VideoPlayLive. The else branch stores
                    // null, and both branches then raise the reload flag.
                    dataVideoPlay.setVideoAll(new VideoPlayLive(deviceImei, "", date, beg, end, videoInfo));
                    reVideoPlayViewModel.setReVideoPlayLiveData(true);
                    // Cleared so the next URL from the pages reloads the player even if it matches
                    // the previous one.
                    oldUrlPlayBack = "";
                } else {
                    videoPlayViewModel.setOnClickItemLiveData("");
                    dataVideoPlay.setVideoAll(null);
                    reVideoPlayViewModel.setReVideoPlayLiveData(true);
                    oldUrlPlayBack = "";

                }
            }

            @Override
            public void onFailure(Call<VideoInfo> call, Throwable t) {
                ViewUtil.showProgressLoading(DialogPlayVideoFrament.this, false);
                if (getContext() != null)
                    ViewUtil.showAlertDialog(getContext(), getContext().getString(R.string.load_error));

            }
        });
    }

    @Override
    public int getTheme() {
        // onCreateDialog passes this style to the Dialog it builds.
        return R.style.DialogPlayVideoTheme;
    }

    private void setOnFullScreen(Boolean isFullScreen) {
        if (isFullScreen) {
            // Full screen forces landscape, hides the title bar and time button, and lets the
            // player fill its parent.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mRlTitle.setVisibility(View.GONE);
            mFab.setVisibility(View.GONE);
            mAndExoPlayerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            mRlTitle.setVisibility(View.VISIBLE);
            mFab.setVisibility(View.VISIBLE);
            // Leaving full screen returns to portrait, with height 0 and weight 1.2, so the player
            // shares vertical space with its siblings in the LinearLayout.
            mAndExoPlayerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.2f));

        }
    }

    @Override
    public void onStop() {
        // Stops playback whenever the fragment stops; the player is released only when the view is
        // destroyed.
        if (mAndExoPlayerView != null)
            mAndExoPlayerView.stopPlayer();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mAndExoPlayerView != null)
            mAndExoPlayerView.releasePlayer();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Gives the status bar back the app's primary dark color, undoing the black set in
            // onCreate.
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        }
        // An empty list means a later dialog starts with no downloads, so its dismiss does not
        // prompt.
        dataVideoPlay.setDownloadVideoManagers(new ArrayList<>());
        // Clears every ViewModel of the activity, so the next dialog gets fresh VideoPlayViewModel
        // and ReVideoPlayViewModel instances.
        getActivity().getViewModelStore().clear();
        // Stops any downloads still running once the view is gone.
        PRDownloader.cancelAll();
        super.onDestroyView();
    }
}
