/*
 * Lists training content in a mode chosen by the constructor's type: mType 1 inflates
 * item_video_artic and other types item_video, binding treats entries as VideoItem for types 0 and
 * 2 and as ArticleItem otherwise, and type 2 adds a description header row above the list. A null
 * list entry becomes a load-more row. getItemViewType and getItemCount add the header's extra row
 * for type 2, and onBindViewHolder maps adapter positions back to list indexes with the same
 * one-row offset. A registered OnItemClickListener gets row taps and a call when the last list
 * index is bound.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.AdminTraining.VideoItem;
import com.jalrolix.vtrackingv2.model.vos.GetArticles.ArticleItem;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class ListTrainingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds ArticleItem or VideoItem objects depending on mType; null entries mark load-more rows.
     */
    private ArrayList<Object> mListItems;
    private OnItemClickListener mOnMenuItemClickListener;
    private final int TYPE_ITEM = 1;
    private final int TYPE_LOAD_MORE = 2;
    private final int TYPE_DESCRIPTION = 3;
    private Context mContext;
    /**
     * Mode flag read by layout choice, binding, view type and item count.
     */
    private int mType;
    private String mName;
    private String mDescription;

    public ListTrainingAdapter(Context pContext, ArrayList<Object> pListVideo, int pType, String pName, String pDescription) {
        mContext = pContext;
        mListItems = pListVideo;
        mType = pType;
        mName = pName;
        mDescription = pDescription;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Item rows use item_video_artic when mType is 1 and item_video otherwise; any view type
        // other than item or description gets the load-more layout.
        if (viewType == TYPE_ITEM) {
            View view;
            if (mType == 1) {
                view = inflater.inflate(R.layout.item_video_artic, parent, false);
            } else {
                view = inflater.inflate(R.layout.item_video, parent, false);
            }
            holder = new ItemHolder(view);
        } else if (viewType == TYPE_DESCRIPTION) {
            View view = inflater.inflate(R.layout.item_video_description, parent, false);
            holder = new DescriptionItemHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_loadmore, parent, false);
            holder = new LoadMoreHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Fires onLastItemReach whenever the row at the list's last index is bound, which can
        // happen more than once as that row scrolls back into view.
        if (position == mListItems.size() - 1) {
            if (mOnMenuItemClickListener != null) {
                mOnMenuItemClickListener.onLastItemReach();
            }
        }

        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                // Types other than 0 and 2 cast entries to ArticleItem, so the list must hold only
                // that class or null for those types.
                if (mType != 0 && mType != 2){
                    ArticleItem item = (ArticleItem) mListItems.get(position);
                    ((ItemHolder) holder).txtName.setText(item.getTipName());
                    ((ItemHolder) holder).txtContent.setText(item.getSummary());
                    // A null or empty image URL shows the grey placeholder directly; a URL that
                    // fails to load falls back to the same image through Picasso's error drawable.
                    if (item.getURL_IMAGE() != null && !"".equals(item.getURL_IMAGE())) {
                        Picasso.get().load(item.getURL_IMAGE()).error(R.drawable.ic_no_image_grey).into(((ItemHolder) holder).imgIcon);
                    } else {
                        ((ItemHolder) holder).imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_no_image_grey));
                    }
                    ((ItemHolder) holder).txtTime.setText(DateTimeUtil.getTime(item.getCREATE_DATE()));
                    ((ItemHolder) holder).txtDate.setText(DateTimeUtil.getDate(item.getCREATE_DATE()).replace('-','/'));
                }else {
                    VideoItem item;
                    // type 2 has a description header at position 0, so its items are shifted by one
                    if (mType == 0){
                        item = (VideoItem) mListItems.get(position);
                    }else {
                        item = (VideoItem) mListItems.get(position - 1);
                    }
                    ((ItemHolder) holder).txtName.setText(item.getVideoName());
                    ((ItemHolder) holder).txtContent.setText(item.getDescription());
                    ((ItemHolder) holder).txtTime.setText(DateTimeUtil.getTime(item.getUploadDate()));
                    ((ItemHolder) holder).txtDate.setText(DateTimeUtil.getDate(item.getUploadDate()).replace('-','/'));
                    // A thumbnail made only of spaces counts as missing because of the trim.
                    if (item.getThumbnail() != null && !"".equals(item.getThumbnail().trim())){
                        Picasso.get().load(item.getThumbnail()).error(R.drawable.ic_no_images).into(((ItemHolder) holder).imgIcon);
                    } else {
                        // Without a thumbnail, the last 11 characters of the link are used as the
                        // YouTube video id in that service's maxresdefault thumbnail address; a
                        // link ending in watch?v=abcdefghijk gives the id abcdefghijk. The link
                        // must be non-null and at least 11 characters long, or substring throws.
                        String urlImage = "https://img.youtube.com/vi/";
                        urlImage += item.getLink().substring(item.getLink().length() - 11, item.getLink().length()) + "/maxresdefault.jpg";
                        Picasso.get().load(urlImage).error(R.drawable.ic_no_images).into(((ItemHolder) holder).imgIcon);
                    }
                }

                // The tap listener is attached only when a listener is registered at bind time,
                // and it reports the adapter position, which for type 2 is one more than the list
                // index because of the header.
                if (mOnMenuItemClickListener != null) {
                    ((ItemHolder) holder).lnItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnMenuItemClickListener.onItemClick(position);
                        }
                    });
                }
                break;

            case TYPE_DESCRIPTION:
                ((DescriptionItemHolder)holder).txtName.setText(mName);
                ((DescriptionItemHolder)holder).txtDesciption.setText(mDescription);

        }
    }

    /**
     * Updates the header text without notifying the adapter, so the new text appears only once row
     * 0 is bound again.
     */
    public void setNameAndDescription (String name, String description){
        mName = name;
        mDescription = description;
    }

    @Override
    public int getItemViewType(int position) {
        // In type 2, position 0 is always the header and position n maps to list index n - 1, so a
        // list of 3 entries gives 4 rows: the header, then indexes 0 to 2.
        if (mType == 2){
            if (position == 0){
                return TYPE_DESCRIPTION;
            }
            if (mListItems.get(position - 1) == null){
                return TYPE_LOAD_MORE;
            }
            return TYPE_ITEM;
        }else {
            if (mListItems.get(position) == null) {
                return TYPE_LOAD_MORE;
            } else {
                return TYPE_ITEM;
            }
        }

    }

    @Override
    public int getItemCount() {
        // The extra row is the description header.
        if (mType == 2){
            return mListItems.size() + 1;
        }
        return mListItems.size();
    }

    public void setmOnItemClickListener(OnItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtName, txtContent,txtTime, txtDate;
        private RelativeLayout lnItem;
        private ImageView imgIcon;

        public ItemHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.item_video_name);
            imgIcon = view.findViewById(R.id.item_video_thumbnail_imgv);
            txtContent = view.findViewById(R.id.item_video_content);
            lnItem = view.findViewById(R.id.rlt_item_video);
            txtTime = view.findViewById(R.id.item_video_time_txt);
            txtDate = view.findViewById(R.id.item_video_date_txt);
        }
    }

    /**
     * onItemClick gets the tapped row's adapter position; onLastItemReach is called from binding,
     * not from a tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onLastItemReach();
    }

    /**
     * Load-more rows bind nothing; only their layout is shown.
     */
    public class LoadMoreHolder extends RecyclerView.ViewHolder {
        public LoadMoreHolder(View view) {
            super(view);
        }
    }

    public class DescriptionItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtName, txtDesciption;

        public DescriptionItemHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.activity_video_detail_video_name);
            txtDesciption = view.findViewById(R.id.activity_video_detail_description);
        }
    }
}
