/*
 * Wraps the SIM status list returned by an unblock query, on top of BaseResponse.
 */
package com.jalrolix.vtrackingv2.model.vos.RequestToUnblock;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class RequestToUnblockResponse extends BaseResponse {

    private ListSimStatus ListSimStatus;

    /**
     * When none is set, returns a fresh ListSimStatus with a count of 0 and an empty list; that
     * object is not stored back.
     */
    public com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.ListSimStatus getListSimStatus() {
        if (ListSimStatus == null)
            return new com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.ListSimStatus();
        return ListSimStatus;
    }

    public void setListSimStatus(com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.ListSimStatus listSimStatus) {
        ListSimStatus = listSimStatus;
    }
}
