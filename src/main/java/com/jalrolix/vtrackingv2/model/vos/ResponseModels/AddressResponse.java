package com.jalrolix.vtrackingv2.model.vos.ResponseModels;

/**
 * Address of a point; null when the key is missing.
 */
public class AddressResponse {

    private String Address;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }
}
