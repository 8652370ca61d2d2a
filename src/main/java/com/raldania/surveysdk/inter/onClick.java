package com.raldania.surveysdk.inter;

import android.app.Dialog;

/**
 * The host app's listener for the survey prompt: the user agreed to take the survey, closed the
 * prompt, or closed the thank-you screen at the end.
 */
public interface onClick {
    void onConfim();

    void onClose(Dialog dialog);

    void onDone();
}
