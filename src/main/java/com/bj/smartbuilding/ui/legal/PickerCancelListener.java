/*
 * Closes the phone picker on a cancel tap without reporting a choice, and looks up the picker
 * through the activity at click time.
 */
package com.bj.smartbuilding.ui.legal;

import android.view.View;

public class PickerCancelListener implements View.OnClickListener{

    private final PickerLayoutListener pickerListener;

    public PickerCancelListener(PickerLayoutListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    @Override
    public void onClick(View v) {

        LegalServiceActivity.getOptionsPicker(pickerListener.activity).dismiss();
    }
}
