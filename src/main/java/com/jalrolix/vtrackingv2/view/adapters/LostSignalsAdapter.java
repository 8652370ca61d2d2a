/*
 * Shows vehicles that lost their signal as cards built from the item_warning_run_out_of_money
 * layout, relabelling its fields for a lost-signal entry. Each card gets the register number, a
 * place label with the address, a status label with the transport state, the last-received time,
 * and an icon and state colour chosen by the entry's type. Null list entries become load-more rows
 * through getItemViewType. Binding the last list index calls onLastItemReach on the registered
 * listener, and tapping a card passes its position to onItemClick.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.vos.GetLostSignalsCar.LostSignalItem;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.view.widgets.CustomTypefaceSpan;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.List;

public class LostSignalsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * May be null, in which case getItemCount reports no rows; null entries mark load-more rows.
     */
    private List<LostSignalItem> mListItem;
    private OnItemClickListener mOnItemClickListener;
    private final int TYPE_ITEM = 1;
    private final int TYPE_LOAD_MORE = 2;
    private final int TYPE_CUSTOMER_INFOR = 3;
    private int mType;

    public LostSignalsAdapter(Context pContext, List<LostSignalItem> pListItem, int pType) {
        mContext = pContext;
        mListItem = pListItem;
        mType = pType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Only TYPE_ITEM gets the card layout; every other view type inflates item_loadmore.
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_warning_run_out_of_money, parent, false);
            holder = new ItemHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_loadmore, parent, false);
            holder = new LoadMoreHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Binding the last list index asks the listener for more, and this repeats whenever that
        // row is bound again.
        if (position == mListItem.size() - 1) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onLastItemReach();
            }
        }

        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ((ItemHolder) holder).txtRegisterNo.setText(mListItem.get(position).getRegisterNo());
                // Width and height are reset on every bind so the card fills the row's width and
                // wraps its content height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ((ItemHolder) holder).container.setLayoutParams(params);
                String placeEnd = mContext.getResources().getString(R.string.place2);
                String address = mListItem.get(position).getAddress();
                // Both fonts are loaded from assets on each bind; the semibold face goes to the
                // place label and the regular face to the address.
                Typeface typefaceRegular = Typeface.createFromAsset(mContext.getAssets(), "font/Inter-SemiBold.ttf");
                Typeface typefaceStyle = Typeface.createFromAsset(mContext.getAssets(), "font/Inter-Regular.ttf");
                // Label and address are joined by one space, and the span ranges skip it: with a
                // 6-character label and a 10-character address, the label spans 0 to 6 and the
                // address spans 7 to 17. The address must be non-null, since its length is read
                // for the second span.
                Spannable spannable = new SpannableString(placeEnd + " " + address);
                spannable.setSpan(new CustomTypefaceSpan("Inter-SemiBold", typefaceRegular), 0, placeEnd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new CustomTypefaceSpan("Inter-Regular", typefaceStyle), placeEnd.length() + 1, placeEnd.length() + 1 + address.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ItemHolder) holder).txtReasonTitle.setText(spannable);
                // Every type other than "3" gets the lost-GPS icon and the purple state colour;
                // type "3" gets back the icon and text colours captured from the layout, so a
                // reused holder does not keep the previous row's look. getType() must be non-null.
                if (!mListItem.get(position).getType().equals("3")) {
                    ((ItemHolder) holder).imgTypeLost.setImageResource(R.drawable.ic_lost_gps);
                    ((ItemHolder) holder).txtState.setTextColor(mContext.getResources().getColor(R.color.color_6557BC));
                } else {
                    ((ItemHolder) holder).imgTypeLost.setImageDrawable(((ItemHolder) holder).defaultTypeIcon);
                    ((ItemHolder) holder).txtState.setTextColor(((ItemHolder) holder).defaultStateColor);
                }
                ((ItemHolder) holder).txtTitleStatus.setText(mContext.getResources().getString(R.string.state2));
                ((ItemHolder) holder).imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_place_grey));
                ((ItemHolder) holder).imgFirst.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_exclaim_purple));
                ((ItemHolder) holder).txtRecharge.setVisibility(View.GONE);
                ((ItemHolder) holder).txtTimeTitle.setText(mContext.getResources().getString(R.string.lost_time));
                ((ItemHolder) holder).imgTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_calendar_grey));
                ((ItemHolder) holder).txtDateTime.setText(DateTimeUtil.convertDateLostSignal(mListItem.get(position).getLastReceivedDate()));
                ((ItemHolder) holder).txtState.setText(mListItem.get(position).getTransportState());
                // The listener captures this bind's position and is replaced on each rebind;
                // Common.disableMultipleClick runs on the tapped view before the callback is
                // forwarded.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Common.disableMultipleClick(v);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mListItem != null ? mListItem.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry at the position selects the load-more row.
        if (mListItem.get(position) == null){
            return TYPE_LOAD_MORE;
        }else {
            return TYPE_ITEM;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onMenuItemClickListener) {
        mOnItemClickListener = onMenuItemClickListener;
    }

    /**
     * Holds the card's views plus the layout's own type icon and state text colours, captured at
     * construction before any binding changes them, so type "3" entries can restore them.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtReasonTitle, txtDateTime, txtRegisterNo, txtReason, txtTimeTitle;
        private ImageView imgIcon, imgTime, imgFirst,imgTypeLost;
        private TextViewFont txtRecharge,txtState, txtTitleStatus;
        private LinearLayout container;
        private Drawable defaultTypeIcon;
        private ColorStateList defaultStateColor;

        public ItemHolder(View view) {
            super(view);
            txtDateTime = view.findViewById(R.id.item_warning_run_out_of_money_text_blocked_time);
            txtRegisterNo = view.findViewById(R.id.item_warning_run_out_of_money_text_register_no);
            txtReason = view.findViewById(R.id.item_warning_run_out_of_money_text_reason);
            txtReasonTitle = view.findViewById(R.id.item_warning_run_out_of_money_text_reason_title);
            imgIcon = view.findViewById(R.id.item_warning_run_out_of_money_image_reason);
            container = view.findViewById(R.id.item_warning_run_out_of_money_container);
            txtRecharge = view.findViewById(R.id.item_warning_run_out_of_money_text_button_recharge);
            txtTimeTitle = view.findViewById(R.id.item_warning_title_time);
            imgTime = view.findViewById(R.id.item_warning_image_time);
            imgFirst = view.findViewById(R.id.item_warning_run_out_of_money_icon_first);
            txtTitleStatus = view.findViewById(R.id.item_warning_run_out_of_money_status_text);
            txtState = view.findViewById(R.id.item_warning_run_out_of_money_text_sim);
            imgTypeLost = view.findViewById(R.id.ic_status_connect);
            defaultTypeIcon = imgTypeLost.getDrawable();
            defaultStateColor = txtState.getTextColors();

        }
    }

    /**
     * onItemClick receives the tapped card's adapter position; onLastItemReach is called while
     * binding the last list index.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onLastItemReach();
    }

    /**
     * Load-more rows carry no bound data.
     */
    public class LoadMoreHolder extends RecyclerView.ViewHolder {
        public LoadMoreHolder(View view) {
            super(view);
        }
    }
}
