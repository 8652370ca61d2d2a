/*
 * Single-choice list of report-type DialogItem rows that marks the chosen row with ic_check and
 * every other row with ic_not_check. The typeView value is fixed at construction. When it is 0,
 * the adapter hides viewdiv and tints the chosen row's background F3F3F3 and the other rows white.
 * For any other value it leaves viewdiv and the row background as the layout defines them. A tap
 * stores the new ID, notifies the listener set via setmListener, and rebinds all rows.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class DialogReportTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<DialogItem> mItems = new ArrayList<>();
    private OnItemClickListener mListener;
    private int mChosenItemID;
    /**
     * Display mode. Only 0 is tested; every other value behaves the same way.
     */
    private int typeView;

    public interface OnItemClickListener {
        void onItemClick(int id, String type);
    }

    public DialogReportTypeAdapter(Context context, ArrayList<DialogItem> items, int chosenItemID, int typeView) {
        mContext = context;
        mItems = items;
        mChosenItemID = chosenItemID;
        this.typeView = typeView;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_dialog_report_new, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // viewdiv is only ever hidden, never shown again. This holds because typeView does not
        // change after construction, so every holder gets the same treatment.
        if (typeView == 0)
            ((ItemHolder) holder).viewdiv.setVisibility(View.GONE);
        // The check icon is set as the ImageView's background, not its image. It is assigned in
        // both branches so that reused holders never keep an old state.
        if (mItems.get(position).getmID() == mChosenItemID) {
            ((ItemHolder) holder).mImageCheck.setBackgroundResource(R.drawable.ic_check);
            // The background tint is applied only in mode 0. In other modes a row's background is
            // never changed by the bind.
            if (typeView == 0)
                ((ItemHolder) holder).itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_F3F3F3));
        } else {
            ((ItemHolder) holder).mImageCheck.setBackgroundResource(R.drawable.ic_not_check);
            if (typeView == 0)
                ((ItemHolder) holder).itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        ((ItemHolder) holder).mText.setText(mItems.get(position).getmText());
        ((ItemHolder) holder).lnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ItemHolder) holder).mImageCheck.setBackgroundResource(R.drawable.ic_check);
                // The tapped row's icon is switched at once for immediate feedback. The stored ID
                // then makes the rebind from notifyDataSetChanged keep this row checked and
                // uncheck the row chosen before.
                mChosenItemID = mItems.get(position).getmID();
                mListener.onItemClick(mChosenItemID, mItems.get(position).getmText());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Caches the check image, text, tappable layout and viewdiv for one row.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private ImageView mImageCheck;
        private TextViewFont mText;
        private RelativeLayout lnItem;
        private View viewdiv;

        public ItemHolder(View itemView) {
            super(itemView);
            mImageCheck = (ImageView) itemView.findViewById(R.id.item_dialog_image_check);
            mText = (TextViewFont) itemView.findViewById(R.id.item_dialog_report_text);
            lnItem = (RelativeLayout) itemView.findViewById(R.id.item_dialog_report_ln);
            viewdiv = itemView.findViewById(R.id.viewdiv);
        }
    }
}
