/*
 * Shows a single-choice list of DialogItem texts, each row with a checked or unchecked icon. The
 * selection is tracked by text in itemChecked: binding marks rows whose text matches it, and a
 * click stores the tapped text, reports it through the onClickItem callback and redraws all rows
 * so the previous mark clears. Because matching is by text, two items with the same text are both
 * shown checked.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<DialogItem> arrayList;
    private onClickItem onClickItem;
    /**
     * Must not be null, since onBindViewHolder calls equals on it for every row.
     */
    private String itemChecked;
    /**
     * Each row's minimum width is half of this value.
     */
    private int width;

    public DeviceAdapter(Context context, ArrayList<DialogItem> arrayList, DeviceAdapter.onClickItem onClickItem, String itemChecked,int width) {
        this.context = context;
        this.arrayList = arrayList;
        this.onClickItem = onClickItem;
        this.itemChecked =itemChecked;
        this.width = width;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_device, viewGroup, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder1, final int position) {
        final ItemHolder holder = (ItemHolder) holder1;
        // With width 720, for example, each row is at least 360 pixels wide.
        holder.itemView.setMinimumWidth(width/2);
        if(itemChecked.equals(arrayList.get(position).getmText())){
            holder.img_btn.setImageResource(R.drawable.ic_check);
        }else {
            holder.img_btn.setImageResource(R.drawable.ic_not_check);
        }
        holder.txt_btn.setText(arrayList.get(position).getmText());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the tapped row at once; the full refresh below then redraws every row
                // against the new itemChecked.
                holder.img_btn.setImageResource(R.drawable.ic_check);
                itemChecked = arrayList.get(position).getmText();
                onClickItem.isClick(arrayList.get(position).getmText());
                // Rebinding every row is what clears the check icon on the previously selected
                // item.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only ever rebound at the
        // position it was created for.
        return position;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private ImageView img_btn;
        private TextViewFont txt_btn;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            img_btn = itemView.findViewById(R.id.img_btn);
            txt_btn = itemView.findViewById(R.id.txt_btn);
        }
    }

    /**
     * Receives the text of the item the user tapped, after the adapter has stored it as the new
     * selection.
     */
    public interface onClickItem {
        void isClick(String string);
    }
}
