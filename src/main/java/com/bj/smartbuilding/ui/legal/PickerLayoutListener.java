/*
 * Receives the picker's custom layout once it is inflated and wires its confirm and cancel views
 * to the listeners. It passes itself to them so they can reach the activity and its current
 * picker.
 */
package com.bj.smartbuilding.ui.legal;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bj.smartbuilding.R;

public class PickerLayoutListener implements CustomListener{
    /**
     * Package-visible so the two button listeners can read it.
     */
    final LegalServiceActivity activity;

    public PickerLayoutListener(LegalServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView tvFinish;
        TextView tvCancel;

        // tv_finish gets the confirm action and iv_cancel gets the cancel action, which matches the
        // ids.
        tvFinish = v.findViewById(R.id.tv_finish);
        tvCancel = v.findViewById(R.id.iv_cancel);
        tvFinish.setOnClickListener(new PickerConfirmListener(this));
        tvCancel.setOnClickListener(new PickerCancelListener(this));

    }
}
