/*
 * Opens the add-or-modify screen with the bound address, so the form edits that entry rather than
 * creating one.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.view.View;

import com.bj.smartbuilding.ui.account.bean.AddressBean;

class UpdateClickListener implements View.OnClickListener {
    private final AddressAdapter adapter;
    private final AddressBean.UserAddress address;

    UpdateClickListener(AddressAdapter adapter, AddressBean.UserAddress address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // The address captured at bind time is passed on, so this always opens the row that was
        // bound last.
        AddOrModifyAddressActivity.start(adapter.activity, address);
    }

}
