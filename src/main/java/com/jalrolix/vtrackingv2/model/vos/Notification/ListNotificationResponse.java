/*
 * Response holder that adds a list of Notification entries to BaseResponse.
 */
package com.jalrolix.vtrackingv2.model.vos.Notification;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

import java.util.ArrayList;

public class ListNotificationResponse extends BaseResponse {
	private ArrayList<Notification> listNotifications;

	/**
	 * The accessors are named ListNotice while the field is listNotifications, and no default list
	 * exists, so this returns null until one is set.
	 */
	public ArrayList<Notification> getListNotice() {
		return listNotifications;
	}

	public void setListNotice(ArrayList<Notification> listNotifications) {
		this.listNotifications = listNotifications;
	}
}
