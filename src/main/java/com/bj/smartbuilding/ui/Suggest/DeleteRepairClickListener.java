package com.bj.smartbuilding.ui.Suggest;

import android.view.View;

import app.adapter2.CommonViewHolder;

/**
 * Delete action on a list row. It looks up the repair at the holder's current position.
 */
class DeleteRepairClickListener implements View.OnClickListener {
    final RepairListAdapter adapter;
    final CommonViewHolder holder;

    DeleteRepairClickListener(RepairListAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        deleteRepairClicked();
    }

    private void deleteRepairClicked() {
        // The position is read twice at click time. The reply removes the repair found there, not
        // this index, so rows removed in between do not shift it onto another row.
        adapter.activity.requestDeleteRepair(adapter.activity.repairList.get(holder.getPosition()).getId(), holder.getPosition());
    }
}
