/*
 * Request payload holding a token, a registration number and a page number, all set only by the
 * constructor since the class has no accessors.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

public class GetListCarRegisterRequest {
    private String token;
    private String RegisterNo;
    private int Page;

    public GetListCarRegisterRequest(String token, String registerNo, int page) {
        this.token = token;
        RegisterNo = registerNo;
        Page = page;
    }
}
