/*
 * Handles a tap on a row's urge button by taking the repair at the holder's current position in
 * the activity's list and sending its id to the activity's urge request.
 */
package com.bj.smartbuilding.ui.Suggest;

import android.view.View;

import app.adapter2.CommonViewHolder;

class AskRepairClickListener implements View.OnClickListener {
    final RepairListAdapter adapter;
    final CommonViewHolder holder;

    AskRepairClickListener(RepairListAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        askRepairClicked();
    }

    private void askRepairClicked() {
        adapter.activity.sendUrgeRequest(adapter.activity.repairList.get(holder.getPosition()).getId());
    }
}
