/*
 * Renders fund transaction records in a RecyclerView, one row per record. The record's coded
 * fields become display text: a two-character business type code, an operation type for expense or
 * income, and a numeric validity state. onCreateViewHolder inflates item_pay_trades, MyViewHolder
 * caches its seven text views, and onBindViewHolder fills them from the list passed to the
 * constructor.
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
import com.bj.smartbuilding.bean.PayOrGetMoneyRecorderBean;
import com.bj.smartbuilding.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class PayTradesDetailAdapter extends RecyclerView.Adapter<PayTradesDetailAdapter.MyViewHolder> {

    private Context context;
    private List<PayOrGetMoneyRecorderBean.FundsListBean> mList;
    private ItemClicker itemClicker;

    public PayTradesDetailAdapter(Context context, List<PayOrGetMoneyRecorderBean.FundsListBean> mList, ItemClicker itemClicker) {
        this.context = context;
        this.mList = mList;
        this.itemClicker = itemClicker;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.number.setText(mList.get(position).getOrderid());
        // Formats the amount to two decimals before appending the yuan sign, e.g. 12.5 becomes
        // "12.50元" and 3 becomes "3.00元".
        holder.fee.setText(new DecimalFormat("0.00").format(mList.get(position).getTransamount()) + "元");
        holder.time.setText(mList.get(position).getCreatetime());
        String bussinesstype = mList.get(position).getBussinesstype();
        // Codes "00" to "09" map to named business types; any other value, including null, falls
        // through to the gas fee label. Comparing from the literal side keeps a null code from
        // throwing.
        if ("00".equals(bussinesstype)) {
            holder.businessType.setText("提现");
        } else if ("01".equals(bussinesstype)) {
            holder.businessType.setText("电商");
        } else if ("02".equals(bussinesstype)) {
            holder.businessType.setText("O2O");
        } else if ("03".equals(bussinesstype)) {
            holder.businessType.setText("物业费");
        } else if ("04".equals(bussinesstype)) {
            holder.businessType.setText("支付佣金");
        } else if ("05".equals(bussinesstype)) {
            holder.businessType.setText("收入佣金");
        } else if ("06".equals(bussinesstype)) {
            holder.businessType.setText("充值");
        } else if ("07".equals(bussinesstype)) {
            holder.businessType.setText("手机缴费");
        } else if ("08".equals(bussinesstype)) {
            holder.businessType.setText("水费");
        } else if ("09".equals(bussinesstype)) {
            holder.businessType.setText("电费");
        } else {
            holder.businessType.setText("燃气费");
        }

        // The operation type goes through String.valueOf, so only a value whose text is exactly
        // "0" counts as an expense; everything else is shown as income.
        if (String.valueOf(mList.get(position).getOperationtype()).equals("0")) {
            holder.inout.setText("支出");
        } else {
            holder.inout.setText("收入");
        }

        int valid = mList.get(position).getValid();
        // States 0 to 3 say where the funds sit: frozen, moved to the payee, returned to the
        // payer, or moved to the user's own account. Any other value is shown as void.
        switch (valid) {
            case 0:
                holder.status.setText("冻结");
                break;
            case 1:
                holder.status.setText("已划拨到收款人账户");
                break;
            case 2:
                holder.status.setText("已划回付款人账户");
                break;
            case 3:
                holder.status.setText("已划拨到本人账户");
                break;
            default:
                holder.status.setText("作废");
                break;
        }

        String memo = mList.get(position).getMemo();
        // Whatever StringUtil.isEmpty treats as empty gets a placeholder text instead of an empty
        // field.
        if (StringUtil.isEmpty(memo)) {
            holder.memo.setText("暂无内容");
        } else {
            holder.memo.setText(memo);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_trades, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView number, fee, status, time, businessType, inout,memo;

        public MyViewHolder(View view) {
            super(view);

            number = (TextView) view.findViewById(R.id.number);
            fee = (TextView) view.findViewById(R.id.fee);
            status = (TextView) view.findViewById(R.id.status);
            time = (TextView) view.findViewById(R.id.time);
            businessType = (TextView) view.findViewById(R.id.businessType);
            inout = (TextView) view.findViewById(R.id.inout);
            memo = (TextView) view.findViewById(R.id.memo);
        }
    }
}
