/*
 * Opens the reply screen for one reply when its reply button is tapped. It logs the tap and passes
 * the reply id with the activity of the adapter's fragment, reaching the same screen as a tap on
 * the content area.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.view.View;

import com.bj.smartbuilding.bean.NeighbourHoodReplyBean.ReplyBean;
import com.bj.smartbuilding.ui.fragment.neighbour.ReplyActivity;
import com.orhanobut.logger.Logger;

public class ReplyClickListener implements View.OnClickListener {
    private final ReplyAdapter adapter;
    private final ReplyBean reply;

    public ReplyClickListener(ReplyAdapter adapter, ReplyBean reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        Logger.e("回复");
        ReplyActivity.launch(ReplyAdapter.getContextFragment(adapter).getActivity(), reply.getId());
    }
}
