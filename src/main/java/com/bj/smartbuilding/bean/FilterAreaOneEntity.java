/*
 * A filter option that adapts its own fields to BaseFilterBean. The base's id comes from typeId,
 * the item name from itemName, and the selection status from selected. Each value is held in one
 * field and has two names for reading or writing it.
 */
package com.bj.smartbuilding.bean;

import com.yangbin.base.BaseFilterBean;

public class FilterAreaOneEntity extends BaseFilterBean{

    public String itemName;
    public int selected;
    public int typeId;

    /**
     * Returns typeId as the id, so getId and getTypeId always give the same number.
     */
    @Override
    public int getId() {
        return typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    @Override
    public int getSelecteStatus() {
        return selected;
    }

    public int getSelected() {
        return selected;
    }
    /**
     * setSelecteStatus and setSelected both write the same selected field. Either one changes what
     * getSelecteStatus and getSelected return.
     */
    @Override
    public void setSelecteStatus(int selected) {
        this.selected = selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
