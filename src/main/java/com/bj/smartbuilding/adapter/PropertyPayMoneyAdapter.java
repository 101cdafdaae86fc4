/*
 * Lists property fee bills in a RecyclerView, with order number, name, address, amount, a payment
 * state label and a note for each bill. The type given to the constructor picks the row layout for
 * the whole list: 0 for the unpaid layout, any other value for the paid one. onBindViewHolder
 * fills the same views either way. Taps on the pay view go to ItemClicker.myClick with the tapped
 * view and the bound position.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.PropertyPayMoneyBean;

import java.text.DecimalFormat;
import java.util.List;

public class PropertyPayMoneyAdapter extends RecyclerView.Adapter<PropertyPayMoneyAdapter.MyViewHolder> {

    private Context mContext;
    private List<PropertyPayMoneyBean.PropertyManageFreeBean> list;
    /**
     * Layout selector, fixed when the adapter is constructed.
     */
    private int mType;
    private ItemClicker mItemClicker;

    public PropertyPayMoneyAdapter(Context mContext, List<PropertyPayMoneyBean.PropertyManageFreeBean> list, int type, ItemClicker itemClicker) {
        this.mContext = mContext;
        this.list = list;
        this.mType = type;
        mItemClicker = itemClicker;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvNumber.setText(list.get(position).getProperty_money_order());
        holder.tvName.setText(list.get(position).getReal_name());
        holder.tvRoom.setText(list.get(position).getAddress());
        // Money is shown with two decimals, e.g. 120 becomes "120.00元".
        holder.tvMoney.setText(new DecimalFormat("0.00").format(list.get(position).getPay_money()) + "元");

        // Payment states 0 to 4 have their own labels; any other value is shown as paid, the same
        // as 1.
        if (list.get(position).getPary_type() == 0) {
            holder.tvStatus.setText("未缴费");
        } else if (list.get(position).getPary_type() == 1) {
            holder.tvStatus.setText("已缴费");
        } else if (list.get(position).getPary_type() == 2) {
            holder.tvStatus.setText("欠费");
        } else if (list.get(position).getPary_type() == 3) {
            holder.tvStatus.setText("缴费中");
        } else if (list.get(position).getPary_type() == 4) {
            holder.tvStatus.setText("缴费失败");
        } else {
            holder.tvStatus.setText("已缴费");
        }
        holder.tvDetail.setText(list.get(position).getNote());
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at this bind, and the passed view lets the listener
                // tell which view fired.
                mItemClicker.myClick(v, position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder;
        // The viewType argument is ignored, so every row uses the layout chosen by mType. Both
        // layouts are bound by the same MyViewHolder, so each must contain all seven ids it looks
        // up.
        if (mType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_property_nopay_money, parent, false);
            viewHolder = new MyViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_property_hadpay_money, parent, false);
            viewHolder = new MyViewHolder(view);
            return viewHolder;
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNumber;
        private TextView tvName;
        private TextView tvRoom;
        private TextView tvMoney;
        private TextView tvStatus;
        private TextView tvDetail;
        private TextView tvPay;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView) itemView.findViewById(R.id.tvNumber);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvRoom = (TextView) itemView.findViewById(R.id.tvRoom);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            tvDetail = (TextView) itemView.findViewById(R.id.tvDetail);
            tvPay = (TextView) itemView.findViewById(R.id.tvPay);
        }
    }
}
