/*
 * A mutable pair with a no-argument constructor. type and name are set separately through setters,
 * and type reads 0 until it is set.
 */
package com.bj.smartbuilding.bean;

/**
 * A visit purpose offered in the visitor pass form: type code and label.
 */
public class VisitorPurposeBean {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
