/*
 * Shows the user's submitted feedback, with each entry's content, creation time and handling
 * state. A tap on a row passes its position to the ItemClicker.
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
import com.bj.smartbuilding.bean.MyAdviceBean;

import java.util.List;

public class MyAdviceFeedBackAdapter extends RecyclerView.Adapter<MyAdviceFeedBackAdapter.MyViewHolder> {
    private Context context;
    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    private List<MyAdviceBean.MessageAdviceListBean> mLists;
    private ItemClicker mItemClicker;

    public MyAdviceFeedBackAdapter(Context context, List<MyAdviceBean.MessageAdviceListBean> mLists, ItemClicker mItemClicker) {
        this.context = context;
        this.mLists = mLists;
        this.mItemClicker = mItemClicker;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int temPosition) {
        holder.title.setText(mLists.get(temPosition).getContent());
        holder.time.setText(mLists.get(temPosition).getCreatetime());
        int status = mLists.get(temPosition).getStatus();
        // Status 0 is shown as unhandled in orange, and status 1 as handled in the theme colour.
        if (status == 0) {
            holder.tvOperate.setText("未处理");
            holder.tvOperate.setTextColor(ContextCompat.getColor(context, R.color.orange_line));
        } else if (status == 1) {
            holder.tvOperate.setText("已处理");
            holder.tvOperate.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        }
        // The click reports the position from bind time, so it points to the wrong entry if the
        // list shifts without a rebind.
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicker.myClick(v, temPosition);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_advice_feedback, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title, time, tvOperate;
        private RelativeLayout rlParent;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.rlParent);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            tvOperate = (TextView) itemView.findViewById(R.id.tv_operate);
        }
    }


}
