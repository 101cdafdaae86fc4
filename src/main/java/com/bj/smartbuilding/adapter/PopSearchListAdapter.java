/*
 * Fills a search popup list with estate names, one text row per estate bean in the list given to
 * the constructor.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.MapEstatesBean;

import java.util.List;

public class PopSearchListAdapter extends BaseAdapter {

    private Context mContext;
    private List<MapEstatesBean.EstateListBean> protocols;

    public PopSearchListAdapter(Context context, List<MapEstatesBean.EstateListBean> list) {
        protocols = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return protocols.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values (null and 0), so a chosen row can only be
        // matched to an estate by its position in the list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each displayed
        // row costs one inflation.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_search, parent, false);
        TextView tvProtocolOne = (TextView) convertView.findViewById(R.id.tvProtocolOne);
        tvProtocolOne.setText(protocols.get(position).getEstate_name());
        return convertView;
    }
}
