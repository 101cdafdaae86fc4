/*
 * Shows water-fee recharge records, one row per entry: order number, amount prefixed with ¥,
 * creation time and a status label. onCreateViewHolder inflates item_water_fee and caches four
 * TextViews. onBindViewHolder reads the entry at the given position and maps its numeric pay
 * status to text.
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
import com.bj.smartbuilding.bean.PayFeeRecorderBean;

import java.util.List;

public class WaterFeeAdapter extends RecyclerView.Adapter<WaterFeeAdapter.MyViewHolder> {
    private Context context;
    private List<PayFeeRecorderBean.ListBean> mList;
    private ItemClicker mItemClicker;

    public WaterFeeAdapter(Context context, List<PayFeeRecorderBean.ListBean> mList, ItemClicker mItemClicker) {
        this.context = context;
        this.mList = mList;
        this.mItemClicker = mItemClicker;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.number.setText(mList.get(position).getUib_order_num());
        // String concatenation prints the amount exactly as getUib_sell_money returns it, with no
        // rounding or formatting.
        holder.fee.setText("¥" + mList.get(position).getUib_sell_money());
        holder.time.setText(mList.get(position).getUib_createtime());
        // Codes 0 to 3 map to the labels below; any other value clears the text, so a reused row
        // shows no stale status.
        int uib_pay_status = mList.get(position).getUib_pay_status();
        // 支付状态（0未付款 1充值中 2充值成功 3充值失败）
        if (uib_pay_status == 0) {
            holder.status.setText("未付款");
        } else if (uib_pay_status == 1) {
            holder.status.setText("充值中");
        } else if (uib_pay_status == 2) {
            holder.status.setText("充值成功");
        } else if (uib_pay_status == 3) {
            holder.status.setText("充值失败");
        } else {
            holder.status.setText("");
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_water_fee, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        TextView fee;
        TextView status;
        TextView time;

        public MyViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.number);
            fee = view.findViewById(R.id.fee);
            status = view.findViewById(R.id.status);
            time = view.findViewById(R.id.time);
        }
    }
}
