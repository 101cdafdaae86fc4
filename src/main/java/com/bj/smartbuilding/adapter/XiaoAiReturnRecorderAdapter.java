/*
 * Lists devices that may be returned. convert shows device name, number and deposit amount behind
 * fixed Chinese prefixes, always labels the return status as available, and picks the choose image
 * from isCanSelect. BaseQuickAdapter inflates item_returnback_xiaoai_device for each row.
 */
package com.bj.smartbuilding.adapter;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.XiaoAiBackRecorderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 申请退机列表
 **/

public class XiaoAiReturnRecorderAdapter extends BaseQuickAdapter<XiaoAiBackRecorderBean.DeviceListBean, BaseViewHolder> {

    public XiaoAiReturnRecorderAdapter(List<XiaoAiBackRecorderBean.DeviceListBean> list) {
        super(R.layout.item_returnback_xiaoai_device, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoAiBackRecorderBean.DeviceListBean item) {
        helper.setText(R.id.name, item.getDevice_name()).setText(R.id.deviceNum, "设备编号：" + item.getDevice_num()).setText(R.id.applyStatus, "退机状态：可申请")
                .setText(R.id.money, "押金金额：" + item.getMargin_money() + "元");

        // 判断是否要选中
        if (item.isCanSelect()) {
            // Both branches set the image, so a recycled row's icon always matches the current
            // item's isCanSelect flag.
            helper.setImageResource(R.id.ivChoose, R.mipmap.xuanzhong_icon);
        } else {
            helper.setImageResource(R.id.ivChoose, R.mipmap.weixuan_icon);
        }
    }
}
