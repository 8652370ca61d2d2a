/*
 * Shows a single-choice list of Menu items, each with a text and a check image. After a tap, only
 * the tapped item is checked. The tap sets isCheck on the tapped item, clears it on every other
 * item, redraws the whole list, and then reports the position to OnMenuItemClickListener. The
 * check flags live in the caller's Menu objects, so the selection survives rebinding.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ItemHolder> {
    private ArrayList<Menu> mListMenu;
    private Context mContext;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    public SelectionAdapter(Context context, ArrayList<Menu> listMenu) {
        super();
        this.mContext = context;
        this.mListMenu = listMenu;
    }

    @Override
    public SelectionAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_report, parent, false);
        return new SelectionAdapter.ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectionAdapter.ItemHolder holder, int position) {
        holder.txtName.setText(mListMenu.get(position).getText());
        if (mListMenu.get(position).isCheck()){
            holder.radioButton.setBackgroundResource(R.drawable.ic_check);
            holder.item_dialog_report_ln.setBackgroundColor(Color.parseColor("#F3F3F3"));
            // checkLanguae is static and overwritten on each bind, so it holds the check state of
            // whichever row was bound last, not the state of the list as a whole.
            checkLanguae = true;
        }else{
            holder.radioButton.setBackgroundResource(R.drawable.ic_not_check);
            holder.item_dialog_report_ln.setBackgroundColor(Color.WHITE);
            checkLanguae = false;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with three items and a tap on position 1, items 0 and 2 become
                // unchecked and item 1 becomes checked. The full refresh is needed because the
                // previously checked row also changes.
                for (int i = 0; i < mListMenu.size(); i++){
                    if (i == position){
                        mListMenu.get(position).setCheck(true);
                    }else{
                        mListMenu.get(i).setCheck(false);
                    }
                }
                notifyDataSetChanged();
                if (mOnMenuItemClickListener != null) {
                    mOnMenuItemClickListener.onMenuClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListMenu.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtName;
        private ImageView radioButton;
        private LinearLayout item_dialog_report_ln;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.item_dialog_report_text);
            radioButton = itemView.findViewById(R.id.item_dialog_image_check);
            item_dialog_report_ln = itemView.findViewById(R.id.item_dialog_report_ln);
        }
    }

    public void setmOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public interface OnMenuItemClickListener {
        void onMenuClick(int position);
    }

    /**
     * Using the position as the view type gives every row its own type, so a holder is only ever
     * reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static boolean checkLanguae;
}
