/*
 * Request body with a group name and a token; only the constructor sets them, and it takes the
 * token first.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

public class GetGroupNameRequest {

    private String GroupName;
    private String token;

    public GetGroupNameRequest(String token, String groupName) {
        this.token = token;
        GroupName = groupName;
    }
}
