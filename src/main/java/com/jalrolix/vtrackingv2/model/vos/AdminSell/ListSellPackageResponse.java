/*
 * Carries an ArrayList of SellPackage entries on top of BaseResponse. setLstPackage keeps the
 * caller's list reference, so later changes to that list show through.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

import java.util.ArrayList;

public class ListSellPackageResponse extends BaseResponse {
    private ArrayList<SellPackage> LstPackage;

    public ArrayList<SellPackage> getLstPackage() {
        return LstPackage;
    }

    public void setLstPackage(ArrayList<SellPackage> lstPackage) {
        LstPackage = lstPackage;
    }
}
