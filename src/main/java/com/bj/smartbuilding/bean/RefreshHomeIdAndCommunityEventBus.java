/*
 * Carries an int code fixed at construction; this class gives the value no meaning of its own.
 */
package com.bj.smartbuilding.bean;

/**
 * Event carrying a refresh code.
 */
public class RefreshHomeIdAndCommunityEventBus {
    private int refresh;

    public RefreshHomeIdAndCommunityEventBus(int refresh) {
        this.refresh = refresh;
    }

    public int getRefresh() {
        return refresh;
    }
}
