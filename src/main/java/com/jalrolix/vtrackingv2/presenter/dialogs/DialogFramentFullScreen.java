/*
 * Plays a recorded video full screen in landscape inside a dialog, titled with the device id,
 * channel, date and an optional begin–end span. newInstance puts the parameters into the
 * arguments, and onCreate reads them back. onViewCreated then sets up the player view and starts
 * playback at the stored position. onStart forces landscape, onStop pauses, and onDestroyView
 * restores portrait and releases the player. A player listener handles errors, back presses and
 * snapshots, which are copied from the video surface on a background thread and saved as PNG
 * files.
 */
package com.jalrolix.vtrackingv2.presenter.dialogs;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.potyvideo.library.AndExoPlayerView;
import com.potyvideo.library.globalEnums.EnumResizeMode;
import com.potyvideo.library.globalInterfaces.AndExoPlayerListener;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.ViewUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import net.babelstar.common.util.DateUtil;

public class DialogFramentFullScreen extends DialogFragment {
    private AndExoPlayerView andExoPlayerView;
    private RelativeLayout rlMain;
    private String mDevIdno;
    private String mChnName;
    private String mDate;
    private String mUrlPlayBack;
    /**
     * Begin and end offsets in seconds, which getDate turns into HH:mm:ss. A value of -1 in either
     * one hides the time span.
     */
    private int mBeg;
    private int mEnd;
    private long currentPosition;

    public static final String KEY_DEVINDNO = "devIdno";
    public static final String KEY_CHNNAME = "chnName";
    public static final String KEY_DATE = "date";
    public static final String KEY_URLPLAYBACK = "urlPlayBack";
    public static final String KEY_BEG = "beg";
    public static final String KEY_END = "end";
    public static final String KEY_CURRENTPOSITION = "current_position";

    public static DialogFramentFullScreen newInstance(String devIndno, String chnName, String date, String urlPlayback, int beg, int end, long currentPosition) {
        Bundle args = new Bundle();
        args.putString(KEY_DEVINDNO, devIndno);
        args.putString(KEY_CHNNAME, chnName);
        args.putString(KEY_DATE, date);
        args.putString(KEY_URLPLAYBACK, urlPlayback);
        args.putInt(KEY_BEG, beg);
        args.putInt(KEY_END, end);
        args.putLong(KEY_CURRENTPOSITION, currentPosition);

        DialogFramentFullScreen fragment = new DialogFramentFullScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the window fill the screen, then forces landscape. Because onStart runs each
            // time the dialog becomes visible, the orientation is applied again on return.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDevIdno = getArguments().getString(KEY_DEVINDNO);
            mChnName = getArguments().getString(KEY_CHNNAME);
            mDate = getArguments().getString(KEY_DATE);
            mUrlPlayBack = getArguments().getString(KEY_URLPLAYBACK);
            mBeg = getArguments().getInt(KEY_BEG);
            mEnd = getArguments().getInt(KEY_END);
            // Missing int keys read back as 0, not -1. A span is therefore only hidden when
            // newInstance was given -1.
            currentPosition = getArguments().getLong(KEY_CURRENTPOSITION);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_full_screen_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initView must run first, because playVideo uses the player view that it looks up.
        playVideo();
    }

    private void initView(View view) {
        rlMain = view.findViewById(R.id.rl_main);
        rlMain.setBackgroundColor(Color.rgb(76, 83, 102));
        andExoPlayerView = view.findViewById(R.id.andExoPlayerView);
        andExoPlayerView.setPlayWhenReady(true);
        andExoPlayerView.setShowControllers(true);
        andExoPlayerView.setResizeMode(EnumResizeMode.FILL);
    }

    private void playVideo() {
        HashMap<String, String> exoPlayerItem1 = new HashMap<>();
        exoPlayerItem1.put("foo", "f");

        String begString = "";
        String endString = "";
        // Both offsets must be set for the span to appear. Otherwise the title ends with a bare "
        // - " between two empty strings.
        if (mBeg != -1 && mEnd != -1) {
            begString = getDate(mBeg);
            endString = getDate(mEnd);
        }
        andExoPlayerView.setTitle(
                mDevIdno + " " +
                        mChnName + " " +
                        mDate + " " +
                        begString + " - " +
                        endString
        );
        andExoPlayerView.setSource(mUrlPlayBack);
        // Starts at the position passed to newInstance instead of at the beginning.
        andExoPlayerView.seekCurrent(currentPosition);
        andExoPlayerView.isShowBack(true);
        andExoPlayerView.setAndExoPlayerListener(new AndExoPlayerListener() {
            @Override
            public void onExoPlayerStart() {

            }

            @Override
            public void onExoPlayerError(String e) {
                // On a playback error, shows an alert. Confirming it switches to sensor portrait
                // and closes the dialog through its back-press handling.
                ViewUtil.showAlertDialogWithAction(getContext(), getResources().getString(R.string.load_play_video_error), new OnConfirmationListener() {
                    @Override
                    public void onConfirmClick() {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        DialogFramentFullScreen.this.getDialog().onBackPressed();
                    }
                });
            }

            @Override
            public void onExoPlayerFinished() {

            }

            @Override
            public void onExoPlayerLoading() {

            }

            @Override
            public void onFullSceen() {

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
            public void onCapture() {
                // The bitmap takes the player view's size, and PixelCopy scales the surface
                // contents to fit it.
                Bitmap bitmap = Bitmap.createBitmap(andExoPlayerView.getWidth(), andExoPlayerView.getHeight(), Bitmap.Config.ARGB_8888);
                String fileName = mDevIdno + " - " + mChnName + " - " + DateUtil.dateSwitchStringEx(new Date()) + ".png";
                // Snapshots go into a snapshot folder under the shared Downloads directory, which
                // is created on first use. The file name joins the device id, the channel and a
                // timestamp.
                File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + "snapshot/");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File file = new File(directory.toString() + "/" + fileName);
                // A dedicated looper thread receives the PixelCopy callback, so the file is
                // written off the main thread. The thread is quit on every path: after the
                // callback, when request throws, and below API 24, where nothing is captured.
                HandlerThread handlerThread = new HandlerThread("PixelCopier");
                handlerThread.start();
                // PixelCopy is only available from API 24
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                    PixelCopy.request((SurfaceView) andExoPlayerView.getPlayerView().getVideoSurfaceView(), bitmap,
                            status -> {
                                // Status 0 is PixelCopy.SUCCESS. Any other status writes nothing
                                // but still ends the thread.
                                if (status == 0) {
                                    try (FileOutputStream fos = new FileOutputStream(file)) {
                                        // PNG is lossless, so the quality value of 50 does not
                                        // change the output.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                                        fos.flush();
                                        FragmentActivity activity = getActivity();
                                        if (activity != null) {
                                            // The toast is posted to the UI thread because this
                                            // callback runs on the handler thread. The null check
                                            // covers a fragment that is already detached when the
                                            // copy finishes.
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
                                handlerThread.quitSafely();
                            },
                            new Handler(handlerThread.getLooper()));
                    } catch (RuntimeException e) {
                        handlerThread.quitSafely();
                        throw e;
                    }
                } else {
                    handlerThread.quitSafely();
                }
            }

            @Override
            public void onBack() {
                // Closing through the dialog's back handling dismisses the fragment, and
                // onDestroyView then restores portrait.
                DialogFramentFullScreen.this.getDialog().onBackPressed();
            }

            @Override
            public void onSkipNext() {

            }
        });
    }
    @Override
    public int getTheme() {
        return R.style.DialogTheme;
    }

    @Override
    public void onStop() {
        System.out.println("onStoponStoponStoponStop");
        // Pauses only when playback is running. The player itself is kept until onDestroyView
        // releases it.
        if (andExoPlayerView != null && andExoPlayerView.getPlayerView().getPlayer().isPlaying()) {
            andExoPlayerView.pausePlayer();
        }
        super.onStop();
    }

    private String getDate(int i) {
        // Splits a count of seconds into hours, minutes and seconds, each padded to two digits.
        // For example, 3725 gives 1, 2 and 5 and returns "01:02:05"; hours of 100 or more keep all
        // their digits.
        int hour = i / 3600;
        int minute = (i % 3600) / 60;
        int second = ((i % 3600) % 60);
        String strHour = hour < 10 ? "0" + hour : String.valueOf(hour);
        String strMin = minute < 10 ? "0" + minute : String.valueOf(minute);
        String strSec = second < 10 ? "0" + second : String.valueOf(second);
        return strHour + ":" + strMin + ":" + strSec;
    }

    @Override
    public void onDestroyView() {
        // Returns the activity to portrait before releasing the player, undoing the landscape set
        // in onStart.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (andExoPlayerView != null) {
            andExoPlayerView.releasePlayer();
        }
        super.onDestroyView();
    }
}
