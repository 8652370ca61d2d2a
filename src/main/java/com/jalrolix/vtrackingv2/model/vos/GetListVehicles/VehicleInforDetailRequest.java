/*
 * Holds a token, a register number and an int Type, all set once by the constructor; the class has
 * no accessors, so nothing in it changes them afterwards.
 */
package com.jalrolix.vtrackingv2.model.vos.GetListVehicles;

public class VehicleInforDetailRequest {
    private String token, RegisterNo;
    private int Type;

    public VehicleInforDetailRequest(String token, String RegisterNo, int Type) {
        this.token = token;
        this.RegisterNo = RegisterNo;
        this.Type = Type;
    }
}
