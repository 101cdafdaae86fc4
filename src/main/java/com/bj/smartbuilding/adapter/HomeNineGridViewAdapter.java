/*
 * Uses the same cell layout as HomeNineCommonAdapter, but each cell's icon id and name come from
 * one bean, so the two cannot fall out of step.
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
import com.bj.smartbuilding.bean.HomeTextIconsBean;

import java.util.List;

/**
 * Home grid of icon entries. The type argument (1 owner, else visitor) does not change the cells.
 */
public class HomeNineGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and not copied. The caller must call notifyDataSetChanged after changing
     * it, and it must not be null because getCount reads its size.
     */
    private List<HomeTextIconsBean> beans;

    public HomeNineGridViewAdapter(Context context, List<HomeTextIconsBean> beans, int type) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when the grid passes no recycled view; on a recycled cell the image
            // and the name are both replaced on every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_gate, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.image_res)).setImageResource(beans.get(position).getIconId());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(beans.get(position).getName());
        return convertView;
    }
}
