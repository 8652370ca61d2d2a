package com.raldania.surveysdk.inter;

import android.app.Dialog;

/**
 * Called when the user backs out of the progress dialog.
 */
public interface onBackDialog {
    void onBack(Dialog dialog);
}
