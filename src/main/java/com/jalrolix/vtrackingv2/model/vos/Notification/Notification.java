/*
 * Value object for one notification whose text getters never return null. Content, title and
 * active date fall back to an empty string, while the read flag and id are plain ints.
 */
package com.jalrolix.vtrackingv2.model.vos.Notification;

public class Notification {
	private String Content;
	private String Title;
	private String ActiveDate;
	private int IsRead;
	private int NotificationId;

	public String getContent() {
		// Null becomes an empty string only on the way out; the field itself still holds null.
		return Content == null ? "" : Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getTitle() {
		return Title == null ? "" : Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getActiveDate() {
		return ActiveDate == null ? "" : ActiveDate;
	}

	public void setActiveDate(String activeDate) {
		ActiveDate = activeDate;
	}

	/**
	 * IsRead is an int rather than a boolean, so any value given to the setter is stored
	 * unchanged.
	 */
	public int getIsRead() {
		return IsRead;
	}

	public void setIsRead(int isRead) {
		IsRead = isRead;
	}

	public int getNotificationId() {
		return NotificationId;
	}

	public void setNotificationId(int notificationId) {
		NotificationId = notificationId;
	}
}
