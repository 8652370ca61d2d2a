/*
 * Extends BaseResponse with a list of DashboardItem entries and an int Total. Neither setter looks
 * at the other value, so Total is kept as given rather than counted from ListInfo.
 */
package com.jalrolix.vtrackingv2.model.vos.GetDashboardInfo;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

import java.util.ArrayList;

public class DashboardResponse extends BaseResponse {
    private ArrayList<DashboardItem> ListInfo;
    /**
     * Primitive int, so it reads as 0 until setTotal is called.
     */
    private int Total;

    public ArrayList<DashboardItem> getListInfo() {
        return ListInfo;
    }

    public void setListInfo(ArrayList<DashboardItem> listInfo) {
        ListInfo = listInfo;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        this.Total = total;
    }
}
