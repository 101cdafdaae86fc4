/*
 * Fixed after construction. The icon is an Android drawable resource id, which
 * VisitorMoreServiceGridViewAdapter passes to setImageResource.
 */
package com.bj.smartbuilding.bean;

/**
 * An entry of the "more services" grid: icon resource and name.
 */
public class MoreServiceGridViewBean {
    private int icon;
    private String name;

    public MoreServiceGridViewBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
