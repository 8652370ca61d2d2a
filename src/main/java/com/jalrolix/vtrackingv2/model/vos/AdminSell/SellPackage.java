/*
 * Pairs a package name with its int id. An unset id reads as 0 and an unset name as null.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

public class SellPackage {
    private String Name;
    private int PackageId;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getPackageId() {
        return PackageId;
    }

    public void setPackageId(int packageId) {
        PackageId = packageId;
    }
}
