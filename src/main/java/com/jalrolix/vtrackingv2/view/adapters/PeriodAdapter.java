/*
 * Shows a row of period tabs that split the list's measured width evenly, drawing the selected
 * period in the accent color and the others in a neutral text color with a divider-colored line. A
 * tap on a tab passes its adapter position to the ItemClickListener given to the constructor. The
 * adapter never changes which Period is selected, so the caller must update the selection flags
 * and refresh the list.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Period;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;
import java.util.List;

public class PeriodAdapter extends RecyclerView.Adapter<PeriodAdapter.PeriodHolder> {
    private Context mContext;
    private List<Period> mPeriodList = new ArrayList<>();
    private ItemClickListener mListener;

    public PeriodAdapter(Context mContext, List<Period> periodList, ItemClickListener listener) {
        this.mContext = mContext;
        this.mPeriodList = periodList;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public PeriodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_period, parent, false);

        // Split the parent width evenly between all periods
        int parentWidth = parent.getMeasuredWidth();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The division is integer division, so the width is truncated before Math.round sees it: a
        // 1000 px parent with 3 periods gives 333 px per tab and leaves 1 px unused. The parent
        // must already be measured, otherwise its width is 0 and every tab gets zero width. The
        // width is fixed when the holder is created, so a later change in list size does not
        // resize existing holders.
        lp.width = Math.round(parentWidth / getItemCount());
        view.setLayoutParams(lp);

        return new PeriodHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeriodHolder holder, int position) {
        holder.mTextName.setText(mPeriodList.get(position).getName());
        // Both branches set the text color and the line color, so a recycled holder never keeps
        // the previous period's highlight.
        if (mPeriodList.get(position).isSelected()){
            holder.mTextName.setTextColor(mContext.getResources().getColor(R.color.colorAccentv1));
            holder.mLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccentv1));

        }else {
            holder.mTextName.setTextColor(mContext.getResources().getColor(R.color.color_172B47));
            holder.mLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorDevider));
        }
        holder.mLayoutPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this holder was last bound, so the caller
                // must rebind after changing the list for the reported positions to stay current.
                mListener.onClickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPeriodList.size();
    }

    public interface ItemClickListener{
        void onClickItem(int position);
    }

    public class PeriodHolder extends RecyclerView.ViewHolder{
        private TextViewFont mTextName;
        private LinearLayout mLayoutPeriod;
        private View mLine;

        public PeriodHolder(@NonNull View itemView) {
            super(itemView);

            mTextName = itemView.findViewById(R.id.item_history_text_name);
            mLayoutPeriod = itemView.findViewById(R.id.item_history_layout_period);
            mLine = itemView.findViewById(R.id.line);
        }
    }
}
