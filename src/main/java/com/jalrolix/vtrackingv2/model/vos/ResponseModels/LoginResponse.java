package com.jalrolix.vtrackingv2.model.vos.ResponseModels;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;
import com.jalrolix.vtrackingv2.model.vos.UserInfo;

/**
 * ResultCode 1 means the credentials were accepted; Token and UserInfo are then filled. An
 * inherited error code of 216 flags a weak password, and IsFirstLogin asks for a password change.
 */
public class LoginResponse extends BaseResponse {

    private int ResultCode;
    private String Token;
    private UserInfo UserInfo;
    private boolean IsFirstLogin;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public com.jalrolix.vtrackingv2.model.vos.UserInfo getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(com.jalrolix.vtrackingv2.model.vos.UserInfo userInfo) {
        UserInfo = userInfo;
    }

    public boolean isFirstLogin() {
        return IsFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        IsFirstLogin = firstLogin;
    }
}
