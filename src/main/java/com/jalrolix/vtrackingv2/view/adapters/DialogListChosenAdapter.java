/*
 * The constructor's chosenItemID decides which row starts checked. Each tap replaces that ID and
 * reports the new ID and the item's text to the listener set by setmListener. The rows use the
 * item_dialog_type layout.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

/**
 * Radio-button variant of the single-choice dialog list: the row whose ID matches mChosenItemID is
 * checked. A tap here calls notifyDataSetChanged so the previously chosen row is unchecked.
 */
public class DialogListChosenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<DialogItem> mItems = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * The selected item's ID. Binding checks the radio on every row whose item ID matches, so two
     * items that share an ID would both show as checked.
     */
    private int mChosenItemID;

    public interface OnItemClickListener {
        void onItemClick(int id, String type);
    }

    public DialogListChosenAdapter(Context context, ArrayList<DialogItem> items, int chosenItemID) {
        mContext = context;
        mItems = items;
        mChosenItemID = chosenItemID;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_dialog_type, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Both branches set the radio explicitly, because a reused holder keeps the checked state
        // of the row it showed before.
        if (mItems.get(position).getmID() == mChosenItemID) {
            ((ItemHolder) holder).mRadio.setChecked(true);
        } else {
            ((ItemHolder) holder).mRadio.setChecked(false);
        }
        ((ItemHolder) holder).mText.setText(mItems.get(position).getmText());
        ((ItemHolder) holder).lnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ItemHolder) holder).mRadio.setChecked(true);
                // The ID is stored before the rebind is requested so that the pass run by
                // notifyDataSetChanged keeps this row checked. Here the listener is called after
                // notifyDataSetChanged, and it still sees the updated mChosenItemID.
                mChosenItemID = mItems.get(position).getmID();
                notifyDataSetChanged();
                mListener.onItemClick(mChosenItemID, mItems.get(position).getmText());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Caches the radio button, the text and the tappable layout of one row.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private RadioButton mRadio;
        private TextViewFont mText;
        private LinearLayout lnItem;

        public ItemHolder(View itemView) {
            super(itemView);
            mRadio = (RadioButton) itemView.findViewById(R.id.item_dialog_choosen_radio_button);
            mText = (TextViewFont) itemView.findViewById(R.id.item_dialog_report_text);
            lnItem = itemView.findViewById(R.id.item_dialog_report_ln);
        }
    }
}
