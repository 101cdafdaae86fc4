/*
 * Shows a list of orders in a RecyclerView, one row per order bean, with shop name, image,
 * quantity, type and paid amount, plus a status label and action text chosen from the order's
 * numeric status. The list and an ItemClicker are supplied once in the constructor.
 * onCreateViewHolder inflates a row, MyViewHolder looks up its views once, and onBindViewHolder
 * fills them for a position. Row taps report code 0 through ItemClicker.myViewPosition, and for
 * status 2 only, taps on the action text report code 2.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.NewOrderListBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import java.util.List;

public class OrderManagerAdapter extends RecyclerView.Adapter<OrderManagerAdapter.MyViewHolder> {

    private Context context;
    /**
     * The constructor stores the caller's list itself, so later changes to it appear only when the
     * RecyclerView rebinds.
     */
    private List<NewOrderListBean.OrderListBean> mLists;
    /**
     * Receives tap callbacks; the second argument of myViewPosition says what was tapped: 0 for
     * the whole row, 2 for the refund action.
     */
    private ItemClicker mItemClicker;

    public OrderManagerAdapter(Context context, List<NewOrderListBean.OrderListBean> mLists, ItemClicker itemClicker) {
        this.context = context;
        this.mLists = mLists;
        mItemClicker = itemClicker;
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so the constructor must be given a non-null list.
        return mLists.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int tempPosition) {
        holder.tvShopName.setText(mLists.get(tempPosition).getShop_name());
        GlideLoadImageUtils.display(context, holder.ivShopImage, mLists.get(tempPosition).getImage_name());
        // Quantity and payment are passed as format arguments to string resources, so the text
        // around each number comes from those resources.
        holder.tvBuyNumber.setText(context.getString(R.string.buyNumber, mLists.get(tempPosition).getGood_num()));
        holder.tvShopDesc.setText(mLists.get(tempPosition).getTypename());
        holder.tvPayPrice.setText(context.getString(R.string.pay_money, mLists.get(tempPosition).getPayment()));
        final int status = mLists.get(tempPosition).getStatus();
        // a recycled holder may still carry the refund listener of another order
        holder.tvOperate.setOnClickListener(null);
        // Each status from 1 to 10 picks a label, an action text, and which of tvStatus, tvOperate
        // and rlCircle show; e.g. status 2 shows "已付款" with action "申请退款", while status 8 hides
        // both texts and shows rlCircle instead.
        if (status == 1) {
            holder.tvStatus.setText("待付款");
            holder.tvOperate.setText("去付款");
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvOperate.setVisibility(View.VISIBLE);
            holder.rlCircle.setVisibility(View.GONE);
        } else if (status == 2) {
            holder.tvStatus.setText("已付款");
            holder.tvOperate.setText("申请退款");
            holder.tvOperate.setVisibility(View.VISIBLE);
            holder.rlCircle.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            // Only the paid state gets an action listener, so the action text responds to taps in
            // no other state.
            holder.tvOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClicker.myViewPosition(tempPosition, 2);
                }
            });
        } else if (status == 3) {
            holder.tvStatus.setText("已发货");
            holder.tvOperate.setText("确认收货");
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvOperate.setVisibility(View.VISIBLE);
            holder.rlCircle.setVisibility(View.GONE);
        } else if (status == 4) {
            holder.tvStatus.setText("已完成");
            holder.tvOperate.setText("去评价");
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvOperate.setVisibility(View.VISIBLE);
            holder.rlCircle.setVisibility(View.GONE);
        } else if (status == 5) {
            holder.tvStatus.setText("已评价");
            // Statuses 5 and 6 make the action INVISIBLE, which still reserves its space, whereas
            // 9 and 10 use GONE, which removes it from the layout.
            holder.tvOperate.setVisibility(View.INVISIBLE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.rlCircle.setVisibility(View.GONE);
        } else if (status == 6) {
            holder.tvStatus.setText("申请退款");
            holder.tvOperate.setVisibility(View.INVISIBLE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.rlCircle.setVisibility(View.GONE);
        } else if (status == 7) {
            holder.tvStatus.setText("已退款");
            holder.tvOperate.setText("退款成功");
            holder.tvOperate.setVisibility(View.VISIBLE);
            holder.rlCircle.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
        } else if (status == 8) {
            holder.tvStatus.setText("已作废");
            // For a voided order the text label is hidden and rlCircle shows the state, drawn with
            // a gray shape.
            holder.tvStatus.setVisibility(View.INVISIBLE);
            holder.rlCircle.setVisibility(View.VISIBLE);
            holder.tvOperate.setVisibility(View.INVISIBLE);
            holder.rlCircle.setBackgroundResource(R.drawable.shape_gray_status_order);
        } else if (status == 9) {
            holder.tvStatus.setText("支付中");
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.rlCircle.setVisibility(View.GONE);
            holder.tvOperate.setVisibility(View.GONE);
        } else if (status == 10) {
            holder.tvStatus.setText("退款中");
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.rlCircle.setVisibility(View.GONE);
            holder.tvOperate.setVisibility(View.GONE);
        }

        // tempPosition is captured at this bind, so the reported position is the one the row had
        // when it was last bound.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicker.myViewPosition(tempPosition, 0);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_order_manager, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The ids looked up here must exist in item_list_order_manager.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout llParent;
        RelativeLayout rlCircle;
        TextView tvShopName;
        TextView tvStatus;
        TextView tvShopDesc;
        ImageView ivShopImage;
        TextView tvBuyNumber;
        TextView tvPayPrice;
        TextView tvOperate;

        public MyViewHolder(View view) {
            super(view);
            llParent = (RelativeLayout) view.findViewById(R.id.llParent);
            rlCircle = (RelativeLayout) view.findViewById(R.id.rlCircle);
            tvShopName = (TextView) view.findViewById(R.id.tvShopName);
            tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            tvShopDesc = (TextView) view.findViewById(R.id.tvShopDesc);
            ivShopImage = (ImageView) view.findViewById(R.id.ivShopImage);
            tvBuyNumber = (TextView) view.findViewById(R.id.tvBuyNumber);
            tvPayPrice = (TextView) view.findViewById(R.id.tvPayPrice);
            tvOperate = (TextView) view.findViewById(R.id.tvOperate);
        }
    }
}
