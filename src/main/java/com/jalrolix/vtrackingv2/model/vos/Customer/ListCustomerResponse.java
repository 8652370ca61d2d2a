/*
 * Extends BaseResponse with one ListCustomer payload. The accessors are named LstTenant while the
 * field is ListTenant.
 */
package com.jalrolix.vtrackingv2.model.vos.Customer;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class ListCustomerResponse extends BaseResponse {
    private ListCustomer ListTenant;

    public ListCustomer getLstTenant() {
        return ListTenant;
    }

    public void setLstTenant(ListCustomer listTenant) {
        ListTenant = listTenant;
    }
}
