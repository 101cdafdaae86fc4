/*
 * Handles the payment reminder's two buttons: each closes the dialog through dismissPaymentDialog,
 * and the ok button then opens PayCostActivity. The fragment keeps the dialog instance for reuse.
 */
package com.bj.smartbuilding.ui.fragment.home;

import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.paycost.PayCostActivity;

public class PayCostClickListener implements View.OnClickListener {
    private final HomeNewTabFragment fragment;

    public PayCostClickListener(HomeNewTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            fragment.dismissPaymentDialog();
        } else if (id == R.id.tv_ok) {
            fragment.dismissPaymentDialog();
            fragment.openActivity(PayCostActivity.class);
        }
    }


}
