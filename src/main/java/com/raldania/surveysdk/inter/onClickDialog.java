package com.raldania.surveysdk.inter;

/**
 * Called by the survey dialog once the answers have been sent.
 */
public interface onClickDialog {
    void onClick();
}
