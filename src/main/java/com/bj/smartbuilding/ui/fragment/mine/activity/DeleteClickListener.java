/*
 * Handles a row's delete control. It reads the holder's position at click time and asks the
 * activity to delete the bound address id at that position.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.view.View;

import com.bj.smartbuilding.ui.account.bean.AddressBean;

import app.adapter2.CommonViewHolder;

class DeleteClickListener implements View.OnClickListener {
    private final AddressAdapter adapter;
    private final AddressBean.UserAddress address;
    private final CommonViewHolder holder;

    DeleteClickListener(AddressAdapter adapter, AddressBean.UserAddress address, CommonViewHolder holder) {
        this.adapter = adapter;
        this.address = address;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read on click, not at bind time, so it reflects where the row is now.
        AddressManagerActivity.deleteAddress(adapter.activity, address.getAddressId(), holder.getPosition());
    }

}
