/*
 * On a confirm tap, returnData hands the picker's current row to the select listener, which dials
 * that number, and then the picker closes.
 */
package com.bj.smartbuilding.ui.legal;

import android.view.View;

public class PickerConfirmListener implements View.OnClickListener{

    private final PickerLayoutListener pickerListener;

    public PickerConfirmListener(PickerLayoutListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    @Override
    public void onClick(View v) {
        LegalServiceActivity.getOptionsPicker(pickerListener.activity).returnData();
        LegalServiceActivity.getOptionsPicker(pickerListener.activity).dismiss();
    }
}
