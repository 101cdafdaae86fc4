/*
 * Adapts one filter group from a reply to the BaseFilterBean shape that a filter widget reads.
 * getId, getItemName and getChildList map onto sortkey, sortname and sortdata.
 */
package com.bj.smartbuilding.bean;

import com.yangbin.base.BaseFilterBean;

import java.util.List;

/**
 * A group of the "more" filter tab: its key, title, options and whether several options may be
 * picked (isCan 1) or only one (isCan 0).
 */
public class FilterMulSelectEntity extends BaseFilterBean {
    public String sortkey;
    public String sortname;
    public int isCan;
    /**
     * Stored only here; the widget reads and writes this group's selection state through the
     * overridden accessors.
     */
    public int selecteStatus;
    public List<FilterSelectedEntity> sortdata;

    @Override
    public int getId() {
        // sortkey must hold a decimal integer such as "3"; a null value or text like "a" makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(sortkey);
    }

    @Override
    public String getItemName() {
        return sortname;
    }

    @Override
    public int getSelecteStatus() {
        return selecteStatus;
    }

    @Override
    public void setSelecteStatus(int selecteStatus) {
        this.selecteStatus = selecteStatus;
    }

    public void setSortkey(String sortkey) {
        this.sortkey = sortkey;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public void setIsCan(int isCan) {
        this.isCan = isCan;
    }

    @Override
    public List<FilterSelectedEntity> getChildList() {
        return sortdata;
    }

    public void setSortdata(List<FilterSelectedEntity> sortdata) {
        this.sortdata = sortdata;
    }
}
