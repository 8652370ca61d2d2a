package com.jalrolix.vtrackingv2.model.vos.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Password recovery by email or by phone: the caller sets one and passes null for the other,
 * which Gson then leaves out of the JSON.
 */
public class RecoveryPasswordRequest {

    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Phone")
    @Expose
    private String phone;

    public RecoveryPasswordRequest(String email, String phone) {
        this.email = email;
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
