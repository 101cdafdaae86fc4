/*
 * Rows show each bean's icon, name and checked mark. changeSelected rewrites every bean's selected
 * flag, so the beans hold the choice and the views only mirror it.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.HomeTextIconsBean;

import java.util.List;

/**
 * Pay methods with icon and name; exactly one row is marked selected.
 */
public class ChoosePayStyleAdapter extends BaseAdapter {
    private Context context;
    /**
     * The beans are shared with the caller, so changeSelected changes the caller's objects too.
     */
    private List<HomeTextIconsBean> list;

    public ChoosePayStyleAdapter(Context context, List<HomeTextIconsBean> list) {
        this.context = context;
        this.list = list;
    }

    /** Marks the row at position as the only selected one and redraws. */
    public void changeSelected(int position) {
        // With 3 rows, changeSelected(1) leaves false, true, false. A position outside 0 to 2,
        // such as -1, clears every row.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == position);
        }
        // Redraws so the visible rows pick up the new flags.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay, parent, false);
        }
        HomeTextIconsBean item = list.get(position);
        ((ImageView) convertView.findViewById(R.id.pay_img)).setImageResource(item.getIconId());
        ((TextView) convertView.findViewById(R.id.pay_name)).setText(item.getName());
        ((Checkable) convertView.findViewById(R.id.pay_selected)).setChecked(item.isSelected());
        return convertView;
    }
}
