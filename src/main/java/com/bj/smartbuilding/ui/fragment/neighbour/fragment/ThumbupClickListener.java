/*
 * Forwards a thumb-up tap on one row to the owning fragment. It passes the reply id, the bean and
 * the row's holder, so that when the server accepts, the fragment can flip the bean and repaint
 * that row directly.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.view.View;

import com.bj.smartbuilding.bean.NeighbourHoodReplyBean.ReplyBean;
import com.orhanobut.logger.Logger;

import app.adapter2.CommonViewHolder;

public class ThumbupClickListener implements View.OnClickListener {
    private final ReplyAdapter adapter;
    private final ReplyBean reply;
    private final CommonViewHolder holder;

    public ThumbupClickListener(ReplyAdapter adapter, ReplyBean reply, CommonViewHolder holder) {
        this.adapter = adapter;
        this.reply = reply;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Logger.e("点赞");
        NeighbourHoodMsgTabFragment.thumbupReply(adapter.owner, reply.getId(), holder, reply);
    }
}
