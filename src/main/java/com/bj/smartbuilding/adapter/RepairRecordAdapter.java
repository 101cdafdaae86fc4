/*
 * Binds repair records to RecyclerView rows, one row per list entry, each showing a status label
 * and the record's content. Each bind maps the numeric status to a fixed Chinese label and color.
 * It also attaches a row click listener that passes the clicked view and the bound position to the
 * supplied ItemClicker. The adapter keeps the caller's list reference, so the caller must notify
 * the adapter after changing that list.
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
import com.bj.smartbuilding.bean.RepairBean;

import java.util.List;

public class RepairRecordAdapter extends RecyclerView.Adapter<RepairRecordAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list, kept by reference; getItemCount and every bind read it directly.
     */
    private List<RepairBean.ResultListBean> list;
    private ItemClicker mItemClicker;//监听器

    public RepairRecordAdapter(Context context, List<RepairBean.ResultListBean> list, ItemClicker itemClicker) {
        this.context = context;
        this.list = list;
        mItemClicker = itemClicker;
    }

    @Override
    public RepairRecordAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row use the parent's layout
        // params while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_repair_record, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int tempPosition) {
        // Status codes 0 to 6 each have their own label; any other value, including negatives or
        // numbers above 6, falls to the final branch. Every branch sets both color and text, so a
        // recycled holder never keeps the previous row's styling. For example, status 3 shows
        // "已完成" in the theme color and status 5 shows "已作废" in red.
        int s = list.get(tempPosition).getStatus();
        if (s == 0) {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.orange_line));
            holder.tvStatus.setText("新报修");
        } else if (s == 1) {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray6));
            holder.tvStatus.setText("已派单");
        } else if (s == 2) {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray6));
            holder.tvStatus.setText("维修中");
        } else if (s == 3) {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            holder.tvStatus.setText("已完成");
        } else if (s == 4) {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray6));
            holder.tvStatus.setText("已评价");
        } else if (s == 5) {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.red_f3));
            holder.tvStatus.setText("已作废");
        } else if (s == 6) {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray6));
            holder.tvStatus.setText("待派工");
        } else {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray6));
            holder.tvStatus.setText("已完工");
        }
        holder.tvContent.setText(list.get(tempPosition).getContent());
        //进行点击监听
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when this row was bound is handed over unchanged, together
                // with the clicked view.
                mItemClicker.myClick(v, tempPosition);
            }
        });
    }

    //getItemCount：从字面意识就可以理解为获取item的个数
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views once per holder so that binds skip repeated lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llParent;
        private TextView tvHandle, tvStatus, tvContent;

        public MyViewHolder(View view) {
            super(view);
            llParent = (LinearLayout) itemView.findViewById(R.id.llParent);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            tvHandle = (TextView) itemView.findViewById(R.id.tvHandle);
        }
    }
}
