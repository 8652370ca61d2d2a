/*
 * Carries the values for updating a customer: user name, phone, email, password and token. All
 * five are set together by the constructor and can be replaced one at a time through setters.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSupport;

public class UpdateCustomerRequest {
    private String Username;
    private String Phone;
    private String Email;
    private String Password;
    private String token;

    /**
     * Arguments map one to one onto fields in parameter order. Phone and email are both Strings,
     * so swapping them at a call site still compiles.
     */
    public UpdateCustomerRequest(String username, String phone, String email, String password, String token) {
        Username = username;
        Phone = phone;
        Email = email;
        Password = password;
        this.token = token;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    /**
     * The accessor pair is named UserPhone while the field is Phone. Anything that derives names
     * from getters sees a different name than the stored field.
     */
    public String getUserPhone() {
        return Phone;
    }

    public void setUserPhone(String phone) {
        Phone = phone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
