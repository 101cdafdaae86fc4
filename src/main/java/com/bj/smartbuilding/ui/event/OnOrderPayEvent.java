/*
 * Holds a single success flag. There is no setter, only the constructor and isSuccess.
 */
package com.bj.smartbuilding.ui.event;

/**
 * 收银台支付结果事件
 */
public class OnOrderPayEvent{
    public boolean isSuccess;

    public OnOrderPayEvent(boolean isSuccess) {
        this.isSuccess=isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

}
