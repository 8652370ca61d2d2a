/*
 * Holds the same values as VehicleInforDetailRequest plus an int Page, all set once by the
 * constructor; the class has no accessors, so nothing in it changes them afterwards.
 */
package com.jalrolix.vtrackingv2.model.vos.GetListVehicles;

public class VehicleInforRequest {
    private String token, RegisterNo;
    private int Type, Page;

    public VehicleInforRequest(String token, String RegisterNo, int Type, int Page) {
        this.token = token;
        this.RegisterNo = RegisterNo;
        this.Type = Type;
        this.Page = Page;
    }
}
