/*
 * Request payload listing notification ids together with a token, tenant id, type and group id,
 * all fixed by the constructor.
 */
package com.jalrolix.vtrackingv2.model.vos.Notification;

import java.util.ArrayList;

public class ReadNotiRequest {
	private String token;
	private long TenantId;
	private ArrayList<Integer> ListNotificationIds;
	private int Type;
	private long GroupId;

	public ReadNotiRequest(String token, long tenantId, ArrayList<Integer> listNotificationIds, int type, long groupId) {
		this.token = token;
		TenantId = tenantId;
		// The caller's list is stored by reference, so later changes to that list show up in this
		// request.
		ListNotificationIds = listNotificationIds;
		Type = type;
		GroupId = groupId;
	}
}
