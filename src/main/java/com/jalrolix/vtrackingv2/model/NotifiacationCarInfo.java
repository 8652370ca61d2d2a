package com.jalrolix.vtrackingv2.model;

import java.util.Comparator;

/**
 * One line of the vehicle summary notification: a status label and how many vehicles have it.
 * Used as its own comparator, it orders lines by count, largest first, so "All" (every vehicle)
 * leads; lines with equal counts keep their order.
 */
public class NotifiacationCarInfo implements Comparator<NotifiacationCarInfo> {
    private String status;
    private int amount;

    public NotifiacationCarInfo() {
    }

    public NotifiacationCarInfo(String status, int amount) {
        this.status = status;
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public int compare(NotifiacationCarInfo o1, NotifiacationCarInfo o2) {
        return Integer.compare(o2.getAmount(), o1.getAmount());
    }
}
