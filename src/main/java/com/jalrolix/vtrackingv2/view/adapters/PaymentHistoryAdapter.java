/*
 * Shows payment history entries in a RecyclerView with paged loading, and a null entry becomes the
 * load-more row. Each payment row shows the day/month and year of the create date, the register
 * number, the fee with a VNĐ suffix and a time string, all dates formatted through DateTimeUtil. A
 * date header is shown or hidden by each entry's isShowDateTop flag, so grouping by date is
 * settled before the list reaches the adapter. The payment type picks the colour of the day text.
 * Binding the last position calls onLastItemReach, and taps call onItemClick with the row
 * position.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.vos.Payment.PaymentHistoryToAdapter;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_ITEM = 1;
    private final int TYPE_LOAD_MORE = 2;
    /**
     * Hex colours parsed with Color.parseColor at bind time; payment type 2 uses COLOR_3 and type
     * 3 uses COLOR_2.
     */
    private final String COLOR_1 = "#32B3A5";
    private final String COLOR_2 = "#00A6CC";
    private final String COLOR_3 = "#77C35D";
    private Context mContext;
    private ArrayList<PaymentHistoryToAdapter> mListPayments;
    private OnItemClickListener mOnItemClickListener;

    public PaymentHistoryAdapter(Context context, ArrayList<PaymentHistoryToAdapter> listPayments) {
        this.mContext = context;
        this.mListPayments = listPayments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (i == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_payment_history, viewGroup, false);
            return new ItemHolder(view);
        }
        View view = inflater.inflate(R.layout.item_loadmore, viewGroup, false);
        return new LoadMoreHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // The paging callback fires on every bind of the last position, rebinds included, and
        // never for an empty list.
        if (position == mListPayments.size() - 1) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onLastItemReach();
            }
        }

        if (viewHolder.getItemViewType() == TYPE_ITEM) {
            ItemHolder holder = (ItemHolder) viewHolder;
            // Header visibility is set in both directions on every bind, because a recycled holder
            // keeps whatever visibility it had.
            if (!mListPayments.get(position).isShowDateTop()) {
                holder.lnDate.setVisibility(View.GONE);
            } else {
                holder.lnDate.setVisibility(View.VISIBLE);
            }
            holder.txtDay.setText(DateTimeUtil.getDayMonth(mListPayments.get(position).getCreateDate()));
            // The year carries a leading slash so that the two text views together read as one
            // day/month/year date.
            holder.txtYear.setText("/" + DateTimeUtil.getYear(mListPayments.get(position).getCreateDate()));
            holder.txtCarNumber.setText(mListPayments.get(position).getRegisterNo());
            // The fee is joined as a string, so it shows exactly as getFee() renders it, with no
            // grouping or rounding.
            holder.txtMoney.setText(mListPayments.get(position).getFee() + " VNĐ");
            holder.txtTime.setText(DateTimeUtil.convertPaymentDateString(mListPayments.get(position).getCreateDate()));

            holder.lnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped view goes to Common.disableMultipleClick before the listener
                    // runs; the listener has to be set before rows are tapped.
                    Common.disableMultipleClick(v);
                    mOnItemClickListener.onItemClick(position);
                }
            });

            // Types 1, 2 and 3 map to COLOR_1, COLOR_3 and COLOR_2. Any other type leaves the day
            // colour unchanged, so a recycled holder keeps the previous row's colour.
            switch (mListPayments.get(position).getTypePayment()) {
                case 1:
                    holder.txtDay.setTextColor(Color.parseColor(COLOR_1));
                    break;
                case 2:
                    holder.txtDay.setTextColor(Color.parseColor(COLOR_3));
                    break;
                case 3:
                    holder.txtDay.setTextColor(Color.parseColor(COLOR_2));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks the load-more row; onBindViewHolder leaves that row empty.
        if (mListPayments.get(position) == null) {
            return TYPE_LOAD_MORE;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mListPayments.size();
    }

    /**
     * The listener handles both row taps and the last-item paging callback.
     */
    public void setmOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private LinearLayout lnDate;
        private TextView txtDay, txtYear, txtCarNumber, txtMoney;
        private LinearLayout lnItem;
        private TextViewFont txtTime;

        public ItemHolder(View itemView) {
            super(itemView);

            lnDate = itemView.findViewById(R.id.item_payment_history_ln_date);
            txtDay = itemView.findViewById(R.id.item_payment_history_txt_day);
            txtYear = itemView.findViewById(R.id.item_payment_history_txt_year);
            txtCarNumber = itemView.findViewById(R.id.item_payment_history_car_number);
            txtMoney = itemView.findViewById(R.id.item_payment_history_text_amount_money);
            lnItem = itemView.findViewById(R.id.item_payment_history_item);
            txtTime = itemView.findViewById(R.id.item_payment_history_txt_time);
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
