/*
 * Handles a row's default label. It sends the bound address id and the holder's current position
 * to the activity, which asks the server to make that address the default.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.view.View;

import com.bj.smartbuilding.ui.account.bean.AddressBean;

import app.adapter2.CommonViewHolder;

class SetDefaultClickListener implements View.OnClickListener {
    private final AddressAdapter adapter;
    private final AddressBean.UserAddress address;
    private final CommonViewHolder holder;

    SetDefaultClickListener(AddressAdapter adapter, AddressBean.UserAddress address, CommonViewHolder holder) {
        this.adapter = adapter;
        this.address = address;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A click on the row that is already the default still sends the request, since the label
        // is shown either way.
        AddressManagerActivity.setDefaultAddress(adapter.activity, address.getAddressId(), holder.getPosition());
    }

}
