/*
 * Carries an int code fixed at construction; this class gives the value no meaning of its own.
 */
package com.bj.smartbuilding.bean;

/**
 * Event carrying a refresh code.
 */
public class RefreshMyRepairRecorderEventBus {
    private int refresh;

    public RefreshMyRepairRecorderEventBus(int refresh) {
        this.refresh = refresh;
    }

    public int getRefresh() {
        return refresh;
    }
}
