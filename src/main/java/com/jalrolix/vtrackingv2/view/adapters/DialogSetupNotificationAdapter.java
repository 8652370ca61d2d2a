/*
 * Shows setup-notification options, each with an icon, a label and a check image. The adapter
 * keeps its own list and fills it by copying entries in upDateData. A tap flips the item's blcheck
 * flag on the item object itself and redraws, so reading getList afterwards gives the current
 * selections. Check visibility follows blcheck, and icon visibility follows the item's type flag.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.databinding.ItemDialogSetupNotificationContentViewBinding;
import com.jalrolix.vtrackingv2.model.ItemDialogSetupNotification;
import com.jalrolix.vtrackingv2.presenter.base.BaseViewHolder;

import java.util.ArrayList;

public class DialogSetupNotificationAdapter extends RecyclerView.Adapter<DialogSetupNotificationAdapter.DialogSetupNotificationViewHolder> {

    /**
     * Owned by the adapter. It is only cleared and refilled, never replaced.
     */
    private ArrayList<ItemDialogSetupNotification> data = new ArrayList<>();
    private Context mContext;

    public DialogSetupNotificationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void upDateData(ArrayList<ItemDialogSetupNotification> list) {
        this.data.clear();
        // A null or empty list leaves the adapter empty. Otherwise the items are copied in, so the
        // caller's list object is not held.
        if (list != null && !list.isEmpty()) {
            this.data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public DialogSetupNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogSetupNotificationViewHolder(ItemDialogSetupNotificationContentViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(DialogSetupNotificationViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The list is never reassigned, so this normally returns its size.
        return data == null ? 0 : data.size();
    }

    /**
     * Returns the adapter's own list, not a copy. It holds the same item objects whose blcheck
     * flags taps have changed.
     */
    public ArrayList<ItemDialogSetupNotification> getList() {
        return data;
    }

    public class DialogSetupNotificationViewHolder extends BaseViewHolder {
        ItemDialogSetupNotificationContentViewBinding binding;

        public DialogSetupNotificationViewHolder(ItemDialogSetupNotificationContentViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            // The item object is captured by the click lambda below, so the tap toggles this exact
            // entry in data.
            final ItemDialogSetupNotification item = data.get(position);

            binding.ivItemNotification.setImageResource(item.getIvSetupNotificationDialog());
            binding.tvDialogSettupNotification.setText(item.getTextItemDialog());
            binding.ivCheckItem.setImageResource(item.getIvCheck());

            // blcheck controls whether the check image shows. The image resource comes from
            // getIvCheck, whatever the flag's value.
            if (!item.getBlcheck())
                binding.ivCheckItem.setVisibility(View.GONE);
            else
                binding.ivCheckItem.setVisibility(View.VISIBLE);

            if (!item.getType())
                binding.ivItemNotification.setVisibility(View.GONE);
            else
                binding.ivItemNotification.setVisibility(View.VISIBLE);

            binding.getRoot().setOnClickListener(view -> {
                // The toggle changes shared state, and notifyDataSetChanged then redraws every row
                // so this row's check visibility follows the new value.
                item.setBlcheck(!item.getBlcheck());
                notifyDataSetChanged();
            });
        }
    }
}
