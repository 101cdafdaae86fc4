/*
 * Builds device rows through BaseQuickAdapter. Each row shows the device name, its number, the
 * days remaining and its current state. The labels on the two status lines are tinted grey. Taps
 * on the edit icon go to the adapter's child-click listener, not to a listener set here.
 */
package com.bj.smartbuilding.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.BindXiaoAiDeviceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BindXiaoAiDevicesAdapter extends BaseQuickAdapter<BindXiaoAiDeviceBean.DeviceListBean, BaseViewHolder> {

    public BindXiaoAiDevicesAdapter(List<BindXiaoAiDeviceBean.DeviceListBean> data) {
        super(R.layout.item_add_xiaoai_device, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindXiaoAiDeviceBean.DeviceListBean item) {
        // Registers ivEdit with BaseQuickAdapter so that its child-click listener gets taps on
        // that view.
        helper.addOnClickListener(R.id.ivEdit);
        SpannableString s1 = new SpannableString("剩余天数: " + item.getDeviceDay());
        // The span covers characters 0 to 4, the four label characters and the colon. For a value
        // of 30, only the value after the space keeps the default colour.
        s1.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString s2 = new SpannableString("当前状态: " + item.getDeviceState());
        s2.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each setText returns the same helper, so the four fields are set in one chain.
        helper.setText(R.id.deviceName, item.getDeviceName())
                .setText(R.id.remainDays, s1)
                .setText(R.id.deviceStatus, s2)
                .setText(R.id.deviceNumber, item.getDeviceNum());

    }
}
