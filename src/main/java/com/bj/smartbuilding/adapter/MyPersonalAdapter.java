/*
 * Nine fixed labels in one-line rows. Inserting or reordering a label shifts every position that
 * change(position) relies on.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Entries of the older "mine" page, in the order MyPersonalFragment.change(position) handles them
 * (position 0 is the list's header).
 */
public class MyPersonalAdapter extends ArrayAdapter<String> {

    public MyPersonalAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, new String[]{"个人认证", "收货地址", "报修记录",
                "我的互助", "我的房产", "访客管理", "意见反馈", "房产认证", "系统设置"});
    }
}
