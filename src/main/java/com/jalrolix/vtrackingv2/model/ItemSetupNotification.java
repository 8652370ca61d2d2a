/*
 * Holds one scheduled notification: hour and minute strings, days, contents, an on/off flag, an
 * id, listCarStatus, sumDay, listDayNum and userName. It can travel between Android components as
 * a Parcel. The constructors fill different subsets of fields, and the rest keep their field
 * defaults. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.jalrolix.vtrackingv2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemSetupNotification implements Parcelable {
    /**
     * All five start as null unless a constructor or setter assigns them. userName is set by no
     * constructor except the Parcel one.
     */
    private String timeHour, timeMin, days, contents, userName;

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getSumDay() {
        return sumDay;
    }

    public void setSumDay(int sumDay) {
        this.sumDay = sumDay;
    }

    public String getListDayNum() {
        return listDayNum;
    }

    public void setListDayNum(String listDayNum) {
        this.listDayNum = listDayNum;
    }

    private int sumDay;
    private int id;


    /**
     * blOnOff defaults to true, and the two list strings default to empty. A parcel that carried
     * null for them restores null rather than "".
     */
    private Boolean  blOnOff = true;
    private String  listCarStatus = "";
    private String  listDayNum = "";

    public Boolean getBlOnOff() {
        return blOnOff;
    }

    public String getListCarStatus() {
        return listCarStatus;
    }

    public void setListCarStatus(String listCarStatus) {
        this.listCarStatus = listCarStatus;
    }

    public void setBlOnOff(Boolean blOnOff) {
        this.blOnOff = blOnOff;
    }

    public String getTimeHour() {
        return timeHour;
    }

    public void setTimeHour(String timeHour) {
        this.timeHour = timeHour;
    }

    public String getTimeMin() {
        return timeMin;
    }

    public void setTimeMin(String timeMin) {
        this.timeMin = timeMin;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves every string field null except listCarStatus and listDayNum, which stay "". blOnOff
     * stays true, and id and sumDay stay 0.
     */
    public ItemSetupNotification() {
    }

    /**
     * Must follow writeToParcel's order: four strings, the flag byte, id, listCarStatus, sumDay,
     * userName, then listDayNum.
     */
    protected ItemSetupNotification(Parcel in) {
        timeHour = in.readString();
        timeMin = in.readString();
        days = in.readString();
        contents = in.readString();
        byte tmpBlOnOff = in.readByte();
        // Tri-state decode: 0 gives null, 1 gives true, and any other value gives false.
        blOnOff = tmpBlOnOff == 0 ? null : tmpBlOnOff == 1;
        id = in.readInt();
        listCarStatus = in.readString();
        sumDay = in.readInt();
        userName = in.readString();
        listDayNum = in.readString();
    }

    /**
     * The framework finds this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<ItemSetupNotification> CREATOR = new Creator<ItemSetupNotification>() {
        @Override
        public ItemSetupNotification createFromParcel(Parcel in) {
            return new ItemSetupNotification(in);
        }

        @Override
        public ItemSetupNotification[] newArray(int size) {
            return new ItemSetupNotification[size];
        }
    };

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * Sets only the four core strings. blOnOff stays true, id and sumDay stay 0, and the lists
     * stay "".
     */
    public ItemSetupNotification(String timeHour, String timeMin, String days, String contents) {
        this.timeHour = timeHour;
        this.timeMin = timeMin;
        this.days = days;
        this.contents = contents;
    }

    /**
     * Sets every field except userName, which stays null until setUserName is called.
     */
    public ItemSetupNotification(String timeHour, String timeMin, String days, String contents, Boolean blOnOff, int id, String  listCarStatus, int sumDay, String listDayNum) {
        this.timeHour = timeHour;
        this.timeMin = timeMin;
        this.days = days;
        this.contents = contents;
        this.blOnOff = blOnOff;
        this.id = id;
        this.listCarStatus = listCarStatus;
        this.sumDay = sumDay;
        this.listDayNum = listDayNum;
    }

    public String getContents() {
        return contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Defines the parcel layout that the Parcel constructor reads back field by field.
        dest.writeString(timeHour);
        dest.writeString(timeMin);
        dest.writeString(days);
        dest.writeString(contents);
        // Nullable boolean: 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (blOnOff == null ? 0 : blOnOff ? 1 : 2));
        dest.writeInt(id);
        dest.writeString(listCarStatus);
        dest.writeInt(sumDay);
        // userName is written after sumDay rather than with the other strings. The reader mirrors
        // this, so any reordering must change both sides.
        dest.writeString(userName);
        dest.writeString(listDayNum);
    }
}
