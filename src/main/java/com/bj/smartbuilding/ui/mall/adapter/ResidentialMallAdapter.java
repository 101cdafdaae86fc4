/*
 * Shows mall commodities in a RecyclerView, one row per item, and handles row taps and the
 * quantity buttons. onBindViewHolder fills each row from the commodity at its position and
 * attaches three listeners. Each listener stores only the adapter and that position, and it reads
 * the adapter's current list when clicked. A tap on the row body opens CommodityDetailActivity
 * with that item's ids and counts. Add and reduce taps go to the shared ItemClicker, with a code
 * of 1 or 0.
 */
package com.bj.smartbuilding.ui.mall.adapter;

import android.support.annotation.NonNull;

import android.content.Context;
import android.content.Intent;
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
import com.bj.smartbuilding.ui.mall.CommodityDetailActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.ItemClicker;

import java.util.List;

public class ResidentialMallAdapter extends RecyclerView.Adapter<ResidentialMallAdapter.MallAdapterViewholder> {


    public Context context;
    /**
     * Read on every bind and every click, so it must be non-null and must still hold the row's
     * index when a listener fires.
     */
    public List<MallBean.Mallcommodity> commodities;
    /**
     * Receives every add and reduce tap from all rows, so one instance serves the whole list.
     */
    public ItemClicker itemClicker;

    public ResidentialMallAdapter(Context context, List<MallBean.Mallcommodity> commodities, ItemClicker itemClicker) {
        this.context = context;
        this.commodities = commodities;
        this.itemClicker = itemClicker;
    }

    /**
     * Only swaps the reference and does not notify the adapter here. Rows already on screen keep
     * their old content until the caller notifies the adapter.
     */
    public void setCommodities(List<MallBean.Mallcommodity> commodities) {
        this.commodities = commodities;
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so callers pass an empty list when there is nothing to show.
        return commodities.size();
    }

    @NonNull
    @Override
    public MallAdapterViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so it is not attached here; RecyclerView adds it
        // to the list itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mall, null, false);
        return new MallAdapterViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MallAdapterViewholder viewholder, int i) {
        // Every field is read by index i from the current list, so i must be below
        // commodities.size().
        GlideLoadImageUtils.display(context,viewholder.ivCommodity,commodities.get(i).getImage_path());
        viewholder.tvCommodityName.setText(commodities.get(i).getPname());
        viewholder.tvCommodityStandart.setText(commodities.get(i).getKeyword());
        viewholder.tvCommodityPrice.setText("¥" + commodities.get(i).getPrice() );
        // Appending an empty string turns the count into text, so the CharSequence overload of
        // setText is used, not the one that takes a string resource id.
        viewholder.tvNum.setText(commodities.get(i).getBuyNum() + "");
        // New listeners are made on every bind and replace any left from the row this holder
        // showed before. Because each stores i, a recycled row reports its new position.
        viewholder.rlCommodity.setOnClickListener(new ItemClickListener(this,i));
        viewholder.tvAdd.setOnClickListener(new AddClickListener(this,i));
        viewholder.tvReduce.setOnClickListener(new ReduceClickListener(this,i));
    }

    public class MallAdapterViewholder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_commodity)
        public ImageView ivCommodity;
        @BindView(R.id.tv_commodity_name)
        public TextView tvCommodityName;
        @BindView(R.id.tv_commodity_standart)
        public TextView tvCommodityStandart;
        @BindView(R.id.tv_commodity_price)
        public TextView tvCommodityPrice;
        @BindView(R.id.tv_add)
        public TextView tvAdd;
        @BindView(R.id.tv_num)
        public TextView tvNum;
        @BindView(R.id.tv_reduce)
        public TextView tvReduce;
        @BindView(R.id.rl_commodity)
        public RelativeLayout rlCommodity;

        public MallAdapterViewholder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields by creating the matching ViewBinding, which throws if the
            // inflated layout lacks any of the eight ids.
            ButterKnife.bind(this,itemView);
        }
    }

    // Clicks of these listeners are filtered by the HookClickFilter aspect woven into onClick.
     static class ItemClickListener implements View.OnClickListener{
        private final ResidentialMallAdapter adapter;
        private final int position;

        /**
         * Private, so only this adapter's binding code creates these listeners.
         */
        private ItemClickListener(ResidentialMallAdapter adapter,int position){
            this.adapter = adapter;
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            // The four extras come from the item at position as the list stands when tapped, not
            // when bound. For position 2 they are item 2's product id, buy count, send money and
            // shop id.
            adapter.context.startActivity(
                    new Intent(adapter.context, CommodityDetailActivity.class)
                            .putExtra("product_id",adapter.commodities.get(position).getProduct_id())
                            .putExtra("product_num",adapter.commodities.get(position).getBuyNum())
                            .putExtra("send_money",adapter.commodities.get(position).getSend_money())
                            .putExtra("shop_id",adapter.commodities.get(position).getShop_id())

            );

        }
    }

     static class AddClickListener implements View.OnClickListener{
        private final ResidentialMallAdapter adapter;
        private final int position;
        private AddClickListener(ResidentialMallAdapter adapter,int position){
            this.adapter = adapter;
            this.position =position;
        }
        /**
         * Hands the tapped view and stored row position to the shared ItemClicker, which performs
         * the count change. itemClicker must be non-null by the time a tap arrives.
         */
        @Override
        public void onClick(View view) {
            // 1 marks the add button
            adapter.itemClicker.myViewPosition(view,position,1);
        }
    }

     static class ReduceClickListener implements View.OnClickListener{
        private final ResidentialMallAdapter adapter;
        private  final int position;

        private ReduceClickListener(ResidentialMallAdapter adapter,int position){
            this.adapter = adapter;
            this.position = position;
        }
        /**
         * Same path as the add listener but with the reduce code. Any limit such as not going
         * below zero is left to the ItemClicker.
         */
        @Override
        public void onClick(View view) {
            // 0 marks the reduce button
            adapter.itemClicker.myViewPosition(view,position,0);
        }

    }
}
