/*
 * Wires the custom picker layout's finish and cancel views to ConfirmClickListener and
 * CancelClickListener, handing each one this listener so it can reach the activity and its picker.
 */
package com.bj.smartbuilding.ui.property;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bj.smartbuilding.R;

public class CustomLayoutListener implements CustomListener {

    public final RendAndSellActivity activity;

    public CustomLayoutListener(RendAndSellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        // Both views are found and cast to TextView, so the layout must contain tv_finish and
        // iv_cancel as TextViews.
        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(new ConfirmClickListener(this));
        ivCancel.setOnClickListener(new CancelClickListener(this));
    }
}
