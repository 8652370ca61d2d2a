/*
 * Shows recorded-video tiles of a fixed height; tapping a tile asks a listener to download and
 * play that tile's recording. onCreateViewHolder forces every tile to heightItem, and
 * onBindViewHolder sets margins by position and attaches the tap handler. The shared isDownload
 * flag blocks further downloads from the first accepted tap until the caller resets it with
 * setDownload(false).
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoFour;
import com.jalrolix.vtrackingv2.presenter.listeners.OnDownloadVideoListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class VideoFourAdapter extends RecyclerView.Adapter<VideoFourAdapter.ViewHolder> {

    private ArrayList<VideoFour> videoFours;
    private Context mContext;
    /**
     * Height in pixels applied to every tile when it is created.
     */
    private int heightItem;
    private OnDownloadVideoListener onDownloadVideoListener;
    /**
     * Becomes true on the first tap with a non-empty URL and stays true until setDownload changes
     * it; while it is true, taps only show the wait toast.
     */
    private Boolean isDownload = false;

    public VideoFourAdapter(Context mContext, ArrayList<VideoFour> videoFours, int heightItem, OnDownloadVideoListener onDownloadVideoListener) {
        this.mContext = mContext;
        this.videoFours = videoFours;
        this.heightItem = heightItem;
        this.onDownloadVideoListener = onDownloadVideoListener;
    }

    public Boolean getDownload() {
        return isDownload;
    }

    public void setDownload(Boolean download) {
        isDownload = download;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_four, parent, false);
        // The root view has layout params because it was inflated with a parent; overwriting the
        // height gives every tile the same height whatever the layout file sets.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = heightItem;
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        initMargin(position, holder.rlItemVideo);
        // A tap does one of three things. While busy, it shows the wait toast. With an empty URL,
        // it shows the no-data toast and leaves the flag alone. Otherwise it sets the flag, hides
        // the download icon and hands the listener this tile's loading indicator, player, URL and
        // position.
        holder.itemView.setOnClickListener(v -> {
            if (!isDownload) {
                if (!videoFours.get(position).getPlaybackUrl().equals("")) {
                    isDownload = !isDownload;
                    holder.downloadVideo.setVisibility(View.GONE);
                    onDownloadVideoListener.download(holder.loadingVideo, holder.playVideo,
                            videoFours.get(position).getPlaybackUrl(), position);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.noti_download_camera_wait), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoFours.size();
    }

    /**
     * Sets pixel margins by position. Positions 0 and 2 get a right margin of 1 and positions 1
     * and 3 a left margin of 1; positions 2 and 3 also get a top margin of 2. Sides not set keep
     * their current values, and positions above 3 are left unchanged.
     */
    private void initMargin(int i, RelativeLayout rlItemVideo) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rlItemVideo.getLayoutParams();
        switch (i) {
            case 0:
                params.setMargins(params.leftMargin, params.topMargin, 1, params.bottomMargin);
                break;
            case 1:
                params.setMargins(1, params.topMargin, params.rightMargin, params.bottomMargin);
                break;
            case 2:
                params.setMargins(params.leftMargin, 2, 1, params.bottomMargin);
                break;
            case 3:
                params.setMargins(1, 2, params.rightMargin, params.bottomMargin);
                break;
            default:
                break;
        }
    }

    /**
     * Caches the tile's container, player, loading indicator and download icon; onBindViewHolder
     * passes these to the listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private AVLoadingIndicatorView loadingVideo;
        private RelativeLayout rlItemVideo;
        private FullscreenVideoLayout playVideo;
        private ImageView downloadVideo;

        public ViewHolder(View itemView) {
            super(itemView);
            rlItemVideo = itemView.findViewById(R.id.rl_item_video);
            playVideo = itemView.findViewById(R.id.play_video);
            loadingVideo = itemView.findViewById(R.id.loading_video);
            downloadVideo = itemView.findViewById(R.id.dowload_video);
        }
    }
}
