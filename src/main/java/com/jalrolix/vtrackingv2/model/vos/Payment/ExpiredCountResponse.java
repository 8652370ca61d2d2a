package com.jalrolix.vtrackingv2.model.vos.Payment;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

/**
 * Number of vehicles whose service has expired; 0 when the key is missing.
 */
public class ExpiredCountResponse extends BaseResponse {

    private int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
