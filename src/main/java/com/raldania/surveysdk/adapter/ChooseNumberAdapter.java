/*
 * Shows a list of ChooseNumber values as tappable rows and highlights one chosen row. A tap stores
 * the row's position in positionOld and passes it to the OnSelectItem callback. On the next bind,
 * that row gets the drawable matching its color string and every other row gets the default
 * background. Nothing here refreshes the rows, so a new selection shows only once the caller
 * rebinds them.
 */
package com.raldania.surveysdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldania.surveysdk.R;
import com.raldania.surveysdk.model.ChooseNumber;

import java.util.ArrayList;

public class ChooseNumberAdapter extends RecyclerView.Adapter<ChooseNumberAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<ChooseNumber> mCounts;
    /**
     * Position of the last tapped row. The starting value -1 matches no real position, so every
     * row begins with the default background.
     */
    private int positionOld = -1;
    private OnSelectItem onSelectItem;

    public ChooseNumberAdapter(Context context, ArrayList<ChooseNumber> counts, OnSelectItem onSelectItem) {
        this.mContext = context;
        this.mCounts = counts;
        this.onSelectItem = onSelectItem;
    }


    @NonNull
    @Override
    public ChooseNumberAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_choose_number, parent, false);
        ChooseNumberAdapter.ViewHolder vh = new ChooseNumberAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseNumberAdapter.ViewHolder holder, int position) {
        ChooseNumber number = mCounts.get(position);
        holder.txtNumber.setText(String.valueOf(number.getNumber()));

        // Rows are recycled, so every row that is not selected must be reset to the default
        // background here. Color strings other than red, orange or green set no background in this
        // branch.
        if (position == positionOld) {
            switch (number.getColor()) {
                case "red":
                    holder.rlItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_red));
                    break;
                case "orange":
                    holder.rlItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_orange));
                    break;
                case "green":
                    holder.rlItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_green));
                    break;
            }
        } else {
            holder.rlItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_default));
        }

        // The lambda captures this bind's position, so a tap reports the index the row had when it
        // was last bound. positionOld changes without notifying the adapter, so redrawing is left
        // to the caller.
        holder.itemView.setOnClickListener(view -> {
            positionOld = position;
            if (onSelectItem != null)
                onSelectItem.onSelect(position);
        });
    }

    @Override
    public int getItemCount() {
        return mCounts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtNumber;
        private RelativeLayout rlItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rlItem);
            txtNumber = itemView.findViewById(R.id.txtNumber);
        }
    }

    public interface OnSelectItem {
        void onSelect(int position);
    }
}
