/*
 * Request payload holding a token and an int type, both set only by the constructor.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

public class GetPackageRequest {
    private String token;
    private int type;

    public GetPackageRequest(String token, int type) {
        this.token = token;
        this.type = type;
    }
}
