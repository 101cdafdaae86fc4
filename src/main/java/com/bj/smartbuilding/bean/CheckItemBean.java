/*
 * Fixed after construction: both values are set in the constructor and there are no setters, so a
 * changed title needs a new instance.
 */
package com.bj.smartbuilding.bean;

/**
 * A tab or option: numeric id plus display title.
 */
public class CheckItemBean {
    private int id;
    private String title;

    public CheckItemBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
