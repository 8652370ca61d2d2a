/*
 * Response model adding a list of notification entries to the fields inherited from BaseResponse.
 */
package com.jalrolix.vtrackingv2.model.vos.getListNotificationTransfer;

import com.google.gson.annotations.SerializedName;
import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

import java.util.List;

public class ListNotificationTransferModel extends BaseResponse{
    /**
     * Gson maps by field, so the JSON key must match this annotation, not the differently named
     * accessors.
     */
    @SerializedName("listNotifications")
    private List<NotificationTransfer> listNotifications;

    public List<NotificationTransfer> getListNotificationTrans() {
        return listNotifications;
    }

    public void setListNotificationTrans(List<NotificationTransfer> listNotifications) {
        this.listNotifications = listNotifications;
    }

}
