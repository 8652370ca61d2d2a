/*
 * Lists video download progress entries, showing the date, a begin-end time range, the channel
 * name and a percentage for each one. The list given to the constructor is the one displayed, and
 * setData refills that same object in place. A tap passes the entry's playback URL and its
 * position to the listener from the constructor.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoProgressDownload;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;
import java.util.List;

public class DownloadVideoAdapter extends RecyclerView.Adapter<DownloadVideoAdapter.ItemHolder> {

    private Context mContext;
    private List<VideoProgressDownload> mVideoProgressDownloads;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String url, int position);
    }

    public DownloadVideoAdapter(Context mContext, List<VideoProgressDownload> videoProgressDownloads, OnItemClickListener listener) {
        this.mContext = mContext;
        this.mVideoProgressDownloads = videoProgressDownloads;
        this.mOnItemClickListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_progress_download_video, viewGroup, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        VideoProgressDownload progress = mVideoProgressDownloads.get(position);
        // Every '-' in the date becomes '/', so a date in the form YYYY-MM-DD is shown as
        // YYYY/MM/DD.
        holder.mDate.setText(progress.getDate().replace("-", "/"));
        // For example, begin 08:00 and end 08:15 display as "08:00 - 08:15".
        holder.mTime.setText(progress.getBeg() + " - " + progress.getEnd());
        holder.mChn.setText(progress.getChnName());
        // A percent value of 45 displays as "45%".
        holder.mPersent.setText(progress.getPercent() + "%");

        // The lambda captures the entry and the position at bind time, so the listener gets the
        // values from this bind.
        holder.itemView.setOnClickListener(view -> {
            mOnItemClickListener.onItemClick(progress.getUrlPlayBack(), position);
        });
    }

    @Override
    public int getItemCount() {
        return mVideoProgressDownloads.size();
    }

    /**
     * Clears and refills the list passed to the constructor, so the caller's list changes as well.
     * data must be non-null, because addAll throws on null.
     */
    public void setData(ArrayList<VideoProgressDownload> data) {
        mVideoProgressDownloads.clear();
        mVideoProgressDownloads.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Caches the four text views found by ID in the item_progress_download_video layout.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont mDate;
        private TextViewFont mTime;
        private TextViewFont mChn;
        private TextViewFont mPersent;
        private RelativeLayout mLinebottom;

        public ItemHolder(View itemView) {
            super(itemView);
            mDate = (TextViewFont) itemView.findViewById(R.id.date);
            mTime = (TextViewFont) itemView.findViewById(R.id.time);
            mChn = (TextViewFont) itemView.findViewById(R.id.chn);
            mPersent = (TextViewFont) itemView.findViewById(R.id.percent_download);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. RecyclerView therefore reuses a holder only for
        // the same position and inflates a new row for each position.
        return position;
    }
}
