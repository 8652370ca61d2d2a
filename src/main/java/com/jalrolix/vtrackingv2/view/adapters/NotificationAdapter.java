/*
 * Shows a list of Notification objects in a RecyclerView, with one item_notification row for each
 * entry. Each row shows the title, the content and a date formatted by
 * DateTimeUtil.convertNotiDateString, and its background marks unread entries. A tap on a row
 * passes the row position to the optional listener set through setOnItemClickListener.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Notification.Notification;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ItemHolder> {
    private ArrayList<Notification> mListMenu;
    private Context mContext;
    private OnItemClickListener mOnMenuItemClickListener;

    public NotificationAdapter(Context context, ArrayList<Notification> listMenu) {
        this.mContext = context;
        this.mListMenu = listMenu;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_notification, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder viewHolder, final int position) {

        // Only an isRead value of 0 gets the blue background; every other value, not only 1, gets
        // the white one, and both branches run on each bind so a recycled row never keeps the
        // wrong one.
        if (mListMenu.get(position).getIsRead() == 0) {
            viewHolder.lnContainer.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner_blue_shadow));
        } else {
            viewHolder.lnContainer.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner_white_shadow));
        }
        viewHolder.txtTitle.setText(mListMenu.get(position).getTitle());
        viewHolder.txtContent.setText(mListMenu.get(position).getContent());
        viewHolder.txtDate.setText(DateTimeUtil.convertNotiDateString(mListMenu.get(position).getActiveDate()));

        // Taps are ignored while no listener is set; the position reported is the one captured
        // when the row was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuItemClickListener != null) {
                    mOnMenuItemClickListener.onMenuClick(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is only reused for the same
        // position; onCreateViewHolder ignores the type and inflates the same layout for all of
        // them.
        return position;
    }

    @Override
    public int getItemCount() {
        return mListMenu.size();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnMenuItemClickListener = clickListener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtTitle;
        private TextViewFont txtContent;
        private TextViewFont txtDate;
        private RelativeLayout lnContainer;

        /**
         * Finds the four views once per inflated row so that binding only has to set values.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.item_notification_title);
            txtContent = itemView.findViewById(R.id.item_notification_content);
            txtDate = itemView.findViewById(R.id.item_notification_date_time);
            lnContainer = itemView.findViewById(R.id.item_notification_container);
        }
    }

    public interface OnItemClickListener {
        void onMenuClick(int position);
    }
}
