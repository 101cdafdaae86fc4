/*
 * Shows goods categories as a selectable list in which at most one row, tracked by its position in
 * mSelect, is highlighted. The caller reports a new selection through changeSelected, which
 * redraws the list only when the position differs. getView colors each row by whether it is the
 * selected one.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NewShopGoodSelectBean;

import java.util.List;

public class SelfGoodCategoryAdapter extends BaseAdapter {

    private List<NewShopGoodSelectBean.ResponseBean.GoodTypesBean> list;
    private Context mContext;
    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private int mSelect = 0;

    public SelfGoodCategoryAdapter(Context context, List<NewShopGoodSelectBean.ResponseBean.GoodTypesBean> lists) {
        mContext = context;
        list = lists;
    }

    public void changeSelected(int position) {
        // Skipping an unchanged position avoids a needless full redraw; any position is accepted
        // without a range check.
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NewShopGoodSelectBean.ResponseBean.GoodTypesBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_self_good_category, parent, false);
            holder.tvCategory = (TextView) convertView.findViewById(R.id.tvCategory);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        holder.tvCategory.setText(list.get(position).getTname());
        // Both branches set the text and background colors, because recycled rows would otherwise
        // keep the highlight from a previous position.
        if (mSelect == position) {
            holder.tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            holder.tvCategory.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_gray));
        } else {
            holder.tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.black3));
            holder.tvCategory.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        return convertView;
    }

    class MyViewHolder {
        private TextView tvCategory;
    }
}
