/*
 * Bundles a register number, SIM string and token. The constructor sets all three at once, and the
 * setters can replace any of them later.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

public class RegNumberConnectionRequest {
    private String RegisterNo, Sim, token;

    /**
     * There is no no-argument constructor, so callers must pass all three values here. Arguments
     * are stored without checks and may be null.
     */
    public RegNumberConnectionRequest(String registerNo, String sim, String token) {
        RegisterNo = registerNo;
        Sim = sim;
        this.token = token;
    }

    public String getRegisterNo() {
        return RegisterNo;
    }

    public void setRegisterNo(String registerNo) {
        RegisterNo = registerNo;
    }

    public String getSim() {
        return Sim;
    }

    public void setSim(String sim) {
        Sim = sim;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
