/*
 * Opens the history list that matches the repair screen's current mode when the navigation bar's
 * "记录" button is tapped.
 */
package com.bj.smartbuilding.ui.fix;

import android.view.View;

import com.bj.smartbuilding.ui.Suggest.RepairListActivity;
import com.bj.smartbuilding.ui.Suggest.SuggestActivity;
import com.bj.smartbuilding.ui.fragment.mine.activity.FeedBackListActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;

public class RecordClickListener implements View.OnClickListener {

    private final RepairServerActivity activity;

    public RecordClickListener(RepairServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // type is read from the activity on each click rather than stored by the constructor. 0
        // opens repair records and 2 opens feedback; any other value, such as 1, falls through to
        // the suggestion list.
        if (activity.type==0){
            BaseActivity.startActivity(activity, RepairListActivity.class);            //查看维修记录
        }else if (activity.type==2){
            BaseActivity.startActivity(activity, FeedBackListActivity.class);            //查看我的反馈
        }else {
            BaseActivity.startActivity(activity, SuggestActivity.class);            //查看建议记录
        }
    }
}
