/*
 * Shows a paged list of customers by username and email, where a null entry stands for a loading
 * row. getItemViewType maps null to the load-more type and anything else to the item type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only item rows.
 * Binding the last position tells the listener the end was reached. A tap on the row, the username
 * or the email reports that row's position to the listener.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.vos.AdminSupport.CustomerItem;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class SupportListCustomersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<CustomerItem> mListCustomers;
    /**
     * Both view-type constants must differ, because getItemViewType returns them and
     * onCreateViewHolder and onBindViewHolder compare against them.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_LOAD_MORE = 2;

    private OnItemClickListener mOnItemClickListener;

    public SupportListCustomersAdapter(Context context, ArrayList<CustomerItem> listCustomers) {
        this.mContext = context;
        this.mListCustomers = listCustomers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(mContext);
        View view;
        if (viewType == TYPE_ITEM) {
            view = li.inflate(R.layout.item_support_listcustomer, parent, false);
            return new ItemHolder(view);
        } else {
            view = li.inflate(R.layout.item_loadmore, parent, false);
            return new LoadMoreHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //reachLastItem
        if (position == mListCustomers.size() - 1) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onLastItemReach();
        }

        // Load-more rows have nothing to bind; only item rows get text and tap handlers.
        if (holder.getItemViewType() == TYPE_ITEM) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.txtUsername.setText(mListCustomers.get(position).getUserName());
            itemHolder.txtEmail.setText(mListCustomers.get(position).getEmail());
            // The row and both text views each get a handler, so a tap on any of them ends in
            // onItemClick with the same position; each handler first passes its view to
            // Common.disableMultipleClick.
            itemHolder.lnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Common.disableMultipleClick(view);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });

            itemHolder.txtEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Common.disableMultipleClick(view);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });

            itemHolder.txtUsername.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Common.disableMultipleClick(view);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any null element is treated as the load-more placeholder and gets the loading layout
        // instead of customer data.
        if (mListCustomers.get(position) == null) {
            return TYPE_LOAD_MORE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return mListCustomers.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onLastItemReach();
    }

    /**
     * The listener may stay unset; every callback is null-checked before it is used.
     */
    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtUsername;
        private TextViewFont txtEmail;
        private LinearLayout lnItem;

        public ItemHolder(View itemView) {
            super(itemView);
            txtUsername = (TextViewFont) itemView.findViewById(R.id.item_support_listcustomer_user_txt);
            txtEmail = (TextViewFont) itemView.findViewById(R.id.item_support_listcustomer_email_txt);
            lnItem = (LinearLayout) itemView.findViewById(R.id.item_list_customer_view);
        }
    }

    /**
     * Wraps only the inflated loading layout; there is nothing in it to bind.
     */
    public class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }
}
