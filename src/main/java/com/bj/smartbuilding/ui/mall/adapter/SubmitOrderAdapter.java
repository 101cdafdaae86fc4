/*
 * Lists the commodities of an order being submitted in a RecyclerView, one row per item with
 * image, name, keyword, price and buy count. Each bind attaches add and reduce listeners that keep
 * only the adapter and the row position. On a tap they pass the view and position to the shared
 * ItemClicker with code 1 or 0. Unlike the mall list, the row body gets no click listener.
 */
package com.bj.smartbuilding.ui.mall.adapter;

import android.support.annotation.NonNull;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.MallBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.ItemClicker;

import java.util.List;

public class SubmitOrderAdapter extends RecyclerView.Adapter<SubmitOrderAdapter.SubmitOrderViewholder> {
    public  Context context;
    /**
     * Read on every bind and by getItemCount, so it must be non-null. Indexes passed to the
     * ItemClicker refer to this list.
     */
    public List<MallBean.Mallcommodity> commodities;
    public ItemClicker itemClicker;

    public SubmitOrderAdapter(Context context, List<MallBean.Mallcommodity> commodities, ItemClicker itemClicker){
        this.context =context;
        this.commodities = commodities;
        this.itemClicker = itemClicker;
    }

    @NonNull
    @Override
    public SubmitOrderViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent; RecyclerView attaches it to the list itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_submit_order, null, false);
        return new SubmitOrderViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SubmitOrderViewholder viewholder, final int position) {
        GlideLoadImageUtils.display(context,viewholder.ivCommodity,commodities.get(position).getImage_path());
        // Here the yen sign is followed by a space, so a price of 12.5 shows as "¥ 12.5", where
        // the mall list shows "¥12.5".
        viewholder.tvCommodityPrice.setText("¥ " +commodities.get(position).getPrice());
        viewholder.tvCommodityName.setText(commodities.get(position).getPname());
        viewholder.tvCommodityStandart.setText(commodities.get(position).getKeyword());
        // Appending an empty string turns the count into text, so setText takes it as characters
        // rather than as a resource id.
        viewholder.tvNum.setText(commodities.get(position).getBuyNum()+ "");
        // New listeners replace those from the row this holder showed before, so a recycled row
        // reports its current position.
        viewholder.tvAdd.setOnClickListener(new AddClickListener(this,position));
        viewholder.tvReduce.setOnClickListener(new ReduceClickListener(this,position));
    }



    @Override
    public int getItemCount() {
        // A null list throws here, so the adapter needs at least an empty list.
        return commodities.size();
    }

    /**
     * Inner holder whose fields are filled by the ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    public class SubmitOrderViewholder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_commodity)
        public ImageView ivCommodity;
        @BindView(R.id.tv_commodity_price)
        public TextView tvCommodityPrice;
        @BindView(R.id.tv_commodity_name)
        public TextView tvCommodityName;
        @BindView(R.id.tv_commodity_standart)
        public TextView tvCommodityStandart;
        @BindView(R.id.tv_reduce)
        public TextView tvReduce;
        @BindView(R.id.tv_num)
        public TextView tvNum;
        @BindView(R.id.tv_add)
        public TextView tvAdd;
        @BindView(R.id.rl_commodity)
        public RelativeLayout rlCommodity;

        public SubmitOrderViewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Swaps the reference only. The caller must notify the adapter before rows on screen reflect
     * the new list.
     */
    public void setCommodities(List<MallBean.Mallcommodity> commodities) {
        this.commodities = commodities;
    }
    // Clicks of these listeners are filtered by the HookClickFilter aspect woven into onClick.
    static class AddClickListener implements View.OnClickListener{
        private final SubmitOrderAdapter adapter;
        private final int position;
        /**
         * Package-private, so code in this package can create listeners directly.
         */
        AddClickListener(SubmitOrderAdapter adapter,int position){
            this.adapter = adapter;
            this.position = position;
        }
        /**
         * Passes the tapped view and row position to the shared ItemClicker, which decides how the
         * count changes.
         */
        @Override
        public void onClick(View view) {
            // 1 marks the add button
            adapter.itemClicker.myViewPosition(view,position,1);
        }
    }

    static class ReduceClickListener implements View.OnClickListener{
        private final SubmitOrderAdapter adapter;
        private final int position;
        ReduceClickListener(SubmitOrderAdapter adapter,int position){
            this.adapter = adapter;
            this.position = position;
        }
        /**
         * Same path as the add listener with the reduce code. Limits on the count, if any, are
         * left to the ItemClicker.
         */
        @Override
        public void onClick(View view) {
            // 0 marks the reduce button
         adapter.itemClicker.myViewPosition(view,position,0);

        }
    }


}
