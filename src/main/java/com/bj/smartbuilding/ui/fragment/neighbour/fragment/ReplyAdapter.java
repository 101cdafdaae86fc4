/*
 * Binds each ReplyBean to a row of the reply list: name, time with estate, text, secret label,
 * thumb-up count and state, reply count and the delete-or-report button. Each bind also writes the
 * server thumb-up count into the owning fragment's map. It then attaches four click listeners that
 * carry this adapter, the bean and, where needed, the holder back to that fragment.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.support.v4.app.Fragment;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NeighbourHoodReplyBean.ReplyBean;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;

import java.util.List;

/**
 * Title: ReplyAdapter.java
 * Description: 邻里动态 -> 消息列表 -> 评论列表
 */
public class ReplyAdapter extends CommonAdapter<ReplyBean> {

    /**
     * Target of the fragment's static wrappers for every row listener; the list fragment passes
     * itself both here and as the base adapter's fragment.
     */
    public final NeighbourHoodMsgTabFragment owner;

    public ReplyAdapter(NeighbourHoodMsgTabFragment owner, Fragment fragment, int layoutId, List data) {
        super(fragment, layoutId, data);
        this.owner = owner;
    }

    /**
     * Both accessors return the fragment given to the base constructor; the reply listeners use
     * its activity to start the reply screen.
     */
    public static Fragment getHostFragment(ReplyAdapter adapter) {
        return adapter.fragment;
    }

    public static Fragment getContextFragment(ReplyAdapter adapter) {
        return adapter.fragment;
    }

    @Override
    public void bindItem(CommonViewHolder holder, final ReplyBean replyBean) {
        holder.setText(R.id.tv_name, replyBean.getReplyer_name());
        if (replyBean.getIs_own().equals("1")) {
            holder.setImageResource(R.id.iv_tab_3, R.mipmap.icon_neighbour_message_del);
            holder.setText(R.id.tv_tab_3, "删除");
        } else {
            holder.setImageResource(R.id.iv_tab_3, R.mipmap.icon_neighbour_message_report);
            holder.setText(R.id.tv_tab_3, "举报");
        }
        // Any is_secret other than "0" shows the publisher-only label.
        holder.setText(R.id.tv_my_self, replyBean.getIs_secret().equals("0") ? "" : "仅发布者可见");
        holder.setText(R.id.tv_time, replyBean.getCtime() + "   " + replyBean.getEstate_name());
        holder.setText(R.id.tv_title, replyBean.getInfo());
        holder.setText(R.id.tv_tab_1, replyBean.getThumbup_count());
        // Each bind resets the map entry from the bean's count string, which toggleThumbup keeps
        // in step by also updating thumbup_count.
        NeighbourHoodMsgTabFragment.getThumbupCounts(owner).put(replyBean.getId(), Integer.valueOf(replyBean.getThumbup_count()));
        // rightSelect is recomputed from have_thumbup on every bind, so toggleThumbup must update
        // have_thumbup too or a rebind would undo the change.
        if (replyBean.getHave_thumbup().equals("0")) {
            replyBean.setRightSelect(false);
        } else {
            replyBean.setRightSelect(true);
        }


        if (replyBean.isRightSelect()) {
            holder.setImageResource(R.id.iv_tab_1, R.mipmap.icon_neighbour_right_select);
            holder.setTextColor(R.id.tv_tab_1, fragment.getContext().getResources().getColor(R.color.color_star));
        } else {
            holder.setImageResource(R.id.iv_tab_1, R.mipmap.icon_neighbour_right);
            holder.setTextColor(R.id.tv_tab_1, fragment.getContext().getResources().getColor(R.color.neighbour_hood_text_color));
        }
        // A count of "0" shows "暂无回复"; any other value is shown as "共有N条回复", for example "共有3条回复"
        // for "3".
        if (!replyBean.getCommit_count().equals("0")) {
            holder.setText(R.id.input_content, "共有" + replyBean.getCommit_count() + "条回复");
        } else {
            holder.setText(R.id.input_content, "暂无回复");
        }
        // The self marker is shown for any is_own other than "0", while the delete button above
        // needs exactly "1".
        if (replyBean.getIs_own().equals("0")) {
            holder.setVisible(R.id.tv_self, false);
        } else {
            holder.setVisible(R.id.tv_self, true);
        }
        //输入框
        holder.getView(R.id.input_content).setOnClickListener(new ContentClickListener(this, replyBean));
        //删除或者举报
        holder.getView(R.id.ll_tab_3).setOnClickListener(new DeleteReportClickListener(this, replyBean, holder));
        //回复
        holder.getView(R.id.ll_tab_2).setOnClickListener(new ReplyClickListener(this, replyBean));
        //点赞
        holder.getView(R.id.ll_tab_1).setOnClickListener(new ThumbupClickListener(this, replyBean, holder));
    }
}
