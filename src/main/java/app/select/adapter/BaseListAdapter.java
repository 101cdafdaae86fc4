/*
 * Base for the selection grids. It holds the context, inflater, item list and cell size, and
 * answers count and item from the list, using the position as the id.
 */
package app.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<T> items;
    public int imageSize;

    public BaseListAdapter(Context context, ArrayList<T> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * After clear, getCount and getItem throw until items is set again, so call it only once the
     * adapter is no longer shown.
     */
    public void clear() {
        items = null;
        context = null;
    }
}
