/*
 * Carries one user address to subscribers. The stored object is returned as is, so edits made
 * through it are shared with the sender.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.ui.account.bean.AddressBean;

public class ModifyAddressEvent {
    public AddressBean.UserAddress mAddress;

    public ModifyAddressEvent(AddressBean.UserAddress userAddress) {
        mAddress = userAddress;
    }

    public AddressBean.UserAddress getAddress() {
        return mAddress;
    }

    public void setAddress(AddressBean.UserAddress address) {
        mAddress = address;
    }
}
