/*
 * Lists the goods chosen for an order in a RecyclerView, each row showing name, unit price, amount
 * and optional minus and plus buttons. The isShow flag given at construction decides whether those
 * buttons are shown. Taps on them go to the ItemClicker as the row position with action code 0 for
 * minus and 1 for plus.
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
import com.bj.smartbuilding.bean.NewShopGoodSelectBean;

import java.text.DecimalFormat;
import java.util.List;

public class SelectedOrderAdapter extends RecyclerView.Adapter<SelectedOrderAdapter.MyViewHolder> {

    /**
     * Values other than 0 and 1 leave the buttons' visibility untouched during binding.
     */
    private int isShow = 0;//是否显示加减图标，0：显示，1：不显示
    private Context context;
    private List<NewShopGoodSelectBean.ResponseBean.GoodListBean> mLists;
    private ItemClicker mItemClicker;//监听器

    public SelectedOrderAdapter(Context context, List<NewShopGoodSelectBean.ResponseBean.GoodListBean> list, int isShow, ItemClicker itemClicker) {
        this.context = context;
        this.mLists = list;
        this.isShow = isShow;
        this.mItemClicker = itemClicker;
    }

    @Override
    public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selected_order, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int tempPosition) {
        holder.tvGoodName.setText(mLists.get(tempPosition).getPname());
        // The "0.00" pattern always prints two decimals, so a price of 12.5 reads "¥12.50" and 3
        // reads "¥3.00".
        holder.tvPriceUnit.setText("¥" + new DecimalFormat("0.00").format(mLists.get(tempPosition).getPrice()));
        holder.tvNumber.setText(mLists.get(tempPosition).getAmount());
        if (this.isShow == 0) {
            holder.rlMin.setVisibility(View.VISIBLE);
            holder.rlPlus.setVisibility(View.VISIBLE);
        } else if (this.isShow == 1) {
            // INVISIBLE rather than GONE keeps the buttons' space, so the row layout stays the
            // same in both modes.
            holder.rlMin.setVisibility(View.INVISIBLE);
            holder.rlPlus.setVisibility(View.INVISIBLE);
        }

        //进行点击监听
        holder.rlMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 marks the minus button; the receiver decides how the amount changes.
                mItemClicker.myViewPosition(tempPosition, 0);
            }
        });
        holder.rlPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 marks the plus button for the same row position.
                mItemClicker.myViewPosition(tempPosition, 1);
            }
        });
    }

    //getItemCount：从字面意识就可以理解为获取item的个数
    @Override
    public int getItemCount() {
        return mLists.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGoodName;
        private TextView tvPriceUnit;
        private TextView tvNumber;
        private RelativeLayout rlMin;
        private RelativeLayout rlPlus;

        public MyViewHolder(View view) {
            super(view);
            tvGoodName = (TextView) view.findViewById(R.id.tvGoodName);
            tvPriceUnit = (TextView) view.findViewById(R.id.tvPriceUnit);
            tvNumber = (TextView) view.findViewById(R.id.tvNumber);
            rlMin = (RelativeLayout) view.findViewById(R.id.rlMin);
            rlPlus = (RelativeLayout) view.findViewById(R.id.rlPlus);
        }
    }
}
