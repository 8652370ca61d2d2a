package com.jalrolix.vtrackingv2.model.vos.GetDashboardInfo;

/**
 * One entry of ListInfo. Read by position: 0 blocked, 1 out of money, 2 signal lost.
 */
public class DashboardItem {

    private int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
