/*
 * Carries a single boolean saying whether a call token is present. The constructor sets it, and
 * setHasLoginCallToken can overwrite it.
 */
package com.bj.smartbuilding.ui.event;

// <summary>
// PROJECT：SmartBulding
// CLASS：LoginVideoEvent
// DESCRIPTION：视频 登录结果
// </summary>
public class LoginVideoEvent {
    public boolean isHasLoginCallToken;

    public LoginVideoEvent(boolean hasLoginCallToken) {
        isHasLoginCallToken = hasLoginCallToken;
    }

    public boolean isHasLoginCallToken() {
        return isHasLoginCallToken;
    }

    public void setHasLoginCallToken(boolean hasLoginCallToken) {
        isHasLoginCallToken = hasLoginCallToken;
    }
}
