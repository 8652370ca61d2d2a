/*
 * Shows a RecyclerView list of Picture items, each with address, camera number, image, and date
 * and time. A null entry in the list stands for a load-more row and gets its own view type.
 * Binding the last position tells OnItemListener that the end has been reached, so the host can
 * fetch more, and a tap on a row passes its Picture to the listener. The constructor keeps the
 * caller's list reference, so the caller changes the data and then notifies the adapter.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Picture;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.utils.StringUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;
import java.util.List;

public class ListCameraJourneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; onBindViewHolder tests the literal 1, which
     * equals TYPE_ITEM.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_LOAD_MORE = 2;
    private List<Picture> mListPicures = new ArrayList<>();
    private OnItemListener mCarListener;
    private Context mContext;

    public ListCameraJourneyAdapter(Context c, List<Picture> listCameraResponses, OnItemListener listener) {
        mContext = c;
        mListPicures = listCameraResponses;
        mCarListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_ITEM) {
            View v = inflater.inflate(R.layout.item_camera, parent, false);
            viewHolder = new ItemHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_loadmore_right, parent, false);
            viewHolder = new LoadMoreHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Fires whenever the last position is bound, including when that row is the null load-more
        // entry, and again if the row is rebound, so the host may receive repeated calls for the
        // same list size.
        if (position == mListPicures.size() - 1) {
            if(mCarListener != null) {
                mCarListener.onLastItemReach();
            }
        }
        // Only item rows receive data; a load-more holder is left showing its inflated layout as
        // is.
        switch (holder.getItemViewType()) {
            case 1:
                ItemHolder item = (ItemHolder) holder;
                item.txtAddress1.setText(mListPicures.get(position).getAddress());
                item.txtNumber1.setText(mListPicures.get(position).getCamera() + "");
                ViewUtil.loadImageIntoImageViewCamera(mContext, mListPicures.get(position).getUrl(), item.imgvCamera1);
                // Date and time are joined with a single space, and the result goes through
                // StringUtil.getHtmlSpan so the text can contain markup.
                item.txtDate1.setText(StringUtil.getHtmlSpan(DateTimeUtil.getCameraDate(mListPicures.get(position).getTime()) + " " + DateTimeUtil.getCameraTime(mListPicures.get(position).getTime())));
                item.lnContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured when this row was bound to look up the
                        // Picture that is passed to the listener.
                        mCarListener.onCameraItemClick(mListPicures.get(position));
                    }
                });
                break;
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtTime2;
        private TextViewFont txtDate2;
        private TextViewFont txtAddress2;
        private TextViewFont txtNumber2;
        private ImageView imgvCamera2;

        private LinearLayout lnContainer;
        private TextViewFont txtDate1;
        private TextViewFont txtAddress1;
        private TextViewFont txtNumber1;
        private ImageView imgvCamera1;

        /**
         * Looks up the first set of item views, the ones onBindViewHolder fills.
         */
        public ItemHolder(View view) {
            super(view);
            txtDate1 = (TextViewFont) view.findViewById(R.id.item_detail_journey_date1);
            txtAddress1 = (TextViewFont) view.findViewById(R.id.item_detail_journey_text_address1);
            txtNumber1 = (TextViewFont) view.findViewById(R.id.item_detail_journey_number1);
            imgvCamera1 = (ImageView) view.findViewById(R.id.item_detail_journey_image_camera1);
            lnContainer = view.findViewById(R.id.item_detail_journey_layout_container1);
        }
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {
        public LoadMoreHolder(View v) {
            super(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the load-more placeholder
        if (mListPicures.get(position) == null) {
            return TYPE_LOAD_MORE;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The count includes any null load-more entry, so the placeholder occupies its own row at
        // its list position.
        return mListPicures.size();
    }

    public interface OnItemListener {
        void onLastItemReach();
        void onCameraItemClick(Picture response);
    }
}
