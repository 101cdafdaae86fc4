/*
 * Carries an int refresh value and a name string. Both are fixed at construction and can be
 * changed later through the setters.
 */
package com.bj.smartbuilding.bean;

public class RefreshMyIdentifyEventBus {
    private int refresh;
    private String name;

    public RefreshMyIdentifyEventBus(int refresh, String name) {
        this.refresh = refresh;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getRefresh() {
        return refresh;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }
}
