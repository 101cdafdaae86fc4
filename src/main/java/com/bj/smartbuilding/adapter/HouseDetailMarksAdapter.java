/*
 * Uses the platform's two-line row: text1 gets the visitor line and text2 the comment, and both
 * are rebound on recycled rows.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj.smartbuilding.bean.PerHouseDetailBean;

import java.util.List;

/**
 * Viewing comments on a house: visitor name and time, then the comment.
 */
public class HouseDetailMarksAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; it must not be null, since getCount reads its size.
     */
    private List<PerHouseDetailBean.EvaluateListBean> list;

    public HouseDetailMarksAdapter(Context context, List<PerHouseDetailBean.EvaluateListBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        PerHouseDetailBean.EvaluateListBean item = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getClient_realname() + "  " + item.getOndata_time());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getSee_house_comment());
        return convertView;
    }
}
