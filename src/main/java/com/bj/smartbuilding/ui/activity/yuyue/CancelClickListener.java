/*
 * Closes the activity's current picker without calling returnData, so no option is applied and the
 * place, date and slot state stay unchanged.
 */
package com.bj.smartbuilding.ui.activity.yuyue;

import android.view.View;

/**
 * 取消
 */
public class CancelClickListener implements View.OnClickListener {
    public final PickerLayoutListener pickerLayoutListener;

    public CancelClickListener(PickerLayoutListener pickerLayoutListener) {
        this.pickerLayoutListener = pickerLayoutListener;
    }

    @Override
    public void onClick(View v) {
        pickerLayoutListener.activity.pickerView.dismiss();
    }
}
