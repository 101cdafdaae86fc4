/*
 * Applies the picker's current choice and then closes it; returnData passes the wheel indexes to
 * the OnOptionsSelectListener built in showPicker, which reads pickerType to update either the
 * place or the date.
 */
package com.bj.smartbuilding.ui.activity.yuyue;

import android.view.View;

/**
 * 确定
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final PickerLayoutListener pickerLayoutListener;

    public ConfirmClickListener(PickerLayoutListener pickerLayoutListener) {
        this.pickerLayoutListener = pickerLayoutListener;
    }

    @Override
    public void onClick(View v) {
        //返回数据
        pickerLayoutListener.activity.pickerView.returnData();
        //关闭选择框
        pickerLayoutListener.activity.pickerView.dismiss();
    }
}
