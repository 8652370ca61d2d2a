/*
 * Shows a list of Menu entries as rows, each with a text, a background image and a count. A tap on
 * a row's layout is forwarded to OnMenuItemClickListener with that row's position. The listener is
 * set separately through setmOnMenuItemClickListener and must be in place before any row is
 * tapped, because the click handler calls it without a null check.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class WarningMenuAdapter extends RecyclerView.Adapter<WarningMenuAdapter.ItemHolder> {
    private Context mContext;
    private ArrayList<Menu> mListMenu;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    public WarningMenuAdapter(Context context, ArrayList<Menu> listWarning) {
        mContext = context;
        mListMenu = listWarning;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warning, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder itemHolder, final int i) {
        itemHolder.txtName.setText(mListMenu.get(i).getText());
        // The image id from the Menu entry is applied as the background resource of the icon view.
        itemHolder.imgIcon.setBackgroundResource(mListMenu.get(i).getImage());
        // Concatenation turns the count into a String before it reaches setText.
        itemHolder.txtNotification.setText(mListMenu.get(i).getNumber() + "");
        itemHolder.lnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position captured when this row was bound.
                mOnMenuItemClickListener.onMenuClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListMenu.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtName;
        private ImageView imgIcon;
        private TextViewFont txtNotification;
        private RelativeLayout lnItem;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.item_warning_text);
            imgIcon = itemView.findViewById(R.id.item_warning_image);
            txtNotification = itemView.findViewById(R.id.item_warning_number);
            lnItem = itemView.findViewById(R.id.item_warning_ln);
        }
    }

    public void setmOnMenuItemClickListener(OnMenuItemClickListener mOnMenuItemClickListener) {
        this.mOnMenuItemClickListener = mOnMenuItemClickListener;
    }

    public interface OnMenuItemClickListener {
        void onMenuClick(int position);
    }

    /**
     * Every position gets its own view type, so each row keeps its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
