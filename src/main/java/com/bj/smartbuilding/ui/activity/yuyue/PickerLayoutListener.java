/*
 * Wires the confirm and cancel buttons of the custom picker layout when showPicker builds the
 * picker. Both buttons reach the picker through this listener's activity field, so they act on
 * that activity's most recent pickerView.
 */
package com.bj.smartbuilding.ui.activity.yuyue;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bj.smartbuilding.R;

/**
 * pickerview自定义布局监听类
 */
public class PickerLayoutListener implements CustomListener {
    public final AddAppointmentActivity activity;

    public PickerLayoutListener(AddAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        final TextView finish = (TextView) v.findViewById(R.id.tv_finish);
        final TextView cancel = (TextView) v.findViewById(R.id.iv_cancel);
        finish.setOnClickListener(new ConfirmClickListener(this));
        cancel.setOnClickListener(new CancelClickListener(this));

    }
}
