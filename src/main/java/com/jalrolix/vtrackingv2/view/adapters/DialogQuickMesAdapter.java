/*
 * Lists quick-message DialogItem rows and styles each row from two facts: whether it is the chosen
 * item and whether it is the last position. The listener is given to the constructor, so taps work
 * without calling setmListener, which only replaces it. A tap stores the tapped item's ID, reports
 * the ID and text, and rebinds all rows so the highlight moves.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class DialogQuickMesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<DialogItem> mItems = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * ID of the highlighted item; the constructor sets it and each tap replaces it.
     */
    private int mChosenItemID;

    public interface OnItemClickListener {
        void onItemClick(int id, String type);
    }

    public DialogQuickMesAdapter(Context context, ArrayList<DialogItem> items, int chosenItemID, OnItemClickListener listener) {
        mContext = context;
        mItems = items;
        mChosenItemID = chosenItemID;
        mListener = listener;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_dialog_quick_mes_new, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // There are four cases. A chosen last row gets the grey bottom-border drawable and
        // viewdevi is hidden. A chosen inner row gets colour F5F5F5 and viewdevi is shown. An
        // unchosen last row gets the plain bottom-border drawable with viewdevi hidden. Every
        // other row is white with viewdevi shown. Example: with 3 items and position 2 chosen,
        // rows 0 and 1 are white with viewdevi, and row 2 uses the grey drawable.
        if(mItems.get(position).getmID() == mChosenItemID && position == mItems.size()-1){
            ((ItemHolder) holder).lnItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_bottom_6dp_grey));
            ((ItemHolder) holder).viewdevi.setVisibility(View.GONE);
        } else if(mItems.get(position).getmID() == mChosenItemID && position != mItems.size()-1){
            ((ItemHolder) holder).lnItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_F5F5F5));
            ((ItemHolder) holder).viewdevi.setVisibility(View.VISIBLE);
        } else if (mItems.get(position).getmID() != mChosenItemID && position == mItems.size()-1){
            ((ItemHolder) holder).lnItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_bottom_6dp));
            ((ItemHolder) holder).viewdevi.setVisibility(View.GONE);
        } else {
            ((ItemHolder) holder).lnItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            ((ItemHolder) holder).viewdevi.setVisibility(View.VISIBLE);
        }

        ((ItemHolder) holder).mText.setText(mItems.get(position).getmText());
        ((ItemHolder) holder).lnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new ID is stored before the listener runs and before the rebind, so the
                // listener sees the new choice and the rebind moves the highlight and border
                // styling to the tapped row.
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
     * Holds the text, the background layout that the bind colours, and viewdevi.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        private TextViewFont mText;
        private RelativeLayout lnItem;
        private View viewdevi;


        public ItemHolder(View itemView) {
            super(itemView);
            mText = (TextViewFont) itemView.findViewById(R.id.item_dialog_report_text);
            lnItem = (RelativeLayout) itemView.findViewById(R.id.item_dialog_report_ln);
            viewdevi = (View) itemView.findViewById(R.id.viewdevi);
        }
    }
}
