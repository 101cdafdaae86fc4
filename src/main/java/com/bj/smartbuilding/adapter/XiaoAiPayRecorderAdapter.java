/*
 * Lists recharge records. BaseQuickAdapter inflates item_xiaoai_pay_recorder, and convert copies
 * running number, name, amount, device name, device number and time into the row. The same
 * top_up_money value fills both tvMoney and tvRealMoney, each with the 元 suffix.
 */
package com.bj.smartbuilding.adapter;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.XiaoAiPayRecorderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 充值记录adapter
 **/

public class
XiaoAiPayRecorderAdapter extends BaseQuickAdapter<XiaoAiPayRecorderBean.PayListBean, BaseViewHolder> {

    public XiaoAiPayRecorderAdapter(List<XiaoAiPayRecorderBean.PayListBean> list) {
        super(R.layout.item_xiaoai_pay_recorder, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoAiPayRecorderBean.PayListBean item) {
        // 设置数据
        helper.setText(R.id.tvNumber, item.getRuning_num());
        // Appending "" turns the name into a String, so a null name prints as "null" instead of
        // reaching setText as null.
        helper.setText(R.id.tvName, item.getRealName() + "");
        helper.setText(R.id.tvMoney, item.getTop_up_money() + "元");
        helper.setText(R.id.tvDeviceName, item.getDevice_name());
        helper.setText(R.id.tvDeviceNum, item.getDevice_num());
        helper.setText(R.id.tvTime, item.getTop_up_time());
        helper.setText(R.id.tvRealMoney, item.getTop_up_money() + "元");
    }
}
