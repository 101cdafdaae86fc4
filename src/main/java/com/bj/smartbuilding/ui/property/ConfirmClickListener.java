/*
 * Handles the picker's finish tap by first committing the current selection, which feeds the
 * select listener set in showHousePicker, and then closing the picker.
 */
package com.bj.smartbuilding.ui.property;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    private final CustomLayoutListener layoutListener;

    public ConfirmClickListener(CustomLayoutListener customLayoutListener) {
        this.layoutListener = customLayoutListener;
    }

    @Override
    public void onClick(View v) {
        RendAndSellActivity.getPickerView(layoutListener.activity).returnData();
        RendAndSellActivity.getPickerView(layoutListener.activity).dismiss();
    }
}
