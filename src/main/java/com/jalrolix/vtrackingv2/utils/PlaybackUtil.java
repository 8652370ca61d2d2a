/*
 * Helpers for playback-dialog downloads: finding a download's position by playback URL, reporting
 * a failed or deleted download, and animating a view toward the dialog's download icon. Each index
 * lookup returns the first match, or -1 when none matches. setErrorDownload removes the download
 * from the same manager list that the first lookup searches.
 */
package com.jalrolix.vtrackingv2.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DataVideoPlay;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DownloadVideoManager;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoPlayBack;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoPlayViewModel;
import com.jalrolix.vtrackingv2.presenter.dialogs.DialogPlayVideoFrament;
import com.jalrolix.vtrackingv2.view.adapters.VideoPlayAdapter;

import java.util.List;

public class PlaybackUtil {
    private Handler handler;
    private Runnable runnable;

    /**
     * A null URL on the download argument throws, while nulls in the list simply fail to match.
     */
    public static int indexVideoDownload(DataVideoPlay dataVideoPlay, DownloadVideoManager download) {
        int index = -1;
        for (int i = 0; i < dataVideoPlay.getDownloadVideoManagers().size(); i++) {
            if (download.getUrlPlayBack().equals(dataVideoPlay.getDownloadVideoManagers().get(i).getUrlPlayBack())) {
                index = i;
                break;
            }
        }
        return index;
    }

    public static int indexVideoDownload(List<VideoPlayBack> videoPlayBacks, DownloadVideoManager download) {
        int index = -1;
        for (int i = 0; i < videoPlayBacks.size(); i++) {
            if (download.getUrlPlayBack().equals(videoPlayBacks.get(i).getUrlPayBack())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Same first-match search, keyed by a bare URL string that must not be null.
     */
    public static int indexPlaybackVideo(List<VideoPlayBack> videoPlayBacks, String download) {
        int index = -1;
        for (int i = 0; i < videoPlayBacks.size(); i++) {
            if (download.equals(videoPlayBacks.get(i).getUrlPayBack())) {
                index = i;
                break;
            }
        }
        return index;
    }

    public static void setErrorDownload(Context context, List<VideoPlayBack> videoPlayBacks, VideoPlayAdapter videoPlayAdapter,
                                        VideoPlayViewModel videoPlayViewModel, DataVideoPlay dataVideoPlay,
                                        DownloadVideoManager download, Boolean isDelete) {
        // A fragment that has been detached passes no context; only the toast is skipped then.
        if (context != null) {
            // A no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one.
            Handler handler = new Handler();
            final Toast toast;
            // isDelete is unboxed here, so null throws; true picks the deleted message and false
            // the error message.
            if (isDelete) {
                toast = Toast.makeText(context, context.getString(R.string.delete_video_dowload), Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(context, context.getString(R.string.dowload_error), Toast.LENGTH_SHORT);
            }
            toast.show();

            // Cancels the toast 1500 ms after it is shown, then drops anything else still queued
            // on this handler.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                    handler.removeCallbacksAndMessages(null);
                }
            }, 1500);
        }
        // Runs even without a context. After removal, indexVideoDownload on dataVideoPlay returns
        // -1 for this download.
        videoPlayViewModel.setVideoDownDoneLiveData(download, false);
        dataVideoPlay.getDownloadVideoManagers().remove(download);
    }


    /**
     * Reads the dialog, status bar height and download icon from static fields of
     * DialogPlayVideoFrament, so these must be set before this is called.
     */
    public static void flyToDownload(Activity activity, ImageView imageView) {
        new CircleAnimationUtil()
                .attachActivity(activity, DialogPlayVideoFrament.mDialog, DialogPlayVideoFrament.mStatusBarHeight)
                .setTargetView(imageView)
                .setDestView(DialogPlayVideoFrament.mIcDownload)
                .setCircleDuration(1)
                .setMoveDuration(1000)
                .setBorderColor(Color.TRANSPARENT)
                .startAnimation();
    }
}
