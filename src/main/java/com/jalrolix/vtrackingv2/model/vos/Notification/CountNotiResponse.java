package com.jalrolix.vtrackingv2.model.vos.Notification;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

/**
 * Number of unread notifications; 0 when the key is missing.
 */
public class CountNotiResponse extends BaseResponse {

    private int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
