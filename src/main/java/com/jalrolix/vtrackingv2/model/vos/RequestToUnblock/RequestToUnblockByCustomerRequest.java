/*
 * Carries a token, group id and page number, set once through the constructor; the class declares
 * no getters or setters.
 */
package com.jalrolix.vtrackingv2.model.vos.RequestToUnblock;

public class RequestToUnblockByCustomerRequest {

    private String token;
    private String GroupId;
    private int Page;

    public RequestToUnblockByCustomerRequest(String token, String groupId, int page) {
        this.token = token;
        GroupId = groupId;
        Page = page;
    }
}
