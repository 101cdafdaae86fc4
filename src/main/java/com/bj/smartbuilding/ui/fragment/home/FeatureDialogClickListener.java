/*
 * Handles the two buttons of the feature-restriction dialog that
 * HomeNewTabFragment.showFeatureDialog builds. Both buttons close the dialog. The positive button
 * then opens the audit screen for featureType 1 or the estate picker for featureType 2, and any
 * other type only closes.
 */
package com.bj.smartbuilding.ui.fragment.home;

import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.community.AuditSelectEstateActivity;
import com.bj.smartbuilding.ui.fragment.audit.AddSelectAduitActivity;

/**
 * 功能提示弹窗的点击监听事件
 */
public class FeatureDialogClickListener implements View.OnClickListener {
    private final HomeNewTabFragment fragment;
    private final int featureType;

    public FeatureDialogClickListener(HomeNewTabFragment fragment, int featureType) {
        this.fragment = fragment;
        this.featureType = featureType;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_negative) {
            fragment.dismissAlertDialog();
        } else if (id == R.id.tv_positive) {
            fragment.dismissAlertDialog();
            // Type 3 dialogs hide the positive button, so only types 1 and 2 reach a navigation
            // branch.
            if (featureType == 1) {
                AddSelectAduitActivity.start(fragment.getActivity());
            } else if (featureType == 2) {
                AuditSelectEstateActivity.start(fragment.getActivity(), true, 1);
            }
        }
    }
}
