/*
 * Builds a tenant-list request from a token, a name filter, a type and a page. Its fields have no
 * accessors, so outside code can reach them only through reflection.
 */
package com.jalrolix.vtrackingv2.model.vos.Customer;

public class ListCustomerRequest {

    public static final int TYPE_ALL_CUSTOMER = 0;
    public static final int TYPE_BLOCKED_CUSTOMER = 1;
    public static final int TYPE_RUN_OUT_OF_MONEY = 2;

    private String token;
    private String TenantName;
    private int Type;
    private int Page;

    public ListCustomerRequest(String token, String tenantName, int type, int page) {
        this.token = token;
        TenantName = tenantName;
        // The constructor does not check that type is one of the three TYPE_ constants; any int is
        // stored.
        Type = type;
        Page = page;
    }
}
