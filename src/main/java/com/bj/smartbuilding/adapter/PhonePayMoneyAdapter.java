/*
 * Lists phone top-up options, each with a face value and its price, and highlights one selected
 * entry. mSelect holds the selected position and starts at 0, so the first option is highlighted
 * before any choice is made. changeSelected updates it and asks for a redraw. getView compares
 * each row's position with mSelect to choose the selected or unselected background.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.PhonePayBean;

import java.util.List;

public class PhonePayMoneyAdapter extends BaseAdapter {

    private Context mContext;
    private int mSelect = 0;
    private List<PhonePayBean.PriceListBean> mPrices;

    public PhonePayMoneyAdapter(Context context, List<PhonePayBean.PriceListBean> list) {
        mContext = context;
        mPrices = list;
    }

    /**
     * Redraws only when the selection actually changes; passing the current position does nothing.
     */
    public void changeSelected(int mSelect) {
        if (mSelect != this.mSelect) {
            this.mSelect = mSelect;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null price list is treated as empty rather than failing.
        return mPrices == null ? 0 : mPrices.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the price bean.
        return position;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_phone_money, parent, false);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.payMoney = (TextView) convertView.findViewById(R.id.payMoney);
            holder.llParent = (RelativeLayout) convertView.findViewById(R.id.llParent);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        holder.money.setText(mContext.getString(R.string.wallet_money, mPrices.get(position).getFace_value()));
        holder.payMoney.setText(mContext.getString(R.string.pay_phone_money, mPrices.get(position).getPrice()));
        // Both branches set a background, so a recycled row never keeps the highlight of the
        // position it showed before.
        if (mSelect == position) {
            holder.llParent.setBackgroundResource(R.mipmap.phone_money_select);
        } else {
            holder.llParent.setBackgroundResource(R.mipmap.phone_money_un);
        }
        return convertView;
    }

    class MyViewHolder {
        private TextView money;
        private TextView payMoney;
        private RelativeLayout llParent;
    }
}
