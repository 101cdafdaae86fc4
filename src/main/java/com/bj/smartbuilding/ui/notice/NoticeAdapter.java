/*
 * Supplies notice rows to a RecyclerView from a list held by reference. Rows are inflated from
 * item_notice, and the holder fills its view fields through ButterKnife. Each bind sets the unread
 * marker, the title, the type label and the time, and attaches a click listener that opens that
 * notice's detail page. The owning activity changes the list and then calls notifyDataSetChanged.
 */
package com.bj.smartbuilding.ui.notice;

import android.support.annotation.NonNull;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NoticeBean;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewholder> {

    public Context context;
    public List<NoticeBean.Notice> notices;

    public NoticeAdapter(NoticeActivity noticeActivity, List<NoticeBean.Notice> notices) {
        this.context = noticeActivity;
        this.notices = notices;

    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewholder holder, int position) {
        // The marker shows only when isRead equals the string "未阅读" exactly; any other value hides
        // it.
        if (notices.get(position).getIsRead().equals("未阅读")){
            holder.tvNew.setVisibility(View.VISIBLE);
        }else {
            holder.tvNew.setVisibility(View.GONE);
        }
        holder.tvNoticeTitle.setText(notices.get(position).getTitle());
        // Types 1, 2 and 3 each get a fixed label string; other values set no label.
        if (notices.get(position).getType() == 1) {
            holder.tvNoticeName.setText("物业通知");
        } else if (notices.get(position).getType() == 2) {
            holder.tvNoticeName.setText("缴费通知");
        } else if (notices.get(position).getType() == 3) {
            holder.tvNoticeName.setText("系统公告");
        }
        holder.tvTime.setText(notices.get(position).getCtime());

        // The listener keeps the position from this bind and reads the notice at that index when
        // the row is clicked.
        holder.rlItemNotice.setOnClickListener(new ItemClickListener(this, position));

    }

    @NonNull
    @Override
    public NoticeViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice, null, false);
        return new NoticeViewholder(view);
    }

    public void setNotices(List<NoticeBean.Notice> list) {
        // Only the reference is replaced, so callers still need to notify the adapter.
        this.notices = list;
    }

    //    按照返回的类型展示相对应的条目，物业通知/缴费通知/系统公告
    public class NoticeViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item_notice)
        public RelativeLayout rlItemNotice;
        @BindView(R.id.tv_notice_title)
        public TextView tvNoticeTitle;
        @BindView(R.id.tv_new)
        public TextView tvNew;
        @BindView(R.id.tv_notice_name)
        public TextView tvNoticeName;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        public NoticeViewholder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds the binding class for this nested holder by its binary name,
            // NoticeAdapter$NoticeViewholder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
