/*
 * Binds each repair to a row: its content, its time, a status icon, and delete and urge buttons
 * whose visibility depends on the status. It holds the activity so the buttons' listeners can
 * reach the shared repairList and its network calls.
 */
package com.bj.smartbuilding.ui.Suggest;

import android.app.Activity;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.RepairContent;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;

import java.util.List;

class RepairListAdapter extends CommonAdapter<RepairContent.Repair> {
    final RepairListActivity activity;

    public RepairListAdapter(RepairListActivity activity, Activity context, int layoutId, List<RepairContent.Repair> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void bindItem(CommonViewHolder holder, RepairContent.Repair repair) {
        holder.setText(R.id.tv_repair_content, repair.getContent());
        holder.setText(R.id.tv_repair_time, repair.getCtime());
        String status = repair.getRepairStatus();
        // Both buttons are shown first, so a recycled row does not keep the visibility an earlier
        // status gave it.
        holder.setVisible(R.id.tv_repair_delete, true);
        holder.setVisible(R.id.tv_ask_repair, true);
        // Statuses "1" and "2" show the in-repair icon and hide delete; "3" and "4" show the
        // finished icon; "6" and any other status show the new icon; "7" shows the finished icon
        // and hides both buttons.
        if (status.equals("1")) {
            holder.setBackgroundRes(R.id.img_state, R.mipmap.repairing);
            holder.setVisible(R.id.tv_repair_delete, false);
        } else if (status.equals("2")) {
            holder.setBackgroundRes(R.id.img_state, R.mipmap.repairing);
            holder.setVisible(R.id.tv_repair_delete, false);
        } else if (status.equals("3")) {
            holder.setBackgroundRes(R.id.img_state, R.mipmap.repair_finish);
        } else if (status.equals("4")) {
            holder.setBackgroundRes(R.id.img_state, R.mipmap.repair_finish);
        } else if (status.equals("6")) {
            holder.setBackgroundRes(R.id.img_state, R.mipmap.repair_new);
        }else if(status.equals("7")){
            holder.setBackgroundRes(R.id.img_state, R.mipmap.repair_finish);
            holder.setVisible(R.id.tv_repair_delete, false);
            holder.setVisible(R.id.tv_ask_repair, false);
        }else {
            holder.setBackgroundRes(R.id.img_state, R.mipmap.repair_new);
        }

        // New listeners are attached on every bind. They keep the holder rather than a position
        // and read its position when tapped.
        holder.setOnClickListener(R.id.tv_repair_delete, new DeleteRepairClickListener(this, holder));
        holder.setOnClickListener(R.id.tv_ask_repair, new AskRepairClickListener(this, holder));
    }
}
