package com.jalrolix.vtrackingv2.model.vos.PackageDetail;

/**
 * Request body only: the current package of one vehicle, whose id travels as a string.
 */
public class PackageDetailRequest {

    private String token;
    private String VehicleID;

    public PackageDetailRequest(String token, String vehicleID) {
        this.token = token;
        VehicleID = vehicleID;
    }
}
