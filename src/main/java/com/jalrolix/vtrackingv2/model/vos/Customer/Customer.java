/*
 * Holds a tenant's total and locked counts, group id, name and phone. It is built either empty or
 * with all five values. The name and phone getters turn null into an empty string.
 */
package com.jalrolix.vtrackingv2.model.vos.Customer;

public class Customer {
    private int CountAll;
    /**
     * Nothing here keeps CountLock at or below CountAll; each count is set on its own.
     */
    private int CountLock;
    private int GroupId;
    private String TenantName;
    private String TenantPhone;

    /**
     * Leaves the three ints at 0 and both Strings null, so the fields are filled later through the
     * setters.
     */
    public Customer() {
        super();
    }

    public Customer(int countAll, int countLock, int groupId, String tenantName, String tenantPhone) {
        CountAll = countAll;
        CountLock = countLock;
        GroupId = groupId;
        TenantName = tenantName;
        TenantPhone = tenantPhone;
    }

    public int getCountAll() {
        return CountAll;
    }

    public int getCountLock() {
        return CountLock;
    }

    public int getGroupId() {
        return GroupId;
    }

    /**
     * Returns "" instead of null, so callers can display or call String methods on the name
     * without a null check. An unset name yields "".
     */
    public String getTenantName() {
        if (TenantName == null) return "";
        return TenantName;
    }

    /**
     * Applies the same null-to-empty rule as the name; the setter still stores null as given.
     */
    public String getTenantPhone() {
        if (TenantPhone == null) return "";

        return TenantPhone;
    }

    public void setCountAll(int countAll) {
        CountAll = countAll;
    }

    public void setCountLock(int countLock) {
        CountLock = countLock;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }

    public void setTenantPhone(String tenantPhone) {
        TenantPhone = tenantPhone;
    }
}
