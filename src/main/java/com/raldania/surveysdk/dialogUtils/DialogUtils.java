package com.raldania.surveysdk.dialogUtils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.raldania.surveysdk.inter.onBackDialog;

/**
 * The one progress dialog the survey screens show while a request runs.
 */
public class DialogUtils {
    private static Dialog mProgressDialog;

    /**
     * Shows layoutProgressBar (the host app's loading layout) with its idProgressBar view visible,
     * over a transparent window. Backing out closes it and calls onBack. A dialog still showing
     * from an earlier call is closed first.
     */
    public static void showProgressDialog(AppCompatActivity activity, Integer layoutProgressBar, Integer idProgressBar, onBackDialog onBack) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissProgressDialog();
        Dialog dialog = new Dialog(activity);
        if (layoutProgressBar != null) {
            dialog.setContentView(layoutProgressBar);
            if (idProgressBar != null) {
                View progress = dialog.findViewById(idProgressBar);
                if (progress != null) {
                    progress.setVisibility(View.VISIBLE);
                }
            }
        } else {
            dialog.setContentView(new ProgressBar(activity));
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> {
            if (onBack != null) {
                onBack.onBack(dialog);
            }
        });
        mProgressDialog = dialog;
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (mProgressDialog != null) {
            try {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (IllegalArgumentException ex) {
                // the window's activity is already gone
                Log.e("TAG_SURVEY", "" + ex.getMessage());
            }
            mProgressDialog = null;
        }
    }
}
