/*
 * Holds one title string, set at construction.
 */
package com.bj.smartbuilding.ui.account.bean;

/**
 * Payload of a section-title row in the home list.
 */
public class ItemTitleBean {
    public String title;

    public ItemTitleBean(String title) {
        this.title = title;
    }
}
