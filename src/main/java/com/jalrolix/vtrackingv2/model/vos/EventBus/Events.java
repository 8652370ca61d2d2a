/*
 * Groups small event classes, each a static nested class that carries at most two values. A
 * receiver picks events by their class, so each type acts as a separate channel even where two
 * classes hold the same fields. Every value is set at construction, and some types add setters
 * that let a receiver change the shared instance.
 */
package com.jalrolix.vtrackingv2.model.vos.EventBus;

public class Events {
    /**
     * Carries one boolean fixed at construction; there is no setter, so the value cannot change
     * after the event is created.
     */
    public static class FilterClick {
        private boolean data;

        public FilterClick(boolean data) {
            this.data = data;
        }

        public boolean getData() {
            return this.data;
        }
    }

    /**
     * Stores a position but exposes it through getData, not getPos as the unblock events do.
     */
    public static class FilterSelectedStatus {
        private int pos;

        public FilterSelectedStatus(int pos) {
            this.pos = pos;
        }

        public int getData() {
            return pos;
        }
    }

    /**
     * Has the same shape as FilterClick but is a separate type, so a handler for one never
     * receives the other.
     */
    public static class FilterShow {
        private boolean data;

        public FilterShow(boolean data) {
            this.data = data;
        }

        public boolean getData() {
            return data;
        }
    }

    /**
     * Holds vehicle info as a single String. The setter changes this instance in place, so every
     * holder of the same event object sees the new value.
     */
    public static class updateDataEveryTenSeconds {
        private String vehicleInfor;

        public updateDataEveryTenSeconds(String data) {
            this.vehicleInfor = data;
        }

        public String getVehicleInfor() {
            return vehicleInfor;
        }

        public void setVehicleInfor(String vehicleInf) {
            this.vehicleInfor = vehicleInf;
        }
    }

    /**
     * Carries a count that stays mutable after construction through setCount.
     */
    public static class updateNoti {
        private int count;

        public updateNoti(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Matches updateListAfterUnblockAdmin field for field; because they are distinct types, a
     * handler registered for one does not receive the other.
     */
    public static class updateListAfterUnblock {
        private int pos;

        public updateListAfterUnblock(int pos) {
            this.pos = pos;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }
    }

    /**
     * Pairs a count with a flag. The boolean accessors are named isVehicle and setVehicle,
     * following the bean naming for a boolean property called vehicle.
     */
    public static class updateCountAdmin {
        private int count;
        private boolean isVehicle;

        public updateCountAdmin(int count, boolean isVehicle) {
            this.count = count;
            this.isVehicle = isVehicle;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isVehicle() {
            return isVehicle;
        }

        public void setVehicle(boolean vehicle) {
            isVehicle = vehicle;
        }
    }

    /**
     * Carries an int type and a search text, and both can be replaced after construction.
     */
    public static class SeachListVehicleBlocked {
        private int type;
        private String text;

        public SeachListVehicleBlocked(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class updateListAfterUnblockAdmin {
        private int pos;

        public updateListAfterUnblockAdmin(int pos) {
            this.pos = pos;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }
    }

    public static class InternetLost {
        private boolean data;

        public InternetLost(boolean data) {
            this.data = data;
        }
    }

    /**
     * getUpdateHistory returns the flag passed to the constructor; there is no setter.
     */
    public static class UpdateHistory {
        private boolean isUpdate;

        public UpdateHistory(boolean updateHistory) {
            this.isUpdate = updateHistory;
        }

        public boolean getUpdateHistory() {
            return isUpdate;
        }
    }

    /**
     * Carries one reset flag, readable through getResetApp and fixed at construction.
     */
    public static class ResetApp {
        private boolean isReset;

        public ResetApp(boolean reset) {
            this.isReset = reset;
        }

        public boolean getResetApp() {
            return isReset;
        }
    }

    /**
     * This class and the four empty classes after it carry no data; their type alone is the signal
     * a receiver acts on.
     */
    public static class RefreshDataPlayVideo {
    }

    public static class UpdateData {
    }

    public static class UpdateSearchCar {
    }

    public static class RefreshDashboard {
    }

    public static class RefreshPayment {
    }

}
