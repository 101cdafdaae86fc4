/*
 * Binds each result bean's estate name into the platform's one-line row, reusing a recycled row
 * when the list passes one.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj.smartbuilding.bean.PerAreaBlocksBean;

import java.util.List;

/**
 * Estates found for a search, one name per row.
 */
public class ChooseOneBlockListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied. The caller changes it and must then call
     * notifyDataSetChanged. It must not be null, since getCount reads its size.
     */
    private List<PerAreaBlocksBean.ResponseBean.ResultListBean> list;

    public ChooseOneBlockListAdapter(Context context, List<PerAreaBlocksBean.ResponseBean.ResultListBean> list) {
        this.context = context;
        this.list = list;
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
        // Ids are plain positions, so they do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passes attachToRoot false because the list attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getEstateName());
        return convertView;
    }
}
