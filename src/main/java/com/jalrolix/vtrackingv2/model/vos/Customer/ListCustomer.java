/*
 * Pairs a count with a list of Customer entries. Count and LstTenant are set independently, and
 * the list reference is kept as passed.
 */
package com.jalrolix.vtrackingv2.model.vos.Customer;

import java.util.ArrayList;

public class ListCustomer {
    private int Count;
    private ArrayList<Customer> LstTenant;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public ArrayList<Customer> getLstTenant() {
        return LstTenant;
    }

    public void setLstTenant(ArrayList<Customer> lstTenant) {
        LstTenant = lstTenant;
    }
}
