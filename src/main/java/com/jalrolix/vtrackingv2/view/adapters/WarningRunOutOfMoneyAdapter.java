/*
 * Shows a list of SIM status entries using three row kinds chosen per entry: a null entry becomes
 * a load-more row, an entry whose isCustomer is true becomes a customer summary, and every other
 * entry becomes a vehicle row. The mType passed at construction fixes how every vehicle row is
 * filled. Types 1 and 4 show a block reason and blocked time and make the whole row clickable; any
 * other type shows balance and data pack, and only the recharge text is clickable. Binding the
 * last position calls onLastItemReach so the owner can load more entries, and taps report the
 * position through onItemClick. The listener is optional, and each call to it is null-checked.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.vos.Customer.Customer;
import com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.LstSimStatus;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.List;

public class WarningRunOutOfMoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LstSimStatus> mListItem;
    /**
     * View type ids compared in onCreateViewHolder. Any id other than TYPE_ITEM or
     * TYPE_CUSTOMER_INFOR inflates the load-more layout.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_LOAD_MORE = 2;
    private final int TYPE_CUSTOMER_INFOR = 3;
    private int mType;//1: blocked car, 4: blocked car with place icons, others: car run out of money
    private OnItemClickListener mOnItemClickListener;

    public WarningRunOutOfMoneyAdapter(Context context, List<LstSimStatus> listItem, int type) {
        mContext = context;
        mListItem = listItem;
        mType = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater lf = LayoutInflater.from(mContext);
        if (viewType == TYPE_ITEM) {
            View view = lf.inflate(R.layout.item_warning_run_out_of_money, parent, false);
            return new ItemHolder(view);
        } else if (viewType == TYPE_CUSTOMER_INFOR) {
            View view = lf.inflate(R.layout.item_open_supervise_detail_customer, parent, false);
            return new CustomerHolder(view);
        } else {
            View view = lf.inflate(R.layout.item_loadmore, parent, false);
            return new LoadMoreHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // This runs before the type switch, so it fires for whatever row sits at the last index,
        // including a load-more placeholder. With ten entries, binding index 9 triggers it every
        // time that row is bound, so the listener can be called more than once.
        if (position == mListItem.size() - 1 && mOnItemClickListener != null)
            mOnItemClickListener.onLastItemReach();

        // Final copy that the click listeners below use to report the bound position.
        final int pos = position;
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ItemHolder itemHolder = (ItemHolder) holder;
                itemHolder.txtRegisterNo.setText(mListItem.get(pos).getRegisterNo());
                itemHolder.txtSim.setText(mListItem.get(pos).getSim());

                // New layout params are created on every bind, so margins from an earlier bind of
                // a recycled holder do not carry over.
                LinearLayout.LayoutParams lnParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                // The style depends on the first list entry, not the bound one. When that entry
                // carries a Customer and AccountManager.isAdmin returns true, rows get the
                // bordered background with the dimen_10dp margin on left, right and bottom.
                // Otherwise they get the shadowed card with no margins.
                if (mListItem.get(0).getCustomer() != null && AccountManager.isAdmin()) {
                    int margin = (int) mContext.getResources().getDimension(R.dimen.dimen_10dp);
                    itemHolder.container.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_all));
                    lnParams.setMargins(margin, 0, margin, margin);
                } else {
                    itemHolder.container.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner_white_shadow));
                    lnParams.setMargins(0, 0, 0, 0);
                }

                itemHolder.container.setLayoutParams(lnParams);

                // mType is fixed for the adapter's lifetime, so every vehicle row takes the same
                // branch.
                if (mType == 1) {
                    itemHolder.txtReason.setText(mListItem.get(pos).getReasonStr());
                    itemHolder.txtReasonTitle.setText(mContext.getResources().getString(R.string.reason_block));
                    itemHolder.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_reason));

                    itemHolder.txtRecharge.setVisibility(View.GONE);

                    itemHolder.txtTimeTitle.setText(mContext.getResources().getString(R.string.blocked_time));
                    itemHolder.imgTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_calendar_grey));

                    // The created date is passed through DateTimeUtil.convertDateString before it
                    // is shown.
                    itemHolder.txtDateTime.setText(DateTimeUtil.convertDateString(mListItem.get(pos).getCreatedDate()));

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Common.disableMultipleClick receives the tapped view before the
                            // listener is told the position.
                            Common.disableMultipleClick(v);
                            if (mOnItemClickListener != null)
                                mOnItemClickListener.onItemClick(pos);
                        }
                    });
                } else if (mType == 4) {
                    // Type 4 fills the same fields as type 1, but uses place icons and also sets
                    // the imgFirst icon.
                    itemHolder.txtReason.setText(mListItem.get(pos).getReasonStr());
                    itemHolder.txtReasonTitle.setText(mContext.getResources().getString(R.string.reason_block));
                    itemHolder.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_place_grey));
                    itemHolder.imgFirst.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_exclaim_purple));

                    itemHolder.txtRecharge.setVisibility(View.GONE);

                    itemHolder.txtTimeTitle.setText(mContext.getResources().getString(R.string.blocked_time));
                    itemHolder.imgTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_place_grey));

                    itemHolder.txtDateTime.setText(DateTimeUtil.convertDateString(mListItem.get(pos).getCreatedDate()));

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Common.disableMultipleClick(v);
                            if (mOnItemClickListener != null)
                                mOnItemClickListener.onItemClick(pos);
                        }
                    });
                } else {
                    // Other types reuse the reason fields for the account balance and the time
                    // fields for the product code, under the balance and data pack titles.
                    itemHolder.txtReason.setText(mListItem.get(pos).getAccountBalanceString());
                    itemHolder.txtReasonTitle.setText(mContext.getResources().getString(R.string.balance));
                    itemHolder.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_account));

                    itemHolder.txtTimeTitle.setText(mContext.getResources().getString(R.string.pack_of_data));
                    itemHolder.imgTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_information_yellow));

                    itemHolder.txtDateTime.setText(mListItem.get(pos).getProductCode());

                    // In this branch only the recharge text reacts to taps; the row itself gets no
                    // listener.
                    itemHolder.txtRecharge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Common.disableMultipleClick(v);
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(pos);
                            }
                        }
                    });
                }
                break;


            case TYPE_CUSTOMER_INFOR:
                CustomerHolder customerHolder = (CustomerHolder) holder;

                // Customer rows read the Customer attached to their own entry. The total shows
                // getCountAll, and the warning total shows getCountLock for every mType; only the
                // label texts differ between blocked types 1 and 4 and the rest.
                Customer customer = mListItem.get(pos).getCustomer();
                customerHolder.txtCustomerName.setText(customer.getTenantName());
                customerHolder.txtTotal.setText(customer.getCountAll() + "");
                if (mType == 1 || mType == 4) {
                    customerHolder.txtTotalWarning.setText(customer.getCountLock() + "");
                    customerHolder.txtTotalWarningText.setText(mContext.getResources().getString(R.string.total_car_blocked));
                    customerHolder.txtList.setText(mContext.getResources().getString(R.string.list_car_blocked));
                } else {
                    customerHolder.txtTotalWarning.setText(customer.getCountLock() + "");
                    customerHolder.txtTotalWarningText.setText(mContext.getResources().getString(R.string.total_car_run_out_of_money));
                    customerHolder.txtList.setText(mContext.getResources().getString(R.string.list_car_warning));
                }

                // A lock count of 0 hides the list section, and any other value shows it.
                if (customer.getCountLock() == 0) {
                    customerHolder.layoutList.setVisibility(View.GONE);
                } else {
                    customerHolder.layoutList.setVisibility(View.VISIBLE);
                }
                break;


            // Load-more rows have nothing to bind.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mListItem.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtDateTime;
        private TextViewFont txtRegisterNo, txtSim, txtPack;
        private TextViewFont txtReason, txtReasonTitle;
        private ImageView imgIcon;
        private LinearLayout container;
        private TextViewFont txtRecharge;
        private TextViewFont txtTimeTitle;
        private ImageView imgTime;
        private ImageView imgFirst;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            txtDateTime = itemView.findViewById(R.id.item_warning_run_out_of_money_text_blocked_time);
            txtRegisterNo = itemView.findViewById(R.id.item_warning_run_out_of_money_text_register_no);
            txtSim = itemView.findViewById(R.id.item_warning_run_out_of_money_text_sim);
            txtReason = itemView.findViewById(R.id.item_warning_run_out_of_money_text_reason);
            txtReasonTitle = itemView.findViewById(R.id.item_warning_run_out_of_money_text_reason_title);
            imgIcon = itemView.findViewById(R.id.item_warning_run_out_of_money_image_reason);
            container = itemView.findViewById(R.id.item_warning_run_out_of_money_container);
            txtRecharge = itemView.findViewById(R.id.item_warning_run_out_of_money_text_button_recharge);
            txtTimeTitle = itemView.findViewById(R.id.item_warning_title_time);
            imgTime = itemView.findViewById(R.id.item_warning_image_time);
            imgFirst = itemView.findViewById(R.id.item_warning_run_out_of_money_icon_first);
        }
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for the load-more layout; it keeps no child views.
         */
        public LoadMoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the customer summary views. layoutList is the section shown or hidden based on
     * getCountLock.
     */
    public class CustomerHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtCustomerName, txtTotal, txtTotalWarning, txtTotalWarningText, txtList;
        private LinearLayout layoutList;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            txtCustomerName = itemView.findViewById(R.id.item_open_supervise_detail_customer_name);
            txtTotal = itemView.findViewById(R.id.item_open_supervise_detail_customer_total_car);
            txtTotalWarning = itemView.findViewById(R.id.item_open_supervise_detail_customer_total_car_run_out_of_money);
            txtTotalWarningText = itemView.findViewById(R.id.item_open_supervise_detail_customer_total_car_run_out_of_money_text);
            txtList = itemView.findViewById(R.id.item_open_supervise_detail_customer_list);
            layoutList = itemView.findViewById(R.id.item_open_supervise_detail_layout_list);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * onItemClick receives the adapter position, and onLastItemReach is called whenever the last
     * index is bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onLastItemReach();
    }

    @Override
    public int getItemViewType(int position) {
        // The null check comes first, so isCustomer is only called on non-null entries. For
        // example, a list of item, item, null yields TYPE_ITEM, TYPE_ITEM, TYPE_LOAD_MORE.
        if (mListItem.get(position) == null) {
            return TYPE_LOAD_MORE;
        } else if (mListItem.get(position).isCustomer()) {
            return TYPE_CUSTOMER_INFOR;
        }
        return TYPE_ITEM;
    }
}
