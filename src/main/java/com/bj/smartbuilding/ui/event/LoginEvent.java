package com.bj.smartbuilding.ui.event;

// <summary>
// PROJECT：SmartBulding
// CLASS：LoginEvent
// DESCRIPTION：登录成功
// </summary>
public class LoginEvent {
    /**
     * Posted with no data when login succeeds.
     */
    public LoginEvent() {
    }
}
