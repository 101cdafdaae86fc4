/*
 * Carries an int refresh value and a name string. Both are set at construction and can be replaced
 * through the setters.
 */
package com.bj.smartbuilding.bean;

public class RefreshMySelectBlockIdEventBus {
    private int refresh;
    private String name;

    public RefreshMySelectBlockIdEventBus(int refresh, String name) {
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
