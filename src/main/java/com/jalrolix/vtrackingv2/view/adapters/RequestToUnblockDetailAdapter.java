/*
 * Shows read-only detail rows taken from Menu entries, each with an icon, a string-resource label
 * and a value text. setTextforItemInfor fills a row's content, then onBindViewHolder picks the
 * background and divider from the row's position. The first row gets a rounded-top white
 * background, the last row plain white with no divider, and the rest plain white with a divider.
 * Every view type inflates the same layout into an InforHolder.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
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

public class RequestToUnblockDetailAdapter extends RecyclerView.Adapter<RequestToUnblockDetailAdapter.InforHolder> {
    public static final int TYPE_INFOR = 1;
    private Context mContext;
    private ArrayList<Menu> mListItem = new ArrayList<>();

    public RequestToUnblockDetailAdapter(Context mContext, ArrayList<Menu> listItem) {
        this.mContext = mContext;
        this.mListItem = listItem;
    }

    @NonNull
    @Override
    public InforHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_infor, parent, false);
        return new RequestToUnblockDetailAdapter.InforHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InforHolder holder, int position) {
        Menu item = mListItem.get(position);
        // getNumber supplies the label's string resource id, which setTextforItemInfor resolves.
        // getText is shown as given.
        setTextforItemInfor(holder, item.getImage(), item.getNumber(), item.getText());

        // The first-row test comes before the last-row test. A single-item list therefore gets the
        // rounded-top background and keeps its divider: with size 1, position 0 matches the first
        // branch.
        if (position == 0) {
            holder.lnContainer.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corner_top_white));
            holder.divider.setVisibility(View.VISIBLE);
        } else if (position == mListItem.size() - 1) {
            holder.lnContainer.setBackground(mContext.getResources().getDrawable(R.color.colorWhite));
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.lnContainer.setBackground(mContext.getResources().getDrawable(R.color.colorWhite));
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mListItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position keeps holders from being shared between positions. Every value
        // still leads to the same layout in onCreateViewHolder.
        return position;
    }

    /**
     * The holder is cast to InforHolder, so callers must pass a holder created by this adapter.
     * name is a string resource id resolved through the context.
     */
    public void setTextforItemInfor(RecyclerView.ViewHolder holder, int image, int name, String infor) {
        InforHolder vh = (InforHolder) holder;
        vh.image.setBackgroundResource(image);
        vh.txtName.setText(mContext.getResources().getString(name));
        vh.txtInfor.setText(infor);
    }

    public class InforHolder extends RecyclerView.ViewHolder {

        private TextViewFont txtName;
        private TextViewFont txtInfor;
        private ImageView image;
        private LinearLayout divider;
        private LinearLayout lnContainer;

        public InforHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.item_detail_infor_text_name);
            txtInfor = itemView.findViewById(R.id.item_detail_infor_text_infor);
            image = itemView.findViewById(R.id.item_detail_infor_image);
            divider = itemView.findViewById(R.id.divider);
            lnContainer = itemView.findViewById(R.id.item_detail_infor_container);
        }

    }

    public class ButtonHolder extends RecyclerView.ViewHolder {
        private TextViewFont btnRequest;
        private TextViewFont btnRequestAndRecharge;

        public ButtonHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

}
