/*
 * Handles the audit dialog's two buttons for LegalServiceActivity: the start button closes the
 * dialog and opens the house audit screen, and the clear icon only closes it.
 */
package com.bj.smartbuilding.ui.legal;

import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.community.AddHouseAuditActivity;

public class AuditClickListener implements View.OnClickListener {
    private final LegalServiceActivity activity;

    public AuditClickListener(LegalServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_start_audit:
                LegalServiceActivity.dismissAuditDialog(activity);
                // The dialog is released before the audit screen starts, so it does not stay
                // behind it.
                AddHouseAuditActivity.launch(activity,3,0);
                break;
            case R.id.image_clear:
                LegalServiceActivity.dismissAuditDialog(activity);
                break;
        }
    }
}
