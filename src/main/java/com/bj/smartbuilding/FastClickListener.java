/*
 * Handles clicks on the two buttons of the audit reminder dialog that MainTabActivity shows.
 * Either button first closes that dialog, and only the positive button then opens
 * AddSelectAduitActivity.
 */
package com.bj.smartbuilding;

import android.view.View;

import com.bj.smartbuilding.ui.fragment.audit.AddSelectAduitActivity;

/*
 * 认证提示弹窗的按钮点击处理
 */
public class FastClickListener implements View.OnClickListener {

    /**
     * The activity is needed twice: to close its current dialog, and as the Context for starting
     * the next screen.
     */
    public final MainTabActivity activity;

    public FastClickListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_positive:
                activity.cancelAuditDialog();
                AddSelectAduitActivity.start(activity);
                break;
            case R.id.tv_negative:
                activity.cancelAuditDialog();
                break;
            default:
                break;
        }
    }

}
