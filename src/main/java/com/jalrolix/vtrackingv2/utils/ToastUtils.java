/*
 * Keeps one Toast per app in a static instance and reuses it for every message. The Context given
 * on the first getInstance call is kept until release clears the instance.
 */
package com.jalrolix.vtrackingv2.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private Toast toast;
    private static ToastUtils instance;

    public ToastUtils(Context context) {
        toast = Toast.makeText(context,"",Toast.LENGTH_SHORT);
    }

    public static ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils(context);
        }
        return instance;
    }

    /**
     * Swaps the text on the one shared Toast, so a new message replaces the current one instead of
     * queueing behind it.
     */
    public void showToast(String message) {
        toast.setText(message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void release() {
        if (instance != null) {
            instance = null;
        }
    }
}
