/*
 * Request payload like CountNotiRequest but without the read flag; token, tenant id, type and
 * group id are fixed in the constructor and have no accessors.
 */
package com.jalrolix.vtrackingv2.model.vos.Notification;

public class ListNotificationRequest {
    private String token;
    private long TenantId;
    private int Type;
    private long GroupId;

    public ListNotificationRequest(String token, long tenantId, int type, long groupId) {
        this.token = token;
        TenantId = tenantId;
        Type = type;
        GroupId = groupId;
    }
}
