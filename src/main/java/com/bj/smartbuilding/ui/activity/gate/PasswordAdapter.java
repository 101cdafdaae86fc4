/*
 * Binds each visitor row: it shows the visitor's date, points the activity at the row's nested
 * RecyclerView, and wires the share icon to a ShareClickListener for that visitor. It then has the
 * activity fill the nested list with that visitor's passwords.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.VisitorManagerInfo;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;

import java.util.List;

public class PasswordAdapter extends CommonAdapter<VisitorManagerInfo.Visitor> {
    final VisitorManagerActivity activity;

    public PasswordAdapter(VisitorManagerActivity activity,Activity ctx, int resId, List<VisitorManagerInfo.Visitor> data) {
        super(ctx, resId, data);
        this.activity = activity;
    }

    @Override
    public void bindItem(CommonViewHolder holder, VisitorManagerInfo.Visitor item) {
        holder.setText(R.id.tv_pwd_date_value, item.getStime());
        RecyclerView pwdReclyer = (RecyclerView) holder.getView(R.id.rv_pwd);
        // This must run before showPasswords, which builds the password list on whichever recycler
        // the activity received last.
        activity.setPwdRecycler(pwdReclyer);

        List<String> passwords = item.getPasswords();
        holder.setOnClickListener(R.id.img_share_link,new ShareClickListener(this,passwords,item));

        activity.showPasswords(passwords);
    }
}
