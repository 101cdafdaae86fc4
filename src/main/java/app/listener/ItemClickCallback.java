/*
 * Reports taps and long presses on list items, with the parent, the item view, its data and its
 * position.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

public interface ItemClickCallback<T> {

    void onItemClick(ViewGroup parent, View view, T data, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T data, int position);

}
