/*
 * Lists help-exchange records, labelling each as a request or as help given and showing the coin
 * amount with a sign. The constructor keeps the caller's list, click callback and a type string.
 * onBindViewHolder reads each record's moneyType to choose the label, the sign and the colour,
 * then fills in the applicant name. Clicks on a row's container go to ItemClicker.myClick with the
 * clicked view and the bound position.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.MyHelpEachOtherBean;

import java.util.List;

public class MyHelpEachOtherAdapter extends RecyclerView.Adapter<MyHelpEachOtherAdapter.MyViewHolder> {
    private Context context;
    private List<MyHelpEachOtherBean.ResponseBean.ResultListBean> mLists;
    private ItemClicker mItemClicker;
    private String type;

    public MyHelpEachOtherAdapter(Context context, List<MyHelpEachOtherBean.ResponseBean.ResultListBean> mLists, ItemClicker itemClicker,
                                  String type) {
        this.context = context;
        this.mLists = mLists;
        mItemClicker = itemClicker;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        //3  求助      其余   帮忙
        if (mLists.get(position).getMoneyType() == 3) {
            holder.tvType.setText("求助");
            holder.coin.setText(" - " + mLists.get(position).getHelpMoney());
            // Both branches recolour all three views, because a recycled holder would otherwise
            // keep the colour set by the other branch.
            holder.tvType.setTextColor(ContextCompat.getColor(context,R.color.theme_color));
            holder.name.setTextColor(ContextCompat.getColor(context,R.color.theme_color));
            holder.coin.setTextColor(ContextCompat.getColor(context,R.color.theme_color));
        }else{
            holder.tvType.setText("帮忙");
            holder.coin.setText(" + " + mLists.get(position).getHelpMoney());
            holder.tvType.setTextColor(ContextCompat.getColor(context,R.color.orange_line));
            holder.name.setTextColor(ContextCompat.getColor(context,R.color.orange_line));
            holder.coin.setTextColor(ContextCompat.getColor(context,R.color.orange_line));

        }
        holder.name.setText(mLists.get(position).getApplyName());

        // The listener is reset on each bind so that the position it reports belongs to the row
        // now bound to this holder.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClicker.myClick(view, position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_help_each_other, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llParent;
        private TextView tvType;
        private TextView name;
        private TextView coin;

        public MyViewHolder(View itemView) {
            super(itemView);
            llParent = (LinearLayout) itemView.findViewById(R.id.llParent);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            coin = (TextView) itemView.findViewById(R.id.tv_coin);

        }
    }
}
