/*
 * Holds one row of a notification-setup dialog: several int values, a car status, a day number
 * string and two nullable Boolean flags. It can be passed between Android components through a
 * Parcel. Each of the three public constructors fills a different subset of fields, and the others
 * keep their defaults: 0, null, and true for blcheck. writeToParcel and the Parcel constructor
 * share one fixed field order, so a change to one must be mirrored in the other.
 */
package com.jalrolix.vtrackingv2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemDialogSetupNotification implements Parcelable {

    private int ivSetupNotificationDialog;
    private int textItemDialog;
    private int idContent;
    private int carStatus;
    private String dayOfWeekNum;
    private int idDay;

    public int getIdDay() {
        return idDay;
    }

    public void setIdDay(int idDay) {
        this.idDay = idDay;
    }

    public int getIdContent() {
        return idContent;
    }

    public void setIdContent(int idContent) {
        this.idContent = idContent;
    }

    public int getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    private int ivCheck;
    /**
     * blcheck starts as true, so the five-argument constructor leaves it true. type starts as null
     * until a constructor or setter assigns it.
     */
    private Boolean blcheck = true , type;

    public Boolean getBlcheck() {
        return blcheck;
    }

    public void setBlcheck(Boolean blcheck) {
        this.blcheck = blcheck;
    }

    public Boolean getType() {
        return type;
    }

    public void setType(Boolean type) {
        this.type = type;
    }

    public int getTextItemDialog() {
        return textItemDialog;
    }

    public void setTextItemDialog(int textItemDialog) {
        this.textItemDialog = textItemDialog;
    }

    public int getIvSetupNotificationDialog() {
        return ivSetupNotificationDialog;
    }

    public void setIvSetupNotificationDialog(int ivSetupNotificationDialog) {
        this.ivSetupNotificationDialog = ivSetupNotificationDialog;
    }

    public int getIvCheck() {
        return ivCheck;
    }

    public void setIvCheck(int ivCheck) {
        this.ivCheck = ivCheck;
    }


    /**
     * Sets no idContent, idDay or dayOfWeekNum, so they stay 0, 0 and null. blcheck keeps its
     * initial true.
     */
    public ItemDialogSetupNotification(int ivSetupNotificationDialog, int textItemDialog, int carStatus, int ivCheck, Boolean type) {
        this.ivSetupNotificationDialog = ivSetupNotificationDialog;
        this.textItemDialog = textItemDialog;
        this.ivCheck = ivCheck;
        this.type = type;
        this.carStatus = carStatus;
    }

    /**
     * Same as the five-argument form but also sets blcheck explicitly. idContent, idDay and
     * dayOfWeekNum still keep their defaults.
     */
    public ItemDialogSetupNotification(int ivSetupNotificationDialog, int textItemDialog, int carStatus, int ivCheck, Boolean type, Boolean blcheck) {
        this.ivSetupNotificationDialog = ivSetupNotificationDialog;
        this.textItemDialog = textItemDialog;
        this.carStatus = carStatus;
        this.ivCheck = ivCheck;
        this.type = type;
        this.blcheck = blcheck;
    }


    /**
     * Reads in exactly the order writeToParcel writes. Swapping two readInt calls would not fail;
     * it would silently put each value into the other field.
     */
    protected ItemDialogSetupNotification(Parcel in) {
        ivSetupNotificationDialog = in.readInt();
        idDay = in.readInt();
        idContent = in.readInt();
        textItemDialog = in.readInt();
        carStatus = in.readInt();
        dayOfWeekNum = in.readString();
        ivCheck = in.readInt();
        byte tmpType = in.readByte();
        // Decodes the tri-state byte. 0 gives null, 1 gives true, and any other value, normally 2,
        // gives false.
        type = tmpType == 0 ? null : tmpType == 1;
        byte tmpBlcheck = in.readByte();
        blcheck = tmpBlcheck == 0 ? null : tmpBlcheck == 1;
    }

    /**
     * Android looks up a static field named CREATOR to rebuild this type from a Parcel, including
     * arrays of it.
     */
    public static final Creator<ItemDialogSetupNotification> CREATOR = new Creator<ItemDialogSetupNotification>() {
        @Override
        public ItemDialogSetupNotification createFromParcel(Parcel in) {
            return new ItemDialogSetupNotification(in);
        }

        @Override
        public ItemDialogSetupNotification[] newArray(int size) {
            return new ItemDialogSetupNotification[size];
        }
    };

    public String getDayOfWeekNum() {
        return dayOfWeekNum;
    }

    /**
     * Day-row form: it fills the day fields and leaves ivSetupNotificationDialog, idContent and
     * carStatus at 0.
     */
    public ItemDialogSetupNotification(int textItemDialog, String dayOfWeekNum, int ivCheck, Boolean type, int idDay, Boolean blcheck) {
        this.textItemDialog = textItemDialog;
        this.dayOfWeekNum = dayOfWeekNum;
        this.ivCheck = ivCheck;
        this.type = type;
        this.blcheck = blcheck;
        this.idDay = idDay;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire layout: six ints and one string, then two flag bytes. The
        // Parcel constructor must read it back in this same order.
        dest.writeInt(ivSetupNotificationDialog);
        dest.writeInt(idDay);
        dest.writeInt(idContent);
        dest.writeInt(textItemDialog);
        dest.writeInt(carStatus);
        dest.writeString(dayOfWeekNum);
        dest.writeInt(ivCheck);
        // Nullable booleans: 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (type == null ? 0 : type ? 1 : 2));
        // Example: blcheck false is written as 2, and on reading 2 is not 0 and not 1, so it
        // decodes back to false.
        dest.writeByte((byte) (blcheck == null ? 0 : blcheck ? 1 : 2));
    }
}
