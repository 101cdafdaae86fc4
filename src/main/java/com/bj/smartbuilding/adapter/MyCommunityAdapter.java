/*
 * Displays a user's estates as RecyclerView rows, each showing the estate name and a
 * default-estate marker. onCreateViewHolder inflates item_my_community, MyViewHolder caches its
 * text views, and onBindViewHolder fills them from the list passed to the constructor. The list is
 * held by reference, so a caller that changes it must notify the adapter itself. Tapping the
 * marker only forwards the row position to the ItemClicker; no data is changed here.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.MyCommunityBeans;

import java.util.List;

public class MyCommunityAdapter extends RecyclerView.Adapter<MyCommunityAdapter.MyViewHolder> {
    private Context context;
    private List<MyCommunityBeans.MyEstateListBean> list;
    private ItemClicker mItemClicker;

    public MyCommunityAdapter(Context context, List<MyCommunityBeans.MyEstateListBean> list, ItemClicker itemClicker) {
        this.context = context;
        this.list = list;
        this.mItemClicker = itemClicker;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int tempPosition) {
        // The city view is cleared on every bind so that a recycled holder never keeps text from
        // an earlier row.
        holder.tv_city.setText("");
        holder.tv_block.setText(list.get(tempPosition).getEstateName());
        // Only an isDefault of exactly 1 gets the highlighted label. Any other value, such as 0 or
        // 2, shows the prompt to make it the default.
        if (list.get(tempPosition).getIsDefault() == 1) {//1默认小区
            holder.tv_block_default.setText("默认小区");
            holder.tv_block_default.setTextColor(ContextCompat.getColor(context,R.color.orange_line));
        } else {
            holder.tv_block_default.setText("设置默认");
            holder.tv_block_default.setTextColor(ContextCompat.getColor(context,R.color.gray6));
        }
        //设置默认小区
        holder.tv_block_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClicker.myViewPosition(tempPosition,0);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_community, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llParent;
        private TextView tv_city;
        private TextView tv_block;
        private TextView tv_block_default;

        public MyViewHolder(View itemView) {
            super(itemView);
            llParent = (RelativeLayout) itemView.findViewById(R.id.llParent);
            tv_block_default = (TextView) itemView.findViewById(R.id.tv_block_default);
            tv_city = (TextView) itemView.findViewById(R.id.tv_city);
            tv_block = (TextView) itemView.findViewById(R.id.tv_block);
        }
    }
}
