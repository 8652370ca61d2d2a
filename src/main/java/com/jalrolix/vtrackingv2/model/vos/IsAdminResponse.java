/*
 * Mutable holder for an error code and three integer role flags. Each starts at 0 and changes only
 * through its setter, which stores any int unchecked.
 */
package com.jalrolix.vtrackingv2.model.vos;

public class IsAdminResponse {

    private int    errorCode;
    private int    IsAdmin;
    private int    IsManagement;
    private int    IsSupper;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(int IsAdmin) {
        this.IsAdmin = IsAdmin;
    }

    public int getIsManagement() {
        return IsManagement;
    }

    public void setIsManagement(int IsManagement) {
        this.IsManagement = IsManagement;
    }

    public int getIsSupper() {
        return IsSupper;
    }

    public void setIsSupper(int IsSupper) {
        this.IsSupper = IsSupper;
    }

}
