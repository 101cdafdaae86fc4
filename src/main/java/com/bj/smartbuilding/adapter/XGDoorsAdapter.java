/*
 * Lists door-access entries by address, marking the default entry with the xuanzhong_icon image
 * and the others with weixuan_icon. BaseQuickAdapter inflates item_xgdoor_enter and calls convert
 * for each item.
 */
package com.bj.smartbuilding.adapter;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.XGDoorEnterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 门禁adapter
 **/

public class XGDoorsAdapter extends BaseQuickAdapter<XGDoorEnterBean, BaseViewHolder> {

    public XGDoorsAdapter(ArrayList<XGDoorEnterBean> list) {
        super(R.layout.item_xgdoor_enter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XGDoorEnterBean item) {
        helper.setText(R.id.name, item.getAddress());
        // Only is_default equal to 1 counts as the default; 0 or any other value shows the
        // unselected image.
        if (item.getIs_default() == 1) {
            helper.setImageResource(R.id.ivChoose, R.mipmap.xuanzhong_icon);
        } else {
            helper.setImageResource(R.id.ivChoose, R.mipmap.weixuan_icon);
        }
    }
}
