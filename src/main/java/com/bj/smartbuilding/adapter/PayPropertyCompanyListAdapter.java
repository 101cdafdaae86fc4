/*
 * Feeds a ListView from a caller's list of company items, inflating the platform's one-line row
 * layout and writing each item's name into its single text view; rows are reused through
 * convertView, so only a fresh row is inflated.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj.smartbuilding.bean.PayPropertyCompanyBean;

import java.util.List;

/**
 * Fee-collecting companies, one name per row.
 */
public class PayPropertyCompanyListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear after
     * notifyDataSetChanged.
     */
    private List<PayPropertyCompanyBean.ItemListBean> list;

    public PayPropertyCompanyListAdapter(Context context, List<PayPropertyCompanyBean.ItemListBean> list) {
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getItemName());
        return convertView;
    }
}
