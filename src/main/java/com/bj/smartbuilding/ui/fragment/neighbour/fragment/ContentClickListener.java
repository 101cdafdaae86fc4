/*
 * Opens the reply screen for one reply when its content area is tapped, passing that reply's id
 * and the activity of the fragment the adapter was built with.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.view.View;

import com.bj.smartbuilding.bean.NeighbourHoodReplyBean.ReplyBean;
import com.bj.smartbuilding.ui.fragment.neighbour.ReplyActivity;

public class ContentClickListener implements View.OnClickListener {
    private final ReplyAdapter adapter;
    private final ReplyBean reply;

    public ContentClickListener(ReplyAdapter adapter, ReplyBean reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        ReplyActivity.launch(ReplyAdapter.getHostFragment(adapter).getActivity(), reply.getId());
    }
}
