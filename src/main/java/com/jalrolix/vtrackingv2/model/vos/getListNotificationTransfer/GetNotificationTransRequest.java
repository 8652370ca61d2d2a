/*
 * Request payload holding just a token, set once by the constructor.
 */
package com.jalrolix.vtrackingv2.model.vos.getListNotificationTransfer;

public class GetNotificationTransRequest {
    String token;

    public GetNotificationTransRequest(String token) {
        this.token = token;
    }
}
