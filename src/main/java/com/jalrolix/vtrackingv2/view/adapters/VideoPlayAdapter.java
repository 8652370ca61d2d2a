/*
 * Binds a list of VideoPlayBack recordings into rows that show the channel, date and time range,
 * plus a highlight and a download-state icon for each row. Tapping a row stores the selected
 * position, reports it through ItemClickListener.onClickItem and redraws every row. Tapping the
 * download frame first checks the network and the shared download list, then calls
 * onDownLoadVideo. The DataVideoPlay held here is taken from SupervisorFragment at construction;
 * it is read both for the five-download limit and, in setVideoDownLoading, to mark rows whose URLs
 * are already being downloaded. A row's final background comes from comparing its URL with the one
 * passed to setUrlPlay.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DataVideoPlay;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DownloadVideoManager;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoPlayBack;
import com.jalrolix.vtrackingv2.presenter.fragments.SupervisorFragment;
import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class VideoPlayAdapter extends RecyclerView.Adapter<VideoPlayAdapter.PlayVideoHolder> {
    private Context mContext;
    private ArrayList<VideoPlayBack> mVideo;
    private ItemClickListener mListener;
    /**
     * Shared download state, read once from SupervisorFragment. Its download manager list drives
     * both the limit check and setVideoDownLoading.
     */
    private DataVideoPlay dataVideoPlay;
    /**
     * Position tapped last. NO_POSITION means nothing is selected, so no row matches it.
     */
    private int mItemSelect = RecyclerView.NO_POSITION;
    /**
     * Playback URL of the recording being played, replaced through setUrlPlay.
     */
    private String urlPlay = "";

    public VideoPlayAdapter(Context context, ArrayList<VideoPlayBack> mVideo, ItemClickListener mListener) {
        this.mContext = context;
        this.mVideo = mVideo;
        this.mListener = mListener;
        dataVideoPlay = SupervisorFragment.getDataVideoPlay();
    }

    public void setItemSelect(int itemSelect) {
        this.mItemSelect = itemSelect;
    }

    @NonNull
    @Override
    public PlayVideoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_play_video, viewGroup, false);
        return new PlayVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayVideoHolder playVideoHolder, int i) {
        // Both click listeners capture the bind-time position. Because getItemViewType returns the
        // position, a holder is only ever rebound at that same position.
        final int position = i;
        final VideoPlayBack video = mVideo.get(position);
        playVideoHolder.mChn.setText(video.getChnName());
        // Each hyphen in the date becomes a slash. The time cell shows the begin and end values
        // joined by one space.
        playVideoHolder.mDate.setText(video.getDate().replace("-", "/"));
        playVideoHolder.mTime.setText(video.getBeg() + " " + video.getEnd());
        playVideoHolder.itemView.setOnClickListener(v -> {
            mItemSelect = position;
            mListener.onClickItem(position);
            // A full refresh rebinds every row, so the old and the new selection colours both
            // update.
            notifyDataSetChanged();
        });

        // Later in the same bind, the URL comparison below sets the background again, replacing
        // this colour.
        if (mItemSelect == position) {
            playVideoHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_20));
        } else {
            playVideoHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        // Only these four status strings are handled, and any other value leaves the icons as they
        // were. Each branch sets only some of the three views, so a visibility set by an earlier
        // bind of this holder can remain.
        if (video.getStatusDowload().equals("success_download")) {
            playVideoHolder.mLoadingVideo.setVisibility(View.GONE);
            playVideoHolder.mImgDoneDownload.setVisibility(View.VISIBLE);
        } else if (video.getStatusDowload().equals("error_download")) {
            playVideoHolder.mLoadingVideo.setVisibility(View.GONE);
            playVideoHolder.mImgDownload.setVisibility(View.VISIBLE);
        } else if (video.getStatusDowload().equals("downloading")) {
            playVideoHolder.mLoadingVideo.setVisibility(View.VISIBLE);
            playVideoHolder.mImgDownload.setVisibility(View.GONE);
        } else if (video.getStatusDowload().equals("default_download")) {
            playVideoHolder.mLoadingVideo.setVisibility(View.GONE);
            playVideoHolder.mImgDoneDownload.setVisibility(View.GONE);
            playVideoHolder.mImgDownload.setVisibility(View.VISIBLE);
        }

        // A row is highlighted when its playback URL equals urlPlay. This is the background the
        // row ends up with.
        if (urlPlay.equals(video.getUrlPayBack())) {
            playVideoHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_20));
        } else {
            playVideoHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        playVideoHolder.mFrameLayout.setOnClickListener(v -> {
            // With no connection, an alert is shown and neither the status nor the icons change.
            if (!NetworkUtil.isNetworkConnected(mContext)) {
                ViewUtil.showNetWorkAlertDialog(mContext);
                return;
            }
            // Five or more entries in the shared download list block a new download and show a
            // toast. With four or fewer, the row is marked downloading, the spinner replaces the
            // icon and the listener is asked to start the download.
            if (dataVideoPlay.getDownloadVideoManagers().size() >= 5) {
                Toast.makeText(mContext, mContext.getString(R.string.download_duplicate), Toast.LENGTH_LONG).show();
            } else {
                // The status is stored on the item itself, so a later rebind keeps showing the
                // spinner.
                video.setStatusDowload("downloading");
                playVideoHolder.mImgDownload.setVisibility(View.GONE);
                playVideoHolder.mLoadingVideo.setVisibility(View.VISIBLE);
                mListener.onDownLoadVideo(position, playVideoHolder.mImgDownload);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVideo.size();
    }

    public class PlayVideoHolder extends RecyclerView.ViewHolder {
        private TextViewFont mDate, mTime, mChn;
        private AppCompatImageView mImgDownload, mImgDoneDownload;
        private AVLoadingIndicatorView mLoadingVideo;
        private FrameLayout mFrameLayout;

        public PlayVideoHolder(@NonNull View itemView) {
            super(itemView);
            mDate = itemView.findViewById(R.id.date);
            mTime = itemView.findViewById(R.id.time);
            mChn = itemView.findViewById(R.id.chn);
            mImgDownload = itemView.findViewById(R.id.imgDownload);
            mImgDoneDownload = itemView.findViewById(R.id.imgDoneDownLoad);
            mLoadingVideo = itemView.findViewById(R.id.loading_video);
            mFrameLayout = itemView.findViewById(R.id.pr_bar);
        }
    }

    public interface ItemClickListener {
        void onClickItem(int position);

        void onDownLoadVideo(int position, ImageView icon);

        void onDownLoadVideoDuplicate(int position);
    }

    public void setUrlPlay(String urlPlay) {
        this.urlPlay = urlPlay;
    }

    public void setVideoDownLoading() {
        // For each active download, the first row with the same playback URL is marked downloading
        // and redrawn. The break stops at that first match, so later rows with a duplicate URL are
        // left untouched.
        for (int i = 0; i < dataVideoPlay.getDownloadVideoManagers().size(); i++) {
            for (int j = 0; j < mVideo.size(); j++) {
                if (mVideo.get(j).getUrlPayBack().equals(((DownloadVideoManager) dataVideoPlay.getDownloadVideoManagers().get(i)).getUrlPlayBack())) {
                    mVideo.get(j).setStatusDowload("downloading");
                    notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    /**
     * Returning the position gives every row its own view type, so holders are never shared
     * between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
