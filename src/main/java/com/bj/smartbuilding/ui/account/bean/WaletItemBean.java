/*
 * Describes one item as itemNames, a moneyBanlance held as a String, and an int itemResource. The
 * balance must be parsed before any arithmetic, and itemResource reads 0 until set.
 */
package com.bj.smartbuilding.ui.account.bean;

public class WaletItemBean {
    public String itemNames;
    public String moneyBanlance;
    public int itemResource;

    public String getItemNames() {
        return itemNames;
    }

    public int getItemResource() {
        return itemResource;
    }

    public String getMoneyBanlance() {
        return moneyBanlance;
    }

    public void setItemNames(String itemNames) {
        this.itemNames = itemNames;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setMoneyBanlance(String moneyBanlance) {
        this.moneyBanlance = moneyBanlance;
    }
}
