/*
 * Lists heating-fee bills, each row showing order number, payer name, address, amount to two
 * decimals, payment status and year, plus a pay view. The constructor's mType picks which of two
 * row layouts is inflated: 0 gives item_warm_nopay_money and anything else gives
 * item_warmfee_hadpay_money. Both layouts must hold the same seven view IDs, since one
 * MyViewHolder serves both. Clicks on the pay view go to the ItemClicker with the row position.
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
import com.bj.smartbuilding.bean.WarmFeePayMoneyBean;

import java.text.DecimalFormat;
import java.util.List;

public class WarmFeePayMoneyAdapter extends RecyclerView.Adapter<WarmFeePayMoneyAdapter.MyViewHolder> {
    private  Context mContext ;
    private  List<WarmFeePayMoneyBean.HeatingListBean> list ;
    /**
     * Layout selector fixed for the adapter's lifetime; getItemViewType is not overridden, so
     * every row uses the same layout.
     */
    private  int mType  ;
    private ItemClicker mItemClicker;
    public WarmFeePayMoneyAdapter( Context context , List<WarmFeePayMoneyBean.HeatingListBean> list, int mType , ItemClicker itemClicker){
        this.mContext =context ;
        this.list=list ;
        this.mType=mType ;
        this.mItemClicker=itemClicker ;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvNumber.setText(list.get(position).getProperty_money_order());
        holder.tvName.setText(list.get(position).getRealname());
        holder.tvRoom.setText(list.get(position).getAddress());
        // The "0.00" pattern forces two decimals: a pay_money of 12.5 shows as 12.50元 and 3 shows
        // as 3.00元.
        DecimalFormat df = new DecimalFormat("0.00");
        holder.tvMoney.setText(df.format(list.get(position).getPay_money()) + "元");

        // Status codes 0, 1, 3 and 10 have labels; code 2 and any other value blank the status, so
        // a recycled row does not keep an earlier label.
        if(list.get(position).getPary_type() == 0){
            holder.tvStatus.setText("未交费");

        }else if(list.get(position).getPary_type() == 1){
            holder.tvStatus.setText("已缴费");

        }else if(list.get(position).getPary_type() == 3){
            holder.tvStatus.setText("缴费中");

        }else if(list.get(position).getPary_type() == 10){
            holder.tvStatus.setText("已作废");

        }else{
            holder.tvStatus.setText("");
        }
        holder.tvYear.setText(list.get(position).getPay_year());
        // A fresh listener replaces the old one on each bind and reports the position captured for
        // that bind.
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClicker.myClick(v,position);

                    }
                });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewholder;
        // mType 0 selects the unpaid layout; any other value, not only 1, selects the paid layout.
        if(mType == 0){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_warm_nopay_money, parent, false);
            myViewholder = new MyViewHolder(view);
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_warmfee_hadpay_money, parent, false);
            myViewholder = new MyViewHolder(view);
        }
        return myViewholder;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        private  TextView tvNumber ;
        private  TextView tvName ;
        private  TextView tvRoom ;
        private  TextView tvMoney ;
        private  TextView tvStatus ;
        private  TextView tvYear ;
        private  TextView tvPay ;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvNumber=(TextView)itemView.findViewById(R.id.tvNumber);
            tvName=(TextView)itemView.findViewById(R.id.tvName);
            tvRoom=(TextView)itemView.findViewById(R.id.tvRoom);
            tvMoney=(TextView)itemView.findViewById(R.id.tvMoney);
            tvStatus=(TextView)itemView.findViewById(R.id.tvStatus);
            tvYear=(TextView)itemView.findViewById(R.id.tvYear);
            tvPay=(TextView)itemView.findViewById(R.id.tvPay);

        }
    }
}
