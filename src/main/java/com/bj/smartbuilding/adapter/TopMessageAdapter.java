/*
 * Renders pushed messages in a RecyclerView, each row showing a title chosen from the message's
 * typeOne and typeTwo codes, its content and its creation time. Row taps go to the ItemClicker
 * with the clicked view and the bound position.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.TopMessageBean;

import java.util.List;

public class TopMessageAdapter extends RecyclerView.Adapter<TopMessageAdapter.MyViewHolder> {

    private Context context;
    private List<TopMessageBean.ResponseBean.MessagePushListBean> mLists;
    private ItemClicker mItemClicker;//监听器

    public TopMessageAdapter(Context context, List<TopMessageBean.ResponseBean.MessagePushListBean> list, ItemClicker itemClicker) {
        this.context = context;
        this.mLists = list;
        this.mItemClicker = itemClicker;
    }

    @Override
    public TopMessageAdapter.MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_top_message, parent, false);
        TopMessageAdapter.MyViewHolder holder = new TopMessageAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TopMessageAdapter.MyViewHolder holder, final int temPosition) {
        // Worked mapping: typeOne 2 with typeTwo 4 gives "订单已完成", typeOne 3 with typeTwo 1 gives
        // "物业发布了消息", and typeOne 3 with any other typeTwo gives "政府发布了消息".
        int typeOne = mLists.get(temPosition).getTypeOne();
        int typeTwo = mLists.get(temPosition).getTypeTwo();

        // Only the listed typeOne and typeTwo pairs set a title. Other pairs leave the title
        // empty.
        holder.title.setText("");
        if (typeOne == 1) {
            if (typeTwo == 1) {
                holder.title.setText("求助");
            } else if (typeTwo == 2) {
                holder.title.setText("爱心");
            } else if (typeTwo == 3) {
                holder.title.setText("资源共享");
            }
        } else if (typeOne == 2) {
            if (typeTwo == 3) {
                holder.title.setText("订单已发货");
            } else if (typeTwo == 4) {
                holder.title.setText("订单已完成");
            } else if (typeTwo == 7) {
                holder.title.setText("订单已退款");
            }
        } else if (typeOne == 3) {
            // Unlike the other groups, typeOne 3 has no unmatched case: every typeTwo other than 1
            // takes the government title.
            if (typeTwo == 1) {
                holder.title.setText("物业发布了消息");
            } else {
                holder.title.setText("政府发布了消息");
            }
        } else if (typeOne == 4) {
            if (typeTwo == 1) {
                holder.title.setText("已处理");
            }
        } else if (typeOne == 5) {
            if (typeTwo == 1) {
                holder.title.setText("已派单");
            }
        }
        holder.content.setText(mLists.get(temPosition).getContent());
        // The creation time is shown exactly as the bean returns it, with no formatting here.
        holder.time.setText(mLists.get(temPosition).getCreatetime());

        //进行点击监听
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed along with the tapped row view.
                mItemClicker.myClick(v, temPosition);
            }
        });
    }

    //getItemCount：从字面意识就可以理解为获取item的个数
    @Override
    public int getItemCount() {
        return mLists.size();
    }

    /**
     * Looks up the row's views once per holder; this adapter's bind writes only title, content and
     * time.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llParent;
        private TextView title, isNew, content, time, tvOperate;

        public MyViewHolder(View view) {
            super(view);
            llParent = (LinearLayout) view.findViewById(R.id.llParent);
            title = (TextView) view.findViewById(R.id.tv_title);
            isNew = (TextView) view.findViewById(R.id.tv_is_new);
            content = (TextView) view.findViewById(R.id.tv_content);
            time = (TextView) view.findViewById(R.id.tv_time);
            tvOperate = (TextView) view.findViewById(R.id.tv_operate);
        }
    }
}
