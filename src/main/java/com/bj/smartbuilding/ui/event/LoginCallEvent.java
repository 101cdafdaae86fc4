/*
 * Pairs a login-info object with a flag telling whether a call token is present. Both come from
 * the constructor and can be replaced through setters. Nothing checks that the flag agrees with
 * the login info.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.ui.account.bean.LoginInfo;

public class LoginCallEvent {
    public LoginInfo mLoginInfo;
    public boolean isHasLoginCallToken;

    public LoginCallEvent(boolean isHasLoginCallToken, LoginInfo loginInfo) {
        this.isHasLoginCallToken = isHasLoginCallToken;
        this.mLoginInfo = loginInfo;
    }

    public LoginInfo getLoginInfo() {
        return mLoginInfo;
    }

    public boolean isHasLoginCallToken() {
        return isHasLoginCallToken;
    }

    public void setHasLoginCallToken(boolean hasLoginCallToken) {
        isHasLoginCallToken = hasLoginCallToken;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        mLoginInfo = loginInfo;
    }
}
