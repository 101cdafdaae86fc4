/*
 * Handles the navigation bar click for AuditSelectEstateActivity and reads its type and
 * isFirstSelect fields at click time: on a first selection in switch mode it opens MainTabActivity
 * and finishes, and in every other case it only finishes.
 */
package com.bj.smartbuilding.community;

import android.view.View;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.orhanobut.logger.Logger;

public class EstateClickListener implements View.OnClickListener {
    private final AuditSelectEstateActivity activity;

    public EstateClickListener(AuditSelectEstateActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        if (activity.type == 1) {
            if (activity.isFirstSelect) {
                Logger.e("跳过选择小区");
                BaseActivity.startActivityAndFinish(activity, MainTabActivity.class);
            } else {
                Logger.e("已经选过小区了");
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }
}
