/*
 * Lists saved notification schedules; each row shows its days, time and status codes as text, with
 * an on/off switch and a remove button. upDateData replaces the list contents, and
 * SetupNotificationViewHodel.bind turns each item's comma-separated day and status codes into text
 * through Common. Toggling or removing a row writes the whole list back through
 * SharedPreferencesUtils.setValueSettingTime and then informs OnItemClickListenner. That listener
 * must be set before any row is tapped, because it is called without a null check.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.databinding.ItemSettingNotificationBinding;
import com.jalrolix.vtrackingv2.model.ItemSetupNotification;
import com.jalrolix.vtrackingv2.presenter.base.BaseViewHolder;
import com.jalrolix.vtrackingv2.utils.SharedPreferencesUtils;
import com.jalrolix.vtrackingv2.view.views.SetupNotificationView;

import java.util.ArrayList;

public class SetupNotificationAdapter extends RecyclerView.Adapter<SetupNotificationAdapter.SetupNotificationViewHodel> {
    private Context mContext;
    /**
     * The adapter owns this list; upDateData refills it instead of keeping a reference to the
     * caller's list.
     */
    private ArrayList<ItemSetupNotification> mListItemSeting = new ArrayList<>();
    private OnItemClickListenner onItemClickListenner;
    private SetupNotificationView view;

    public SetupNotificationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }

    public void upDateData(ArrayList<ItemSetupNotification> lstData) {
        mListItemSeting.clear();
        // A null or empty argument leaves the list empty, and the view is still refreshed.
        if (lstData != null && !lstData.isEmpty()) {
            mListItemSeting.addAll(lstData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SetupNotificationViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSettingNotificationBinding binding = ItemSettingNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SetupNotificationViewHodel(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SetupNotificationViewHodel holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mListItemSeting.size();
    }

    public class SetupNotificationViewHodel extends BaseViewHolder {
        ItemSettingNotificationBinding binding;

        public SetupNotificationViewHodel(@NonNull ItemSettingNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            ItemSetupNotification item = mListItemSeting.get(position);
            if (item == null) {
                return;
            }
            try {
                // A day count of 7 shows the single daily label from Common instead of listing the
                // days.
                if (item.getSumDay() == 7) {
                    String dailyFrequencyText = Common.showTextDaily(mContext, 0);
                    binding.tvFrequencySetting.setText(dailyFrequencyText);
                } else {
                    StringBuilder listDayStatusTmp = new StringBuilder();
                    // Each comma-separated code is parsed as an integer, turned into text and
                    // followed by ", ". Example: codes "2,3" that give texts A and B build "A, B,
                    // "; trim makes "A, B," and dropping the last character leaves "A, B". An
                    // empty or non-numeric code throws NumberFormatException, which is caught
                    // below, so any text views not yet set keep what the recycled row showed.
                    String[] listDay = item.getListDayNum().split(",");
                    for (String iDay : listDay) {
                        String dayStatus = Common.showTextDayStatus(mContext, Integer.parseInt(iDay));
                        listDayStatusTmp.append(dayStatus).append(", ");
                    }
                    String listDayStatus = listDayStatusTmp.toString().trim();
                    listDayStatus = listDayStatus.substring(0, listDayStatus.length() - 1);
                    binding.tvFrequencySetting.setText(listDayStatus);
                }
                // Hour and minute are joined with a colon as given; no zero-padding is added here.
                binding.tvTimeSetting.setText(item.getTimeHour() + ":" + item.getTimeMin());

                StringBuilder listCarStatusTemp = new StringBuilder();
                // Builds and trims the status list the same way as the day list.
                String[] listCarStatus = item.getListCarStatus().split(",");
                for (String iStatus : listCarStatus) {
                    String carStatus = Common.showTextWithCarStatus(mContext, Integer.parseInt(iStatus));
                    listCarStatusTemp.append(carStatus).append(", ");
                }

                String listCarStatusStr = listCarStatusTemp.toString().trim();
                listCarStatusStr = listCarStatusStr.substring(0, listCarStatusStr.length() - 1);

                binding.tvContentSetting.setText(listCarStatusStr);
            } catch (Exception e) {
                System.out.printf(e.getMessage());
            }
            // The old listener is detached first so that setChecked below does not trigger the
            // previous bind's listener. That listener would save preferences and report a toggle
            // the user never made.
            binding.btnOnSetting.setOnCheckedChangeListener(null);
            if (item.getBlOnOff()) {
                binding.btnOnSetting.setChecked(true);
                item.setBlOnOff(true);
            } else {
                binding.btnOnSetting.setChecked(false);
                item.setBlOnOff(false);
            }

            binding.btnRemoveItemSetting.setOnClickListener(view -> {
                // Uses the holder's current position instead of the captured one and checks that
                // it is still in range, so a tap after earlier removals removes the right row.
                int currentPosition = getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION && mListItemSeting.size() > currentPosition) {
                    mListItemSeting.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                    notifyDataSetChanged();
                    // The shortened list is saved before the listener is told about the removal.
                    SharedPreferencesUtils.setValueSettingTime(mContext, mListItemSeting);
                    onItemClickListenner.onRemoteItemClickListener(currentPosition);
                }
            });

            // Updates the item in place, saves the whole list, and reports the new state with the
            // position captured at bind time.
            binding.btnOnSetting.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    item.setBlOnOff(true);
                } else {
                    item.setBlOnOff(false);
                }
                SharedPreferencesUtils.setValueSettingTime(mContext, mListItemSeting);
                onItemClickListenner.onClickSwitchOnSetting(b, position);
            });

            binding.getRoot().setOnClickListener(view -> {
                    onItemClickListenner.onClickItemGotoConfigNotification(position, item);
            });
        }
    }


    public interface OnItemClickListenner {
        void onClickItemGotoConfigNotification(int position, ItemSetupNotification item);

        void onClickSwitchOnSetting(boolean isChecked, int position);

        void onRemoteItemClickListener(int posion);
    }
}
