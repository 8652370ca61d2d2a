/*
 * Pairs a count with a list of SIM status entries; the count is stored on its own and never
 * derived from or checked against the list size.
 */
package com.jalrolix.vtrackingv2.model.vos.RequestToUnblock;

import java.util.ArrayList;

public class ListSimStatus {

    private int Count;
    private ArrayList<LstSimStatus> LstSimStatus;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    /**
     * When no list is set, returns a new empty list that is not stored, so items added to it are
     * lost.
     */
    public ArrayList<com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.LstSimStatus> getLstSimStatus() {
        if (LstSimStatus == null)
            return new ArrayList<>();
        return LstSimStatus;
    }

    public void setLstSimStatus(ArrayList<com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.LstSimStatus> lstSimStatus) {
        LstSimStatus = lstSimStatus;
    }
}
