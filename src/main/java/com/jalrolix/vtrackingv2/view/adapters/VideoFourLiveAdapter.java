/*
 * Shows live-view tiles with the same fixed height and position-based margins as the playback
 * grid. Each tile is labelled with the device id and channel name of the VideoPlayLive at its
 * position. onCreateViewHolder applies heightItem to every tile, and onBindViewHolder sets the
 * margins and fills both labels.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoPlayLive;
import com.jalrolix.vtrackingv2.presenter.listeners.OnItemClickLiveListener;

import java.util.ArrayList;

public class VideoFourLiveAdapter extends RecyclerView.Adapter<VideoFourLiveAdapter.ViewHolder> {

    private ArrayList<VideoPlayLive> videoPlayLives;
    private Context mContext;
    /**
     * Height in pixels given to every tile's layout params when the tile is created.
     */
    private int heightItem;
    private OnItemClickLiveListener onItemClickLiveListener;
    private Boolean isDownload = false;

    public VideoFourLiveAdapter(Context mContext, ArrayList<VideoPlayLive> videoPlayLives, int heightItem, OnItemClickLiveListener onItemClickLiveListener) {
        this.mContext = mContext;
        this.videoPlayLives = videoPlayLives;
        this.heightItem = heightItem;
        this.onItemClickLiveListener = onItemClickLiveListener;
    }

    public Boolean getDownload() {
        return isDownload;
    }

    public void setDownload(Boolean download) {
        isDownload = download;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_four_live, parent, false);
        // The inflated root has layout params because a parent was passed, so the height can be
        // overwritten here, and every tile gets the same height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = heightItem;
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Margins are set before the text so each tile's spacing depends only on its position.
        initMargin(position, holder.rlItemVideo);

        // Only the device id and channel name are bound; both are taken straight from the item at
        // this position.
        VideoPlayLive videoPlayLive = videoPlayLives.get(position);
        holder.devIdno.setText(videoPlayLive.getDevIdno());
        holder.chnName.setText(videoPlayLive.getChnName());

        holder.itemView.setOnClickListener(v -> {
        });
    }

    @Override
    public int getItemCount() {
        return videoPlayLives.size();
    }

    /**
     * Uses the same pixel margins as the playback grid. Positions 0 and 2 get a right margin of 1
     * and positions 1 and 3 a left margin of 1, so neighbouring tiles are 2 pixels apart.
     * Positions 2 and 3 also get a top margin of 2, and positions above 3 keep their margins.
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
     * Looks up each tile's container, labels and play icon once, so onBindViewHolder only sets
     * values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlItemVideo;
        private TextView devIdno;
        private TextView chnName;
        private ImageView playVideo;

        public ViewHolder(View itemView) {
            super(itemView);
            rlItemVideo = itemView.findViewById(R.id.rl_item_video);
            devIdno = itemView.findViewById(R.id.devIdno);
            chnName = itemView.findViewById(R.id.chnName);
            playVideo = itemView.findViewById(R.id.play_video);
        }
    }
}
