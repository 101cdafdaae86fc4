/*
 * Pairs a pwdValue with a pwdName, both Strings; there are no constructor arguments, so each field
 * stays null until its setter runs.
 */
package com.bj.smartbuilding.ui.account.bean;

public class VisitorPwdBean {
    public String pwdValue;
    public String pwdName;

    public String getPwdName() {
        return pwdName;
    }

    public String getPwdValue() {
        return pwdValue;
    }

    public void setPwdName(String pwdName) {
        this.pwdName = pwdName;
    }

    public void setPwdValue(String pwdValue) {
        this.pwdValue = pwdValue;
    }
}
