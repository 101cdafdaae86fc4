/*
 * The tab id is set once at construction and only read back through getTabId(), since the class
 * has no setter.
 */
package com.bj.smartbuilding.ui.event;

/**
 * Asks the "my neighbourhood" screen to reload; carries the tab that changed.
 */
public class OnRefreshMyNeighbourHoodInfoEvent {
    private int tabId;

    public OnRefreshMyNeighbourHoodInfoEvent(int tabId) {
        this.tabId = tabId;
    }

    public int getTabId() {
        return tabId;
    }
}
