/*
 * Adds a ListCalib payload to the fields inherited from BaseResponse.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class CalibInfoResponse extends BaseResponse {

    /**
     * The field shares its type's name and stays null until set or deserialized.
     */
    private ListCalib ListCalib;

    public com.jalrolix.vtrackingv2.model.vos.AdminSell.ListCalib getListCalib() {
        return ListCalib;
    }

    public void setListCalib(com.jalrolix.vtrackingv2.model.vos.AdminSell.ListCalib listCalib) {
        ListCalib = listCalib;
    }
}
