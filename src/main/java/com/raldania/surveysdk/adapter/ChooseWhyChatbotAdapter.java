/*
 * Lists ChooseWhy reasons, each with a check icon, and reports taps to an OnSelectItem callback
 * together with the tapped item. Each item sets its own selection mode. Multi-select items show
 * their own isSelect flag, while single-select items are checked only at the adapter-wide
 * positionOld. Taps on the text and on the icon go through one handler, which updates positionOld
 * before calling back. The caller can also set positionOld directly and must rebind rows to show
 * any change.
 */
package com.raldania.surveysdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldania.surveysdk.R;
import com.raldania.surveysdk.model.ChooseWhy;

import java.util.ArrayList;

public class ChooseWhyChatbotAdapter extends RecyclerView.Adapter<ChooseWhyChatbotAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Index of the checked single-select row, or -1 for none. Multi-select items ignore it.
     */
    private int positionOld = -1;
    private ArrayList<ChooseWhy> chooseWhies;
    private OnSelectItem mOnSelectItem;


    public ChooseWhyChatbotAdapter(Context mContext, ArrayList<ChooseWhy> chooseWhies, OnSelectItem mOnSelectItem) {
        this.mContext = mContext;
        this.chooseWhies = chooseWhies;
        this.mOnSelectItem = mOnSelectItem;
    }

    /**
     * Lets the caller preselect a row, or clear the single selection with -1. It does not redraw
     * any rows itself.
     */
    public void setPositionOld(int positionOld) {
        this.positionOld = positionOld;
    }

    @NonNull
    @Override
    public ChooseWhyChatbotAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_choose_why_chatbot, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseWhyChatbotAdapter.ViewHolder holder, int position) {
        ChooseWhy why = chooseWhies.get(position);
        holder.txtContentWhy.setText(why.getContent());


        // Multi-select state lives in the model, so toggling it is left to the callback.
        // Single-select state lives in the adapter, so at most one such row shows a check.
        if (why.isMultiSelect()) {
            if (why.isSelect()) {
                holder.ivSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_check_chatbot));
            } else {
                holder.ivSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_uncheck_chatbot));
            }
        } else {
            if (position == positionOld)
                holder.ivSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_check_chatbot));
            else
                holder.ivSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_uncheck_chatbot));
        }

        // The label and the icon share one handler, so a tap on either counts as the same choice.
        holder.txtContentWhy.setOnClickListener(view -> onCick(position, why));

        holder.ivSelect.setOnClickListener(view -> onCick(position, why));

    }

    private void onCick(int position, ChooseWhy why) {
        // The position is stored before the callback, so a rebind triggered from inside onSelect
        // already sees the new selection.
        positionOld = position;
        if (mOnSelectItem != null)
            mOnSelectItem.onSelect(position, why);
    }

    @Override
    public int getItemCount() {
        return chooseWhies.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llItem;
        private TextView txtContentWhy;
        private ImageView ivSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.llItem);
            txtContentWhy = itemView.findViewById(R.id.txtContentWhy);
            ivSelect = itemView.findViewById(R.id.ivSelect);
        }
    }


    public interface OnSelectItem {
        void onSelect(int position, ChooseWhy chooseWhy);
    }
}
