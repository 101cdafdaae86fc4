/*
 * Turns each adapter item into a child view and keeps the selected positions in the adapter's set,
 * so the selection survives a rebuild. setAdapter and onChanged both discard all tag views and
 * create them again, restoring each view's selected flag from the set. A click toggles its
 * position in the set, updates that view, and reports a fresh copy of the whole selection to the
 * listener.
 */
package com.bj.smartbuilding.view.tagflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

/**
 * Flow of tags from a {@link TagAdapter}; while enabled, a click on a tag selects or unselects it
 * (several may be selected) and tells the {@link OnSelectListener}.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        onChanged();
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the adapter's selection through it. With no
        // adapter the result is an empty set.
        return adapter == null ? new TreeSet<Integer>() : new TreeSet<Integer>(adapter.selected);
    }

    /** Rebuilds the tag views from the adapter. */
    @SuppressWarnings("unchecked")
    public void onChanged() {
        // Requires an adapter to have been set first, because adapter is dereferenced below.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setSelected(adapter.selected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled layout leaves its tags clickable but ignores the click.
                    if (!isEnabled()) {
                        return;
                    }
                    // remove returns false when the position was not selected, so one step both
                    // unselects and, failing that, selects. For example, {1,3} becomes {3} after a
                    // click at 1, and {1,3,4} after a click at 4.
                    if (!adapter.selected.remove(position)) {
                        adapter.selected.add(position);
                    }
                    tag.setSelected(adapter.selected.contains(position));
                    if (onSelectListener != null) {
                        onSelectListener.onSelected(getSelectedList());
                    }
                }
            });
            addView(tag);
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
