package com.jalrolix.vtrackingv2.model.vos.AdminSupport;

/**
 * Request body only: the users whose username matches, one page at a time.
 */
public class GetListCustomersRequest {

    private String token;
    private String Username;
    private int Page;

    public GetListCustomersRequest(String token, String username, int page) {
        this.token = token;
        Username = username;
        Page = page;
    }
}
