package com.jalrolix.vtrackingv2.presenter.fragments.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.databinding.DialogSetupNotificationContentViewBinding;
import com.jalrolix.vtrackingv2.model.ItemDialogSetupNotification;
import com.jalrolix.vtrackingv2.presenter.base.AbsBaseDialogFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.AddNewConfigNotificationFragment;
import com.jalrolix.vtrackingv2.utils.ContantItemDialog;
import com.jalrolix.vtrackingv2.view.adapters.DialogSetupNotificationAdapter;

import java.util.ArrayList;

/**
 * Multi-choice list of a notification setup: the days it repeats on (frequency) or the vehicle
 * statuses it counts (content). The close button hands the list with its check states back to
 * the opener; a dialog cancelled by a touch outside hands back null.
 */
public class SetupNotificationDialog extends AbsBaseDialogFragment<DialogSetupNotificationContentViewBinding> {

    private static final String KEY_SHOW_DAY = "key_show_day";
    private static final String KEY_LIST = "key_list";
    private static final String KEY_ID_CHOOSE = "key_id_choose";

    private OnCloseActionListener mOnCloseActionListener;
    private DialogSetupNotificationAdapter mAdapter;

    /**
     * Called when the dialog closes.
     */
    public interface OnCloseActionListener {
        /**
         * @param screen {@link AddNewConfigNotificationFragment#KEY_DAY} for the day list,
         *               {@link AddNewConfigNotificationFragment#KEY_CONTENT} for the status list
         * @param data   the items with their check states, or null when the dialog was cancelled
         */
        void onClose(String screen, ArrayList<ItemDialogSetupNotification> data);
    }

    /**
     * @param blShowCbDay true for the day list, false for the vehicle status list
     * @param list        the list returned by an earlier close, shown as it was left; null builds
     *                    a new one
     * @param idChoose    what a new list starts with checked: the stored days text ("2, 4, CN"
     *                    or the daily text) or car status ids ("6,2,1"). Empty checks every item.
     */
    public static SetupNotificationDialog getInstance(boolean blShowCbDay, ArrayList<ItemDialogSetupNotification> list, String idChoose) {
        SetupNotificationDialog dialog = new SetupNotificationDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SHOW_DAY, blShowCbDay);
        bundle.putParcelableArrayList(KEY_LIST, list);
        bundle.putString(KEY_ID_CHOOSE, idChoose);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnClosemActionListener(OnCloseActionListener listener) {
        this.mOnCloseActionListener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_setup_notification_content_view;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        boolean blShowCbDay = arguments != null && arguments.getBoolean(KEY_SHOW_DAY);
        ArrayList<ItemDialogSetupNotification> list = arguments == null ? null
                : arguments.<ItemDialogSetupNotification>getParcelableArrayList(KEY_LIST);
        String idChoose = arguments == null ? null : arguments.getString(KEY_ID_CHOOSE);
        if (idChoose == null) idChoose = "";

        if (list == null) {
            list = buildList(blShowCbDay, idChoose);
        }

        binding.tvDialogContentView.setText(blShowCbDay ? R.string.day : R.string.car_status);
        mAdapter = new DialogSetupNotificationAdapter(requireContext());
        binding.rcvSetupNotification.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcvSetupNotification.setAdapter(mAdapter);
        mAdapter.upDateData(list);

        final String screen = getScreen(blShowCbDay);
        binding.btnCloseDialog.setOnClickListener(v -> {
            if (mOnCloseActionListener != null) {
                mOnCloseActionListener.onClose(screen, mAdapter.getList());
            }
            dismiss();
        });
    }

    /**
     * A new list: every item checked when nothing was chosen yet (or, for days, when the setup
     * runs daily), otherwise the chosen items.
     */
    private ArrayList<ItemDialogSetupNotification> buildList(boolean blShowCbDay, String idChoose) {
        if (blShowCbDay) {
            boolean daily = idChoose.isEmpty() || idChoose.equals("Daily")
                    || idChoose.equals(getString(R.string.text_daily));
            return daily ? ContantItemDialog.getItemSetupContentDialogDaily(requireContext(), idChoose)
                    : ContantItemDialog.getItemSetupTimeDialog(requireContext(), idChoose);
        } else {
            return idChoose.isEmpty() ? ContantItemDialog.getItemSetupContentDialogNull(requireContext(), idChoose)
                    : ContantItemDialog.getItemSetupContentDialog(requireContext(), idChoose);
        }
    }

    private String getScreen(boolean blShowCbDay) {
        return blShowCbDay ? AddNewConfigNotificationFragment.KEY_DAY : AddNewConfigNotificationFragment.KEY_CONTENT;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnCloseActionListener != null) {
            Bundle arguments = getArguments();
            mOnCloseActionListener.onClose(getScreen(arguments != null && arguments.getBoolean(KEY_SHOW_DAY)), null);
        }
    }
}
