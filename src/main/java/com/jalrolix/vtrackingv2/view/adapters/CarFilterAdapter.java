/*
 * Shows a fixed list of eight vehicle-status filters, each with an icon, a label, a vehicle count
 * and a check mark, and tracks which filters are chosen. Each row position is also the status type
 * named by the TYPE_ constants, and position 0 stands for all vehicles. mChosenPositions starts
 * with every position and changes on each row tap. After every tap the whole list is redrawn and
 * the chosen positions are passed to OnCarFilterItemListener. Counts come from the constructor's
 * list until refreshData replaces them with CarManager.countCarsByStatuses().
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class CarFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions of rows whose check mark is shown; 0 is present only at startup or after the all
     * row is tapped on.
     */
    private ArrayList<Integer> mChosenPositions = new ArrayList<>();

    /**
     * Vehicle counts indexed by row position; needs at least eight entries, since onBindViewHolder
     * reads one per row.
     */
    private ArrayList<Integer> mCarNumberOnPosition;
    private Context mContext;
    private OnCarFilterItemListener mListener;

    /**
     * Row positions are these status types, so their values must stay 0 to 7 to match
     * getItemCount.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PARK = 1;
    public static final int TYPE_STOP = 2;
    public static final int TYPE_RUN = 3;
    public static final int TYPE_OVER_SPEED = 4;
    public static final int TYPE_LOST_GPS = 5;
    public static final int TYPE_LOST_GPRS = 6;
    public static final int TYPE_TRANSFER = 7;

    public interface OnCarFilterItemListener{
        void onCarFilterItemClick(ArrayList<Integer> mChosenPositions);
    }

    public CarFilterAdapter(Context mContext, ArrayList<Integer> mCarNumberOnPosition, OnCarFilterItemListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.mCarNumberOnPosition = mCarNumberOnPosition;

        // Every filter starts selected, including the all row.
        mChosenPositions.add(0);
        mChosenPositions.add(1);
        mChosenPositions.add(2);
        mChosenPositions.add(3);
        mChosenPositions.add(4);
        mChosenPositions.add(5);
        mChosenPositions.add(6);
        mChosenPositions.add(7);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_filter, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Keeps this holder out of the recycle pool, so its views and click listener stay with the
        // row that bound them.
        holder.setIsRecyclable(false);
        final ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.imgvCheck.setImageResource(R.drawable.ic_check_v1);
        switch (position) {
            case TYPE_ALL:
                itemHolder.imgvStatus.setImageResource(R.drawable.ic_filter_car);
                itemHolder.txtStatus.setText(mContext.getResources().getText(R.string._all_car));
                itemHolder.viewDivider.setVisibility(View.VISIBLE);
                break;
            case TYPE_LOST_GPRS:
                itemHolder.imgvStatus.setImageResource(R.drawable.ic_status_lost_gprs);
                itemHolder.txtStatus.setText(mContext.getResources().getText(R.string._lost_gprs));
                itemHolder.viewDivider.setVisibility(View.VISIBLE);
                break;
            case TYPE_LOST_GPS:
                itemHolder.imgvStatus.setImageResource(R.drawable.ic_status_lost_gps);
                itemHolder.txtStatus.setText(mContext.getResources().getText(R.string._lost_gps));
                itemHolder.viewDivider.setVisibility(View.VISIBLE);
                break;
            case TYPE_OVER_SPEED:
                itemHolder.imgvStatus.setImageResource(R.drawable.ic_status_overspeed);
                itemHolder.txtStatus.setText(mContext.getResources().getText(R.string._over_speed));
                itemHolder.viewDivider.setVisibility(View.VISIBLE);
                break;
            case TYPE_RUN:
                itemHolder.imgvStatus.setImageResource(R.drawable.ic_status_driving);
                itemHolder.txtStatus.setText(mContext.getResources().getText(R.string._run));
                itemHolder.viewDivider.setVisibility(View.VISIBLE);
                break;
            case TYPE_STOP:
                itemHolder.imgvStatus.setImageResource(R.drawable.ic_status_stop);
                itemHolder.txtStatus.setText(mContext.getResources().getText(R.string._stop));
                itemHolder.viewDivider.setVisibility(View.VISIBLE);
                break;
            case TYPE_PARK:
                itemHolder.imgvStatus.setImageResource(R.drawable.ic_status_park);
                itemHolder.txtStatus.setText(mContext.getResources().getText(R.string._park));
                itemHolder.viewDivider.setVisibility(View.VISIBLE);
                break;
            case TYPE_TRANSFER:
                itemHolder.imgvStatus.setImageResource(R.drawable.ic_da_cat_chuyen_new);
                itemHolder.txtStatus.setText(mContext.getResources().getText(R.string.transfer));
                itemHolder.viewDivider.setVisibility(View.GONE);
                break;
        }
        // Counts of 0 or 1 use the singular vehicle string and larger counts use the plural; for
        // example, 3 gives "3" followed by the vehicles text.
        if(mCarNumberOnPosition.get(position) <= 1) {
            itemHolder.txtNumber.setText(mCarNumberOnPosition.get(position) + " " + mContext.getResources().getString(R.string.vehicle));
        }else{
            itemHolder.txtNumber.setText(mCarNumberOnPosition.get(position) + " " + mContext.getResources().getString(R.string.vehicles));
        }
        // The boxed lookup compares by value, so the check mark shows exactly when this position
        // is in the chosen list.
        if(mChosenPositions.contains(new Integer(position))){
            itemHolder.imgvCheck.setVisibility(View.VISIBLE);
        }else{
            itemHolder.imgvCheck.setVisibility(View.INVISIBLE);
        }
        itemHolder.rltItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap toggles on the check mark currently shown, which matches
                // mChosenPositions after each redraw.
                if(itemHolder.imgvCheck.getVisibility() == View.VISIBLE){
                    if(position == 0) {
                        // Unchecking the all row clears every choice, and the redraw below then
                        // hides every check mark.
                        mChosenPositions.clear();
                    }else{
                        itemHolder.imgvCheck.setVisibility(View.INVISIBLE);
                        // Removing a boxed Integer removes by value, while remove(int) would
                        // remove by index. The all row is dropped as well. Example: with all eight
                        // chosen, tapping row 3 leaves [1, 2, 4, 5, 6, 7].
                        mChosenPositions.remove(new Integer(position));
                        mChosenPositions.remove(new Integer(0));
                    }
                }else{
                    itemHolder.imgvCheck.setVisibility(View.VISIBLE);
                    if(position == 0){
                        //chon tat ca xe
                        mChosenPositions.clear();
                        // Checking the all row re-adds all eight positions. Their order in the
                        // list does not matter, because check marks use contains.
                        mChosenPositions.add(0);
                        mChosenPositions.add(1);
                        mChosenPositions.add(7);
                        mChosenPositions.add(2);
                        mChosenPositions.add(3);
                        mChosenPositions.add(4);
                        mChosenPositions.add(5);
                        mChosenPositions.add(6);
                    }else{
                        // Checking a single status adds it and drops the all row, so choosing
                        // statuses one by one never re-adds position 0.
                        mChosenPositions.add(position);
                        mChosenPositions.remove(new Integer(0));
                    }
                }
                // A full redraw lets rows other than the tapped one, such as the all row, pick up
                // their changed check marks.
                notifyDataSetChanged();
                // The listener gets this adapter's own list rather than a copy, so later taps
                // change the list it was given.
                mListener.onCarFilterItemClick(mChosenPositions);
            }
        });
    }

    public void refreshData(){
        // Replaces the counts and redraws the list; the chosen filters are left unchanged.
        mCarNumberOnPosition = CarManager.countCarsByStatuses();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always eight rows, one per TYPE_ constant.
        return 8;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private View viewDivider;
        private RelativeLayout rltItem;
        private ImageView imgvStatus, imgvCheck;
        private TextViewFont txtStatus, txtNumber;

        public ItemHolder(View itemView) {
            super(itemView);

            imgvCheck = (ImageView) itemView.findViewById(R.id.item_view_filter_img_check);
            imgvStatus = (ImageView) itemView.findViewById(R.id.item_view_filter_img_type);
            txtStatus = (TextViewFont) itemView.findViewById(R.id.item_view_filter_text_status);
            txtNumber = (TextViewFont) itemView.findViewById(R.id.item_view_filter_text_number);
            viewDivider = (View) itemView.findViewById(R.id.item_view_filter_divider);
            rltItem = (RelativeLayout) itemView.findViewById(R.id.item_view_filter_rlt);
        }
    }
}
