/*
 * Lists unpaid water-fee bills, showing each bill's payAmount with a yuan sign. A tap on the row
 * goes back to the ItemClicker given to the constructor, along with the row's position. The caller
 * owns the list and the click handling.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.QueryFeeNoPayBillsBean;

import java.util.List;

public class CheckWaterFeeAdapter extends RecyclerView.Adapter<CheckWaterFeeAdapter.MyViewHolder> {

    private List<QueryFeeNoPayBillsBean.ListBean> mList;
    private Context context;
    private ItemClicker mItemClicker;

    public CheckWaterFeeAdapter(Context context, List<QueryFeeNoPayBillsBean.ListBean> mList, ItemClicker mItemClicker) {
        this.context = context;
        this.mItemClicker = mItemClicker;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The position is captured when the row is bound. If the list changes without a rebind,
        // the click reports the old index.
        final int tempPosition = position;
        holder.tvMoney.setText("¥" + mList.get(position).getPayAmount());
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicker.myClick(v, tempPosition);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false takes layout params from the parent and leaves
        // attaching the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_water_fee_record, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent, tvMoney, tvHandle;
        private RelativeLayout llParent;

        public MyViewHolder(View itemView) {
            super(itemView);
            llParent = (RelativeLayout) itemView.findViewById(R.id.llParent);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
            tvHandle = (TextView) itemView.findViewById(R.id.tvHandle);

        }
    }
}
