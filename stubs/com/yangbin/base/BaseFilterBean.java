// Stand-in for yangbin FilterTabView (com.yangbin lib_filtertab, JitPack only): the item a filter tab lists.
package com.yangbin.base;

import java.util.List;

/**
 * One choice of a filter tab, or a group of choices (then getChildList holds them). Selection status 1 means
 * chosen, 0 not.
 */
public abstract class BaseFilterBean<T> {

    public abstract int getId();

    public abstract String getItemName();

    public abstract int getSelecteStatus();

    public abstract void setSelecteStatus(int status);

    /** The choices under this item; null for a plain choice. */
    public List<T> getChildList() {
        return null;
    }
}
