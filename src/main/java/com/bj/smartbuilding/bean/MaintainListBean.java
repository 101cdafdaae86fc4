/*
 * Holds one maintenance line item with a note, a count, a price, a project_price and a
 * subclass_name. Only getters and setters exist.
 */
package com.bj.smartbuilding.bean;

public class MaintainListBean {

    private String note;
    private int num;
    private double price;
    /**
     * Stored independently; nothing here computes it from num and price. With num 2 and price 10.0
     * it still holds whatever was set, or 0.0 by default.
     */
    private double project_price;
    private String subclass_name;

    public String getNote() {
        return note;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public double getProject_price() {
        return project_price;
    }

    public String getSubclass_name() {
        return subclass_name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProject_price(double project_price) {
        this.project_price = project_price;
    }

    public void setSubclass_name(String subclass_name) {
        this.subclass_name = subclass_name;
    }
}
