/*
 * Carries a token, registration number and page number, set once through the constructor with no
 * accessors declared.
 */
package com.jalrolix.vtrackingv2.model.vos.RequestToUnblock;

public class RequestToUnblockRequest {

    private String token;
    private String RegisterNo;
    private int Page;

    public RequestToUnblockRequest(String token, String registerNo, int page) {
        this.token = token;
        RegisterNo = registerNo;
        Page = page;
    }
}
