/*
 * A filter option for BaseFilterBean that keeps its id, display name and selection status in id,
 * name and selected. The base's item name is served from name.
 */
package com.bj.smartbuilding.bean;

import com.yangbin.base.BaseFilterBean;

public class FilterSelectedEntity extends BaseFilterBean{
    public int id;
    public String name;
    public int selected;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelected() {
        return selected;
    }

    @Override
    public int getSelecteStatus() {
        return selected;
    }

    @Override
    public void setSelecteStatus(int selected) {
        this.selected= selected;
    }

    /**
     * Returns the same field as getName. For selection, the only setter is setSelecteStatus; there
     * is no setSelected.
     */
    @Override
    public String getItemName() {
        return name;
    }
}
