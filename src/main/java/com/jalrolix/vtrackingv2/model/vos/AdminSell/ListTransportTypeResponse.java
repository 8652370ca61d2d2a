/*
 * Holds a list of TransportType entries. Unlike the other list responses here, it does not extend
 * BaseResponse, so it carries only this list.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

import java.util.ArrayList;

public class ListTransportTypeResponse {
    private ArrayList<TransportType> ListTransportType;

    public ArrayList<TransportType> getListTransportType() {
        return ListTransportType;
    }

    public void setListTransportType(ArrayList<TransportType> listTransportType) {
        ListTransportType = listTransportType;
    }
}
