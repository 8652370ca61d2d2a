/*
 * Request payload whose token, tenant id, read flag, type and group id are set only by the
 * constructor, since the class declares no getters or setters.
 */
package com.jalrolix.vtrackingv2.model.vos.Notification;

public class CountNotiRequest {
    private String token;
    private long TenantId;
    private int IsRead;
    private int Type;
    private long GroupId;

    public CountNotiRequest(String token, long tenantId, int isRead, int type, long groupId) {
        this.token = token;
        TenantId = tenantId;
        IsRead = isRead;
        Type = type;
        GroupId = groupId;
    }
}
