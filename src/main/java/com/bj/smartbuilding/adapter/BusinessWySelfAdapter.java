/*
 * Builds product rows, each with an image, a name, a keyword, a quantity and a price in yuan, plus
 * minus and plus controls. Tapping the row calls myClick(v, position). The minus control calls
 * myViewPosition(v, position, 0) and the plus control calls it with 1. The adapter never changes
 * tvNumber on a tap, so the shown count changes only when the row is bound again with a new
 * amount.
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
import com.bj.smartbuilding.bean.NewShopGoodSelectBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 物业超市
 */

public class BusinessWySelfAdapter extends RecyclerView.Adapter<BusinessWySelfAdapter.MyViewHolder> {
    private Context context;
    /**
     * Read directly by getItemCount and every bind. Amounts and prices come from these beans on
     * each bind.
     */
    private List<NewShopGoodSelectBean.ResponseBean.GoodListBean> mLists;
    private ItemClicker mItemClicker;

    public BusinessWySelfAdapter(Context context, List<NewShopGoodSelectBean.ResponseBean.GoodListBean> mLists, ItemClicker mItemClicker) {
        this.context = context;
        this.mLists = mLists;
        this.mItemClicker = mItemClicker;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GlideLoadImageUtils.display(context, holder.ivImage, mLists.get(position).getImage_path());
        holder.tvName.setText(mLists.get(position).getPname());
        holder.tvDescription.setText(mLists.get(position).getKeyword());
        // An amount that StringUtil.isEmpty treats as empty shows "0" instead of a blank count.
        if (StringUtil.isEmpty(mLists.get(position).getAmount())) {
            holder.tvNumber.setText("0");
        } else {
            holder.tvNumber.setText(mLists.get(position).getAmount());
        }
        // The "0.00" pattern always gives two decimals and at least one integer digit. For
        // example, 5 becomes "5.00" and 3.456 becomes "3.46". A new formatter is built for each
        // bind.
        DecimalFormat formats = new DecimalFormat("0.00");
        holder.tvPrice.setText("\u00a5" + formats.format(mLists.get(position).getPrice()));

        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicker.myClick(v, position);
            }
        });
        holder.rlMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the row tap, this overload passes the view, the position and a code: 0
                // for minus here, 1 for plus below.
                mItemClicker.myViewPosition(v, position,0);
            }
        });
        holder.rlPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicker.myViewPosition(v,position, 1);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_block_market_self, parent, false);
        MyViewHolder holder = new MyViewHolder(view);  //加载布局
        return holder;
    }

    /**
     * Looks up the row's views once, including the two RelativeLayouts that act as the minus and
     * plus controls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llParent,rlMin, rlPlus;
        private ImageView ivImage;
        private TextView tvName, tvPrice, tvDescription,tvNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            llParent = (RelativeLayout) itemView.findViewById(R.id.llParent);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            rlMin = (RelativeLayout) itemView.findViewById(R.id.rlMin);
            rlPlus = (RelativeLayout) itemView.findViewById(R.id.rlPlus);
            tvNumber = (TextView) itemView.findViewById(R.id.tvNumber);
        }
    }
}
