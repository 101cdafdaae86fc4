/*
 * Displays filter-replacement records. BaseQuickAdapter inflates item_xiaoai_filter for each row,
 * and convert copies order id, user name, filter names, device name, device number and apply time
 * into six TextViews. setText returns the helper, which lets the six calls chain in one statement.
 */
package com.bj.smartbuilding.adapter;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.XiaoAiChangeFilterRecorderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 换滤芯记录adapter
 **/

public class XiaoAiFilterRecorderAdapter extends BaseQuickAdapter<XiaoAiChangeFilterRecorderBean.FilterListBean, BaseViewHolder> {

    public XiaoAiFilterRecorderAdapter(List<XiaoAiChangeFilterRecorderBean.FilterListBean> list) {
        super(R.layout.item_xiaoai_filter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoAiChangeFilterRecorderBean.FilterListBean item) {
        // 设置数据
        helper.setText(R.id.tvNumber, item.getIklar_orderid()).setText(R.id.tvName, item.getUser_realname())
                .setText(R.id.tvFilterName, item.getFilter_names()).setText(R.id.tvDeviceName, item.getDevice_name())
                .setText(R.id.tvDeviceNum, item.getDevice_num()).setText(R.id.tvTime, item.getApply_time());
    }
}
