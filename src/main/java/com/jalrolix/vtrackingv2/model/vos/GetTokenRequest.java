/*
 * Wraps one token string set at construction, with no getter or setter.
 */
package com.jalrolix.vtrackingv2.model.vos;

public class GetTokenRequest {

    private String token;

    public GetTokenRequest(String token) {
        this.token = token;
    }

}
