/*
 * Holds one support contact read from JSON; each field is bound to a capitalised key by
 * @SerializedName, and @Expose only has effect when the Gson instance is built to skip unexposed
 * fields.
 */
package com.jalrolix.vtrackingv2.model.vos.Others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One support contact of an agency. Any field may be null when its key is missing.
 */
public class Contact {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Position")
    @Expose
    private String position;
    @SerializedName("Phone")
    @Expose
    private String phone;
    @SerializedName("Email")
    @Expose
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Phone is a plain string, so a leading zero or plus sign stays exactly as the server sent it.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
