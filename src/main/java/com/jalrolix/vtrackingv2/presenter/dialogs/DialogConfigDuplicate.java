/*
 * Shows an alert whose message comes from its arguments bundle and whose close button dismisses
 * it.
 */
package com.jalrolix.vtrackingv2.presenter.dialogs;

import android.os.Bundle;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.databinding.DialogConfigDuplicateBinding;
import com.jalrolix.vtrackingv2.presenter.base.AbsBaseDialogFragment;

public class DialogConfigDuplicate extends AbsBaseDialogFragment<DialogConfigDuplicateBinding> {
    @Override
    public void initView() {
        binding.btnClose.setOnClickListener(v -> dismiss());
        // Reads the key that getInstance writes, so the dialog must be created through getInstance
        // for the arguments to exist here.
        binding.dialogAlertContent.setText(getArguments().getString("key_content_dialog"));
    }

    public static DialogConfigDuplicate getInstance(String content) {
        DialogConfigDuplicate dialogAlert = new DialogConfigDuplicate();
        Bundle bundle = new Bundle();
        bundle.putString("key_content_dialog", content);
        dialogAlert.setArguments(bundle);
        return dialogAlert;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_config_duplicate;
    }
}
