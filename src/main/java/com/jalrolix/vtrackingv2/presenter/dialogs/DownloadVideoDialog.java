/*
 * Shows a popup, anchored to a given view, that lists the videos currently downloading with their
 * percent and lets the user ask to cancel one. newInstance builds the popup, inflates the layout
 * and fills the list from SupervisorFragment's playback data through getTemplate and initData,
 * then registers two LiveData observers that update or remove rows. All state sits in static
 * fields, so the list, adapter, open confirmation dialog and selected row index are shared by
 * every call and replaced by the latest one. The popup appears only when the list starts
 * non-empty, and it closes itself once the list empties.
 */
package com.jalrolix.vtrackingv2.presenter.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.michael.easydialog.EasyDialog;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DataVideoPlay;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DownloadVideoManager;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressDownloadVideo;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoPlayViewModel;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoProgressDownload;
import com.jalrolix.vtrackingv2.presenter.fragments.SupervisorFragment;
import com.jalrolix.vtrackingv2.presenter.listeners.OnVideoConfirmationListener;
import com.jalrolix.vtrackingv2.utils.SystemUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.DownloadVideoAdapter;

import java.util.ArrayList;

public class DownloadVideoDialog {

    public EasyDialog dialog;
    private static RecyclerView mRvProgressDownload;
    private static AlertDialog alertDialog;
    /**
     * Rows backing the adapter; initData replaces this list on each call.
     */
    private static ArrayList<VideoProgressDownload> videoProgressDownloads;
    private static DownloadVideoAdapter adapter;
    private static DataVideoPlay dataVideoPlay;
    /**
     * Row index whose cancel confirmation was opened last. When an earlier row is removed it is
     * decremented so it still points at the same item.
     */
    private static int indexDele;
    /**
     * Both observer references are kept only so the next call can detach them from the view model.
     */
    private static Observer<ProgressDownloadVideo> percentObserver;
    private static Observer<DownloadVideoManager> downDoneObserver;

    public static void newInstance(Activity context, View showAsDropDownView, VideoPlayViewModel videoPlayViewModel,
                                   LifecycleOwner viewLifecycleOwner) {
        EasyDialog dialog = new EasyDialog(context).setLocationByAttachedView(showAsDropDownView)
                .setGravity(1)
                .setBackgroundColor(Color.WHITE)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(10, SystemUtil.dpToPxv2(context, 10))
                .setMarginTopAndBottom(0, SystemUtil.dpToPxv2(context, 0))
                .setOutsideColor(ContextCompat.getColor(context, R.color.out_side_dialog_tem_color));

        // getTemplate must run before the isEmpty check and before observer, because initData
        // creates the list and the adapter that both of them use.
        View view = getTemplate(context, dialog, videoPlayViewModel);
        view.setBackgroundResource(R.drawable.brg_white_radius);
        // WRAP_CONTENT is negative, so it passes through the width check in setViewLayoutParams
        // unchanged instead of being converted from dp.
        setViewLayoutParams(context, view, ViewGroup.LayoutParams.WRAP_CONTENT);

        observer(viewLifecycleOwner, videoPlayViewModel, dialog);
        dialog.setLayout(view);
        if (!videoProgressDownloads.isEmpty())
            dialog.show();
        else
            Toast.makeText(context, context.getString(R.string.no_video_download), Toast.LENGTH_SHORT).show();
    }

    private static void observer(LifecycleOwner lifecycleOwner, VideoPlayViewModel videoPlayViewModel,
                                 EasyDialog dialog) {
        // Observers left from a previous dialog are dropped so only the latest one is active.
        if (percentObserver != null) {
            videoPlayViewModel.getPercentDownloadLiveData().removeObserver(percentObserver);
        }
        if (downDoneObserver != null) {
            videoPlayViewModel.getVideoDownDoneLiveData().removeObserver(downDoneObserver);
        }
        // Finds the row whose URL matches the update. The percent is only ever raised, so a late
        // update with a lower value is ignored. At 100 the row is removed, and any confirmation
        // open for that row is closed first.
        percentObserver = new Observer<ProgressDownloadVideo>() {
            @Override
            public void onChanged(ProgressDownloadVideo progressDownload) {
                // initData seeds this LiveData with an empty URL and 0, so the seed matches no row
                // but still reaches the emptiness check below.
                if (!progressDownload.getUrlPlayBack().isEmpty()) {
                    for (int i = 0; i < videoProgressDownloads.size(); i++) {
                        if (videoProgressDownloads.get(i).getUrlPlayBack().equals(progressDownload.getUrlPlayBack())) {
                            if (progressDownload.getPercent() > videoProgressDownloads.get(i).getPercent()) {
                                videoProgressDownloads.get(i).setPercent(progressDownload.getPercent());
                                adapter.notifyDataSetChanged();
                            }
                            if (progressDownload.getPercent() == 100) {
                                if (alertDialog != null && indexDele == i && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }

                                videoProgressDownloads.remove(i);
                                // Example: indexDele is 3 and row 1 reaches 100; row 1 is removed
                                // and indexDele becomes 2, the new position of the same item.
                                if (indexDele > i) indexDele--;
                                adapter.notifyItemRemoved(i);
                                // Rebinds the rows after the removed one so the positions they
                                // pass to the click listener are refreshed.
                                adapter.notifyItemRangeChanged(i, videoProgressDownloads.size());
                            }
                            break;

                        }
                    }
                }
                // This check runs on every change, including updates for unknown URLs, so an
                // emptied list always closes the popup.
                if (videoProgressDownloads.isEmpty()) {
                    dialog.dismiss();
                }
            }
        };
        videoPlayViewModel.getPercentDownloadLiveData().observe(lifecycleOwner, percentObserver);

        downDoneObserver = new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                // Only entries whose getDownloadDone() is false remove a row; any other entry is
                // ignored here.
                if (!downloadVideoManager.getDownloadDone()) {
                    for (int i = 0; i < videoProgressDownloads.size(); i++) {
                        if (videoProgressDownloads.get(i).getUrlPlayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                            Log.d("indexDelete", "indexDelete " + i);
                            if (alertDialog != null && indexDele == i && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }

                            videoProgressDownloads.remove(i);
                            if (indexDele > i) indexDele--;
                            adapter.notifyItemRemoved(i);
                            adapter.notifyItemRangeChanged(i, videoProgressDownloads.size());
                            break;
                        }
                    }
                    if (videoProgressDownloads.isEmpty()) {
                        dialog.dismiss();
                    }
                }
            }
        };
        videoPlayViewModel.getVideoDownDoneLiveData().observe(lifecycleOwner, downDoneObserver);
    }

    // Caps the view height to the screen height minus 300dp once it has been laid out
    private static void setViewLayoutParams(final Activity context, final View view, final int width) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first so that the layout pass caused by
                        // setLayoutParams does not run it again.
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
                        // Example: a 2000px screen at 3x density gives 2000 - 900 = 1100, so a
                        // view 1300px tall is cut to 1100 and a view 800px tall keeps 800.
                        int height = view.getHeight() < (screenHeight - SystemUtil.dpToPxv2(context, 300)) ?
                                view.getHeight() : screenHeight - SystemUtil.dpToPxv2(context, 300);
                        // Negative values such as the LayoutParams constants are kept as they are;
                        // positive values are treated as dp.
                        int w = width < 0 ? width : SystemUtil.dpToPxv2(context, width);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, height);
                        view.setLayoutParams(lp);
                    }
                });
    }

    private static View getTemplate(Activity context, EasyDialog dialog, VideoPlayViewModel videoPlayViewModel) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because EasyDialog.setLayout attaches the view later.
        View template = inflater.inflate(R.layout.dialog_download_video, null);
        mRvProgressDownload = template.findViewById(R.id.recycler_download);
        initData(context, mRvProgressDownload, videoPlayViewModel, dialog);
        return template;
    }

    private static void initData(Activity context, RecyclerView recyclerView, VideoPlayViewModel videoPlayViewModel, EasyDialog dialog) {
        // Resetting the value means the new observer's first callback, delivered when observe
        // attaches it, carries the empty seed rather than an old download's percent.
        videoPlayViewModel.setPercentDownloadLiveData(new ProgressDownloadVideo("", 0));
        // dataVideoPlay stays referenced so onConfirmClick can look up the manager to cancel.
        dataVideoPlay = SupervisorFragment.getDataVideoPlay();
        videoProgressDownloads = new ArrayList<>();
        // Below API 24 forEach is not used, so the list stays empty, the popup never shows and the
        // toast appears instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dataVideoPlay.getDownloadVideoManagers().forEach(dl -> {
                videoProgressDownloads.add(new VideoProgressDownload(dl.getChnName(), dl.getDate(), dl.getBeg(),
                        dl.getEnd(), dl.getUrlPlayBack(), dl.getPercent()));
            });
        }
        DownloadVideoAdapter.OnItemClickListener onItemClickListener = new DownloadVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final String urlPlayback, int index) {
                // Stored so the observers can tell whether the confirmation now open belongs to a
                // row they are removing.
                indexDele = index;
                alertDialog = ViewUtil.showAlertDialogDownloadVideo(context, context.getString(R.string.notice), context.getString(R.string.stop_download_video_dialog), new OnVideoConfirmationListener() {
                    @Override
                    public void onConfirmClick() {
                        // Matches by URL against the shared managers rather than by row index, and
                        // posts the first match to the cancel LiveData.
                        for (int i = 0; i < dataVideoPlay.getDownloadVideoManagers().size(); i++) {
                            if (dataVideoPlay.getDownloadVideoManagers().get(i).getUrlPlayBack().equals(urlPlayback)) {
                                videoPlayViewModel.setCancelDownloadLiveData(dataVideoPlay.getDownloadVideoManagers().get(i));
                                break;
                            }
                        }
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            }
        };
        adapter = new DownloadVideoAdapter(context, videoProgressDownloads, onItemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // Row size does not depend on content here, so item changes need not relayout the
        // RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

}
