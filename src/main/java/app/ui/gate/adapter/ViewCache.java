/*
 * Caches child-view lookups per parent. A SparseArray keyed by view id lives in the parent's tag
 * and is filled on first lookup, so later lookups of the same id skip findViewById.
 */
package app.ui.gate.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewCache {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findCachedView(View parentView, int viewId) {
        // The cast expects the tag to be unset or a SparseArray put here; any other tag object
        // throws ClassCastException.
        SparseArray<View> viewArray = (SparseArray<View>) parentView.getTag();
        if (viewArray == null) {
            viewArray = new SparseArray<>();
            parentView.setTag(viewArray);
        }
        View childView = viewArray.get(viewId);
        // findViewById returning null stores null, so a missing id is searched again on every
        // call.
        if (childView == null) {
            childView = parentView.findViewById(viewId);
            viewArray.put(viewId, childView);
        }

        return (T) childView;
    }

}
