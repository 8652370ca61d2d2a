/*
 * Response holder that adds a list of PaymentPackage entries to BaseResponse.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

import java.util.ArrayList;

public class ListPackageNewResponse extends BaseResponse{
    /**
     * Starts as an empty list, but the getter does not restore it, so a null passed to the setter
     * comes back as null.
     */
    private ArrayList<PaymentPackage> ListOfPackageNew = new ArrayList<>();

    public ArrayList<PaymentPackage> getListOfPackageNew() {
        return ListOfPackageNew;
    }

    public void setListOfPackageNew(ArrayList<PaymentPackage> listOfPackageNew) {
        ListOfPackageNew = listOfPackageNew;
    }
}
