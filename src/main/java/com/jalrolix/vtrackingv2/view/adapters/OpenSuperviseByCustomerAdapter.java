/*
 * Lists customers in a RecyclerView with paged loading. A non-null entry becomes a customer row
 * and a null entry becomes a load-more row from item_loadmore. getItemViewType reports which kind
 * a position is, onCreateViewHolder inflates to match, and onBindViewHolder fills only customer
 * rows. Binding the last position calls onLastItemReach so the caller can fetch more, and tapping
 * a customer row calls onItemClick with its position.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Customer.Customer;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.List;

public class OpenSuperviseByCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids; any type other than TYPE_ITEM gets the load-more layout.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_LOAD_MORE = 2;
    private Context mContext;
    private List<Customer> mListItem;
    private OnItemClickListener mOnItemClickListener;
    private int mType; // 1: su dung khoa , 2: het tien

    /**
     * The type value only changes which caption string is shown next to the locked-car count.
     */
    public OpenSuperviseByCustomerAdapter(Context context, List<Customer> listItem, int type) {
        this.mContext = context;
        this.mListItem = listItem;
        this.mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (i == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_open_supervise_by_customer, viewGroup, false);
            return new ItemHolder(view);
        }
        View view = inflater.inflate(R.layout.item_loadmore, viewGroup, false);
        return new LoadMoreHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // This fires every time the last position is bound, including rebinds and scrolling back,
        // so the listener can get repeated calls for the same end; an empty list never triggers
        // it.
        if (position == mListItem.size() - 1) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onLastItemReach();
            }
        }

        // Load-more rows have no data to show, so only customer rows get text and a click handler.
        if (viewHolder.getItemViewType() == TYPE_ITEM) {
            ItemHolder holder = (ItemHolder) viewHolder;
            holder.txtName.setText(mListItem.get(position).getTenantName());
            holder.txtTotalCar.setText("" + mListItem.get(position).getCountAll());
            // Both branches show getCountLock(); only the caption differs, total_car_blocked for
            // type 1 and total_car_run_out_of_money for any other value.
            if (mType == 1) { //su dung khoa
                holder.txtTotalCarRunOutOfMoney.setText("" + mListItem.get(position).getCountLock());
                holder.txtTotalCarRunOutOfMoneyText.setText(mContext.getResources().getString(R.string.total_car_blocked));
            } else {
                holder.txtTotalCarRunOutOfMoney.setText("" + mListItem.get(position).getCountLock());
                holder.txtTotalCarRunOutOfMoneyText.setText(mContext.getResources().getString(R.string.total_car_run_out_of_money));
            }
            // Taps are ignored while the listener is null.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mListItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element is the only thing that marks a load-more row, so the caller adds and
        // removes that placeholder in the list it passed in.
        if (mListItem.get(position) == null) {
            return TYPE_LOAD_MORE;
        }
        return TYPE_ITEM;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private TextViewFont txtName;
        private TextViewFont txtTotalCar;
        private TextViewFont txtTotalCarRunOutOfMoney;
        private TextViewFont txtTotalCarRunOutOfMoneyText;

        public ItemHolder(View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.item_open_supervise_by_customer_name);
            txtTotalCar = itemView.findViewById(R.id.item_open_supervise_by_customer_total_car);
            txtTotalCarRunOutOfMoney = itemView.findViewById(R.id.item_open_supervise_by_customer_total_car_run_out_of_money);
            txtTotalCarRunOutOfMoneyText = itemView.findViewById(R.id.item_open_supervise_by_customer_total_car_run_out_of_money_text);
        }
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onLastItemReach();
    }
}
