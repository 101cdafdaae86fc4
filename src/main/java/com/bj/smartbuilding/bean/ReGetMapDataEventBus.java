/*
 * Carries an int refresh value and an optional list of string-keyed maps as one message object.
 */
package com.bj.smartbuilding.bean;

import java.util.List;
import java.util.Map;

public class ReGetMapDataEventBus {
    private int refresh;
    private List<Map<String, Object>> list;

    /**
     * This constructor leaves list null, so receivers must check getList before iterating.
     */
    public ReGetMapDataEventBus(int refresh) {
        this.refresh = refresh;
    }

    /**
     * Stores the list reference as passed, without copying it.
     */
    public ReGetMapDataEventBus(int refresh, List<Map<String, Object>> list) {
        this.refresh = refresh;
        this.list = list;
    }

    public List<Map<String, Object>> getList() {
        return list;
    }

    public int getRefresh() {
        return refresh;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }
}
