/*
 * Holds the item list and the selected positions that TagFlowLayout reads and toggles. The layout
 * builds one view per item through getView.
 */
package com.bj.smartbuilding.view.tagflowlayout;

import android.view.View;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Tags of a {@link TagFlowLayout}: the items, a view for each, and which positions are selected.
 */
public abstract class TagAdapter<T> {
    /**
     * May be null, in which case getCount reports 0.
     */
    private final List<T> datas;
    /**
     * Package-private so TagFlowLayout can change it directly. The TreeSet keeps positions in
     * ascending order.
     */
    final Set<Integer> selected = new TreeSet<>();

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Unselects every tag; the layout shows it after its onChanged(). */
    public void clearSelectedList() {
        selected.clear();
    }
}
