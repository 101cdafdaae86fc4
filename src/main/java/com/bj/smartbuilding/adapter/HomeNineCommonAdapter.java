/*
 * Each cell shows icons[i] and names[i] from two parallel arrays in the item_gridview_gate layout.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;

/**
 * Grid of service entries; names and icons are paired by index.
 */
public class HomeNineCommonAdapter extends BaseAdapter {
    private Context context;
    private String[] names;
    /**
     * Drawable resource ids; the length of this array sets the cell count.
     */
    private int[] icons;

    public HomeNineCommonAdapter(Context context, String[] names, int[] icons) {
        this.context = context;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // names needs at least this many entries, or binding the last cells throws
        // ArrayIndexOutOfBoundsException; extra names are never shown.
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the cell's name, not its icon id.
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled cell is passed; a recycled cell has both its icon and
            // name overwritten.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_gate, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.image_res)).setImageResource(icons[position]);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(names[position]);
        return convertView;
    }
}
