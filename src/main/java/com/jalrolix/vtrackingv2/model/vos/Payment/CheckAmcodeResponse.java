package com.jalrolix.vtrackingv2.model.vos.Payment;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

/**
 * Name is the staff member the AM code belongs to; it stays null when the code is unknown.
 */
public class CheckAmcodeResponse extends BaseResponse {

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
