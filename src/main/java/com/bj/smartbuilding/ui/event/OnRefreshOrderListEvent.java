/*
 * Holds one success flag set by the constructor and read through isSuccess; there is no setter.
 */
package com.bj.smartbuilding.ui.event;

/**
 * 通知刷新订单列表
 */
public class OnRefreshOrderListEvent{
    public boolean isSuccess;

    public OnRefreshOrderListEvent(boolean isSuccess) {
        this.isSuccess=isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

}
