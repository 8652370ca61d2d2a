/*
 * Pairs a count with a list of CustomerItem rows. Count is never derived from the list, so the two
 * can disagree.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSupport;

import java.util.ArrayList;

public class ListCustomers {
    private int Count;
    private ArrayList<CustomerItem> LstUsers;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public ArrayList<CustomerItem> getLstUsers() {
        return LstUsers;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getLstUsers.
     */
    public void setLstUsers(ArrayList<CustomerItem> lstUsers) {
        LstUsers = lstUsers;
    }
}
