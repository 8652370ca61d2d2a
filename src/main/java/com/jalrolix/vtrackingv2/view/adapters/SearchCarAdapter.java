/*
 * Lists vehicle search results with a load-more footer. A null entry in the list stands for the
 * footer and gets the loading layout; every other entry gets a tappable row. The row text depends
 * on the global Common.CURRENT_SEARCH_TYPE, and binding the last position tells the listener to
 * fetch more. Taps report the row's position, and the listener is optional and may be set at any
 * time through setListener.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.VehicleInfor;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class SearchCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<VehicleInfor> mListItems = new ArrayList<>();

    private final int TYPE_ITEM = 1;
    private final int TYPE_LOAD_MORE = 2;
    private OnVehicleItemClickListener mListener;

    public SearchCarAdapter(Context context, ArrayList<VehicleInfor> list) {
        this.mContext = context;
        this.mListItems = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder vh;
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_search_car, parent, false);
            vh = new InforHolder(view);
        } else {
            View v = inflater.inflate(R.layout.item_loadmore, parent, false);
            vh = new LoadMoreHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fires on every bind of the final position, including the null footer, so it can fire
        // more than once for the same end of the list. An empty list binds nothing and never
        // triggers it.
        if (position == mListItems.size() - 1) {
            if (mListener != null) {
                mListener.onLastItemReach();
            }
        }
        InforHolder itemHolder;
        // Footer holders receive no binding, so only TYPE_ITEM rows read fields from their item.
        if (holder.getItemViewType() == TYPE_ITEM) {
            itemHolder = (InforHolder) holder;
            // Show the field matching the current search type
            String registerNo = Common.CURRENT_SEARCH_TYPE == 1
                    ? mListItems.get(position).getDeviceCode()
                    : (Common.CURRENT_SEARCH_TYPE == 2
                    ? mListItems.get(position).getSim() :
                    mListItems.get(position).getRegisterNo());

            // For example, with CURRENT_SEARCH_TYPE 2 the row shows the SIM, and any value other
            // than 1 or 2 shows the registration number. The type is read at bind time, so rows
            // bound earlier keep the old field until they are rebound.
            itemHolder.txtRegistrationNumber.setText(registerNo);
            itemHolder.lnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Common.disableMultipleClick is applied to the tapped view before the
                    // position captured at bind time is reported.
                    Common.disableMultipleClick(v);
                    if (mListener != null) mListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks the footer. This check is what keeps onBindViewHolder from reading
        // fields of a null item.
        if (mListItems.get(position) == null) return TYPE_LOAD_MORE;
        return TYPE_ITEM;
    }

    public void setListener(OnVehicleItemClickListener listener) {
        this.mListener = listener;
    }

    public class InforHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtRegistrationNumber;
        private LinearLayout lnItem;

        public InforHolder(@NonNull View itemView) {
            super(itemView);
            txtRegistrationNumber = itemView.findViewById(R.id.item_search_car_registration_number);
            lnItem = itemView.findViewById(R.id.item_search_car_ln);
        }
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * onItemClick receives an adapter position, and onLastItemReach signals that the last position
     * was just bound.
     */
    public interface OnVehicleItemClickListener {
        void onItemClick(int index);

        void onLastItemReach();
    }
}
