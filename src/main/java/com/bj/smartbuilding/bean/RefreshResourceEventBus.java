/*
 * Carries an int code fixed at construction; this class gives it no meaning.
 */
package com.bj.smartbuilding.bean;

/**
 * Event carrying a refresh code.
 */
public class RefreshResourceEventBus {
    private int refresh;

    public RefreshResourceEventBus(int refresh) {
        this.refresh = refresh;
    }

    public int getRefresh() {
        return refresh;
    }
}
