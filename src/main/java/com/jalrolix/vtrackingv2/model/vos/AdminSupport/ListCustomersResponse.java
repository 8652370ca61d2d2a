/*
 * Extends BaseResponse with one ListCustomers payload. getListUsers returns null until
 * setListUsers has stored a value.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSupport;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class ListCustomersResponse extends BaseResponse {
    private ListCustomers ListUsers;

    public ListCustomers getListUsers() {
        return ListUsers;
    }

    public void setListUsers(ListCustomers listUsers) {
        ListUsers = listUsers;
    }
}
