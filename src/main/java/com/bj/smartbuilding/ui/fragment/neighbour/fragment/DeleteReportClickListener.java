/*
 * Handles the delete-or-report button of one reply row. A tap deletes the reply through the owning
 * fragment when the user owns it, and otherwise opens the report input dialog for it.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.view.View;

import com.bj.smartbuilding.bean.NeighbourHoodReplyBean.ReplyBean;

import app.adapter2.CommonViewHolder;

public class DeleteReportClickListener implements View.OnClickListener {
    private final ReplyAdapter adapter;
    private final ReplyBean reply;
    private final CommonViewHolder holder;

    public DeleteReportClickListener(ReplyAdapter adapter, ReplyBean reply, CommonViewHolder holder) {
        this.adapter = adapter;
        this.reply = reply;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only an is_own of exactly "1" deletes, matching the "删除" label the adapter binds for the
        // same value; any other value reports.
        if (reply.getIs_own().equals("1")) {
            // isDelete 1 selects the delete endpoint, and the holder's layout position at tap time
            // is the row the fragment removes once the server confirms.
            NeighbourHoodMsgTabFragment.changeReplyState(adapter.owner, reply.getId(), "", 2, holder.getLayoutPosition(), 1);
        } else {
            NeighbourHoodMsgTabFragment.openInputDialog(adapter.owner, 2, reply, 2);
        }
    }
}
