/*
 * Closes the activity's options picker when the custom layout's cancel view is tapped, reaching
 * the picker through the activity held by CustomLayoutListener.
 */
package com.bj.smartbuilding.ui.property;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    private final CustomLayoutListener layoutListener;

    public CancelClickListener(CustomLayoutListener customLayoutListener) {
        this.layoutListener = customLayoutListener;
    }

    @Override
    public void onClick(View v) {
        RendAndSellActivity.getPickerView(layoutListener.activity).dismiss();
    }
}
