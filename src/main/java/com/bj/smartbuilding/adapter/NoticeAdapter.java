/*
 * Lists published notices, each with a name, a creation time and a title, and reports taps on a
 * row. The constructor keeps the caller's list and ItemClicker. onBindViewHolder fills
 * MyViewHolder's text views and passes clicks on the row's parent layout to myClick, with the
 * clicked view and the position.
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
import com.bj.smartbuilding.bean.HomePublishNoticeBean;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MyViewHolder> {
    private Context context;
    private List<HomePublishNoticeBean.NoticeInfoListBean> list;
    private ItemClicker mItemClicker;

    public NoticeAdapter(Context context, List<HomePublishNoticeBean.NoticeInfoListBean> list, ItemClicker clicker) {
        this.context = context;
        this.list = list;
        this.mItemClicker = clicker;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int tempPosition) {
        // The tv_title view shows the notice's realname field, while tv_content shows its title
        // field.
        holder.tv_title.setText(list.get(tempPosition).getRealname());
        // createtime is shown exactly as delivered; no date formatting is applied here.
        holder.tv_time.setText(list.get(tempPosition).getCreatetime());
        holder.tv_content.setText(list.get(tempPosition).getTitle());

        // The listener is replaced on each bind so that the position it passes matches the notice
        // this recycled holder now shows.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClicker.myClick(view, tempPosition);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_notice, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout llParent;
        TextView tv_title;
        TextView tv_time;
        TextView tv_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            llParent = (RelativeLayout) itemView.findViewById(R.id.llParent);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
