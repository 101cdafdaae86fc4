/*
 * Holds only the company id, kept as text and read through getId.
 */
package com.bj.smartbuilding.bean;

/**
 * "goToCompany" message from the web page: the company to open.
 */
public class GoToCompanyBean {
    public String id;

    public String getId() {
        return id;
    }
}
