/*
 * Retrofit callback that acts only on failures: without a connection it shows a network alert
 * dialog, otherwise it raises a static flag shared by every instance.
 */
package com.jalrolix.vtrackingv2.model.networkservices;

import android.app.Activity;
import android.content.Context;

import com.jalrolix.vtrackingv2.utils.NetworkUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppCallback<T> implements Callback<T> {


    /**
     * Static, so it is shared by all callbacks; once true, later failures with the network up
     * change nothing.
     */
    public static boolean isErrorShowing = false;

    private Context context;

    public AppCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
            }
        }
    }

    // Network onFailure
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // With a null context, failures are ignored entirely.
        if (context != null) {
            if (!NetworkUtil.isNetworkConnected(context)) {
                ViewUtil.showNetWorkAlertDialog(context);
            } else if (!isErrorShowing) {
                isErrorShowing = true;
            }
        }
    }
}
