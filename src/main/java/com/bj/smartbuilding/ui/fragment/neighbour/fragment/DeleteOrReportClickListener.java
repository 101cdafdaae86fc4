/*
 * Handles taps on a reply's delete-or-report control: if the reply is the user's own it is deleted
 * at once through the fragment, otherwise the fragment's report dialog opens for it.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.view.View;

import com.bj.smartbuilding.bean.NeighbourHoodReplyBean;

import app.adapter2.CommonViewHolder;

class DeleteOrReportClickListener implements View.OnClickListener {
    private final ReplyTabAdapter adapter;
    private final NeighbourHoodReplyBean.ReplyBean reply;
    private final CommonViewHolder holder;
    DeleteOrReportClickListener(ReplyTabAdapter adapter, NeighbourHoodReplyBean.ReplyBean reply, CommonViewHolder holder){
        this.adapter = adapter;
        this.reply = reply;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (reply.getIs_own().equals("1")) { //本人
            // The row position is read at click time, so a row shifted by earlier removals still
            // deletes its own item.
            adapter.replyFragment.submitDeleteOrReport(reply.getId(), "", 3, holder.getLayoutPosition(), 1);
        } else {
            adapter.replyFragment.showReportDialog(reply.getId(), 3);
        }
    }
}
