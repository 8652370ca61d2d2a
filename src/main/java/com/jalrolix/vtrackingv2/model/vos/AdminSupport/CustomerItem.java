/*
 * Holds one customer row's user name, phone, email and group name as plain Strings. Each setter
 * stores its argument as given, so null or empty values pass through unchanged and nothing is
 * checked.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSupport;

public class CustomerItem {
    /**
     * The field names start with a capital letter. Any tool that matches keys to field names by
     * reflection sees these exact spellings, not the getter names.
     */
    private String UserName;
    private String UserPhone;
    private String Email;
    private String GroupName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }
}
