/*
 * Lists CarPayment records in a RecyclerView with paged loading. Each non-null entry becomes a
 * registration row with the register number, package name and expiration date, and each null entry
 * becomes a load-more row. Binding the last position calls onLastItemReach on the listener, and
 * tapping a registration row calls onItemClick with its position. Expired records are drawn in red
 * and all others in the dark scheme. Text colour, background and calendar icon are all set on
 * every bind, so a recycled holder does not keep the previous row's look.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Payment.CarPayment;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class PaymentCarRegistrationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; onCreateViewHolder inflates the load-more layout for any type other than
     * TYPE_ITEM.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_LOAD_MORE = 2;
    private Context mContext;
    private ArrayList<CarPayment> mListItem;
    private OnItemClickListener mOnItemClickListener;
    private int mType;

    public PaymentCarRegistrationAdapter(Context context, ArrayList<CarPayment> listItem, int type) {
        this.mContext = context;
        this.mListItem = listItem;
        this.mType = type;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (i == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_payment_car_registration, viewGroup, false);
            return new ItemHolderRegistration(view);
        }
        View view = inflater.inflate(R.layout.item_loadmore, viewGroup, false);
        return new LoadMoreHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        // Called on every bind of the last position, rebinds included, and never for an empty
        // list.
        if (position == mListItem.size() - 1) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onLastItemReach();
            }
        }

        // Load-more rows are left as inflated, with no data or click handler.
        if (viewHolder.getItemViewType() == TYPE_ITEM) {
            final ItemHolderRegistration holder = (ItemHolderRegistration) viewHolder;
            holder.txtRegisterNo.setText(mListItem.get(position).getRegisterNo());
            holder.txtPackage.setText(mListItem.get(position).getName());
            // The expiration date is shown exactly as the record holds it, with no formatting.
            holder.txtDateline.setText(mListItem.get(position).getExpirationDate());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });

            // Only an isExpired value of 1 counts as expired, and any other value gets the normal
            // styling. Both branches set the title colour, date colour, background and icon,
            // because holders move between expired and unexpired records.
            if (mListItem.get(position).getIsExpired() == 1) {
                holder.txtDeadlineTitle.setTextColor(mContext.getResources().getColor(R.color.color_EA0D34));
                holder.txtDateline.setTextColor(mContext.getResources().getColor(R.color.color_EA0D34));
                holder.ll_item_payment_car.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ea0d34_radius_6dp));
                holder.img_calender.setImageResource(R.drawable.ic_calender_red);
            } else {
                holder.txtDeadlineTitle.setTextColor(mContext.getResources().getColor(R.color.color_172B47));
                holder.ll_item_payment_car.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius_6dp));
                holder.txtDateline.setTextColor(mContext.getResources().getColor(R.color.color_172B47));
                holder.img_calender.setImageResource(R.drawable.ic_calendar_grey);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mListItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks the load-more row, so the caller manages that placeholder in the
        // list it passed in.
        if (mListItem.get(position) == null) {
            return TYPE_LOAD_MORE;
        }
        return TYPE_ITEM;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    public class ItemHolderRegistration extends RecyclerView.ViewHolder {

        private TextViewFont txtRegisterNo;
        private TextViewFont txtPackage;
        private TextViewFont txtDeadlineTitle;
        private TextViewFont txtDateline;
        private RelativeLayout ll_item_payment_car;
        private ImageView img_calender;

        /**
         * Finds the six row views once per inflated item_payment_car_registration row.
         */
        public ItemHolderRegistration(View itemView) {
            super(itemView);

            txtRegisterNo = itemView.findViewById(R.id.item_payment_car_registration_no);
            txtPackage = itemView.findViewById(R.id.item_payment_car_registration_package);
            txtDeadlineTitle = itemView.findViewById(R.id.item_payment_car_registration_text_deadline_title);
            txtDateline = itemView.findViewById(R.id.item_payment_car_registration_text_deadline_time);
            ll_item_payment_car = itemView.findViewById(R.id.rl_item_payment_car);
            img_calender = itemView.findViewById(R.id.img_calender);
        }
    }

    public class ItemHolderNotRegistration extends RecyclerView.ViewHolder {

        private TextViewFont txtRegisterNo;
        private TextViewFont txtVehicleType;
        private ImageView imgvVehicle;

        public ItemHolderNotRegistration(View itemView) {
            super(itemView);

            txtRegisterNo = itemView.findViewById(R.id.item_payment_car_not_registration_no);
            txtVehicleType = itemView.findViewById(R.id.item_payment_car_not_registration_text_vehicle_type);
            imgvVehicle = itemView.findViewById(R.id.item_payment_car_not_registration_img_type);
        }
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onLastItemReach is the paging hook, and onItemClick reports the tapped registration row
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onLastItemReach();
    }
}
