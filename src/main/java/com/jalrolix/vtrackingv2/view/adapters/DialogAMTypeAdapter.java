/*
 * Shows a single-choice list of DialogItem rows, where the check image is visible only on the row
 * whose ID equals mChosenItemID. A tap stores the tapped item's ID as the new choice and passes
 * that ID and the item's text to the listener set through setmListener. It then rebinds every row,
 * so the check moves from the old row to the new one.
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

public class DialogAMTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<DialogItem> mItems = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * ID of the selected item, compared with each item's getmID during binding. It starts as the
     * constructor argument and is replaced on each tap. If no item carries this ID, no row shows
     * the check.
     */
    private int mChosenItemID;

    public interface OnItemClickListener {
        void onItemClick(int id, String type);
    }

    public DialogAMTypeAdapter(Context context, ArrayList<DialogItem> items, int chosenItemID) {
        mContext = context;
        // Keeps a reference to the caller's list, replacing the empty list from the field
        // initializer, so later changes the caller makes to that list show here.
        mItems = items;
        mChosenItemID = chosenItemID;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_dialog_am_new, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Visibility is set in both branches because a reused holder may still carry the check
        // state of a row it showed earlier.
        if (mItems.get(position).getmID() == mChosenItemID) {
            ((ItemHolder) holder).mImageCheck.setVisibility(View.VISIBLE);
        } else {
            ((ItemHolder) holder).mImageCheck.setVisibility(View.GONE);
        }
        ((ItemHolder) holder).mText.setText(mItems.get(position).getmText());
        ((ItemHolder) holder).lnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the chosen ID is 3 and a row with ID 5 is tapped. The field becomes 5,
                // the listener gets (5, text), and notifyDataSetChanged rebinds the row with ID 3
                // with its check set to GONE.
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
     * Looks up the check image, text and tappable layout once, when the holder is created, and
     * reuses them on each bind.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private ImageView mImageCheck;
        private TextViewFont mText;
        private RelativeLayout lnItem;

        public ItemHolder(View itemView) {
            super(itemView);
            mImageCheck = (ImageView) itemView.findViewById(R.id.item_dialog_image_check);
            mText = (TextViewFont) itemView.findViewById(R.id.item_dialog_report_text);
            lnItem = (RelativeLayout) itemView.findViewById(R.id.item_dialog_report_ln);
        }
    }
}
