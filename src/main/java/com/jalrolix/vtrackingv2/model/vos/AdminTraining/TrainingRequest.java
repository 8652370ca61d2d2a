/*
 * Bundles a request type, a page number and a token, all set together by the constructor.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminTraining;

public class TrainingRequest {
    private int Type;
    private int Page;
    private String token;

    /**
     * The parameter Page shadows the field of the same name, so this.Page is needed to reach the
     * field. A plain Page = Page would assign the parameter to itself and leave the field at 0.
     */
    public TrainingRequest (int typeRequest, int Page, String token){
        this.Type = typeRequest;
        this.Page = Page;
        this.token = token;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
