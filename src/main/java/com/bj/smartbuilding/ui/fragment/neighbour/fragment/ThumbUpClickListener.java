/*
 * Passes a tap on a reply's thumbs-up to the fragment, together with the reply bean and its row
 * holder, so the response can update both the bean and the visible icon, colour and count.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.view.View;

import com.bj.smartbuilding.bean.NeighbourHoodReplyBean;
import com.orhanobut.logger.Logger;

import app.adapter2.CommonViewHolder;

class ThumbUpClickListener implements View.OnClickListener {
    private final ReplyTabAdapter adapter;
    private final NeighbourHoodReplyBean.ReplyBean reply;
    private final CommonViewHolder holder;
    ThumbUpClickListener(ReplyTabAdapter adapter, NeighbourHoodReplyBean.ReplyBean reply, CommonViewHolder holder){
        this.adapter = adapter;
        this.reply = reply;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Logger.e("点赞");
        Logger.e("评论id:%s", reply.getId());
        adapter.replyFragment.toggleThumbUp(reply.getId(), holder, reply);
    }
}
