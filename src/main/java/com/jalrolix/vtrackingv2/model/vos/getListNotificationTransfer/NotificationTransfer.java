/*
 * Plain data holder for one notification entry: the constructor sets title, type and content,
 * while date, read flag and id stay null unless set through their setters.
 */
package com.jalrolix.vtrackingv2.model.vos.getListNotificationTransfer;

public class NotificationTransfer {
    /**
     * Fields carry no SerializedName, so any mapper that matches by field name needs these exact
     * capitalized names.
     */
    private String Title;
    private int Type;
    private String Content;
    private String ActiveDate;
    /**
     * The read flag is kept as text rather than a boolean, so it holds whatever string is stored.
     */
    private String IsRead;
    private String NotificationId;

    /**
     * Type is a primitive int that defaults to 0, but this constructor always assigns it.
     */
    public NotificationTransfer(String title, int type, String content) {
        Title = title;
        Type = type;
        Content = content;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getActiveDate() {
        return ActiveDate;
    }

    public void setActiveDate(String activeDate) {
        ActiveDate = activeDate;
    }

    public String getIsRead() {
        return IsRead;
    }

    public void setIsRead(String isRead) {
        IsRead = isRead;
    }

    public String getNotificationId() {
        return NotificationId;
    }

    public void setNotificationId(String notificationId) {
        NotificationId = notificationId;
    }
}
