/*
 * Request payload carrying a token and an AmCode, both fixed by the constructor, with no
 * accessors.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

public class CheckAmCodeRequest {
    private String token;
    private String AmCode;

    public CheckAmCodeRequest(String token, String amCode) {
        this.token = token;
        AmCode = amCode;
    }
}
