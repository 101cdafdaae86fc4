/*
 * Carries an int refresh value and an int fromType as one message.
 */
package com.bj.smartbuilding.bean;

public class RefreshOrderManagerEventBus {
    private int refresh;
    private int fromType;

    /**
     * Both arguments are ints, so swapping them still compiles. Callers must pass refresh first
     * and fromType second.
     */
    public RefreshOrderManagerEventBus(int refresh, int fromType) {
        this.refresh = refresh;
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public int getRefresh() {
        return refresh;
    }


    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }
}
