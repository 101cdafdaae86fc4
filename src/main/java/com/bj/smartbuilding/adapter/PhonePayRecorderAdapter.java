/*
 * Shows phone top-up history in a RecyclerView, with order number, phone number, two money
 * amounts, creation time and a status label for each record. The constructor takes the list, and
 * onCreateViewHolder inflates item_phone_pay_recorder. MyViewHolder finds its six text views once,
 * and onBindViewHolder copies one record's fields into them.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.PhonePayRecorderBean;

import java.util.List;

public class PhonePayRecorderAdapter extends RecyclerView.Adapter<PhonePayRecorderAdapter.MyViewHolder> {

    private Context context;
    private List<PhonePayRecorderBean.ListBean> mLists;

    public PhonePayRecorderAdapter(Context context, List<PhonePayRecorderBean.ListBean> mLists) {
        this.context = context;
        this.mLists = mLists;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reads the record once and reuses it for every field.
        PhonePayRecorderBean.ListBean bean = mLists.get(position);
        holder.orderNumber.setText(bean.getUib_order_num());
        holder.phone.setText(bean.getUib_phone());
        // The amounts are concatenated as they come, without rounding, so their decimal form
        // depends on the bean's values.
        holder.realPay.setText(bean.getUib_money() + "元");
        holder.fee.setText(bean.getUib_sell_money() + "元");
        holder.time.setText(bean.getUib_createtime());
        int uib_pay_status = bean.getUib_pay_status();
        // Status 0 shows paid and 1 shows recharging. Every other value, including negative ones,
        // shows recharge success.
        if (uib_pay_status == 0) {
            holder.status.setText("已付款");
        } else if (uib_pay_status == 1) {
            holder.status.setText("充值中");
        } else {
            holder.status.setText("充值成功");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_phone_pay_recorder, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView orderNumber;
        private TextView phone;
        private TextView fee;
        private TextView realPay;
        private TextView status;
        private TextView time;

        public MyViewHolder(View view) {
            super(view);
            orderNumber = (TextView) view.findViewById(R.id.orderNumber);
            phone = (TextView) view.findViewById(R.id.phone);
            fee = (TextView) view.findViewById(R.id.fee);
            realPay = (TextView) view.findViewById(R.id.realPay);
            status = (TextView) view.findViewById(R.id.status);
            time = (TextView) view.findViewById(R.id.time);
        }
    }


}
