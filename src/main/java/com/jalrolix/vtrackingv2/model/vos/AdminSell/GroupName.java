/*
 * Plain record of a group: an integer id, a package id, a name and a phone, each with a getter and
 * setter.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

public class GroupName {

    /**
     * The int fields read 0 when never set, while the two strings read null.
     */
    private int GroupID;
    private String GroupName;
    private int PackageId;
    private String Phone;

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public int getPackageId() {
        return PackageId;
    }

    public void setPackageId(int packageId) {
        PackageId = packageId;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
