/*
 * Holds a user-type bean and a selected flag, both set in the constructor and replaceable through
 * setters. Its shape matches the other type-selection events, so only the class distinguishes it
 * for subscribers.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.ui.account.bean.UserTypeBean;

public class RefreshRentTypeEvent {
    public UserTypeBean mTypeBean;
    public boolean isSelected;

    public RefreshRentTypeEvent(UserTypeBean typeBean, boolean selected) {
        mTypeBean = typeBean;
        isSelected = selected;
    }

    public UserTypeBean getTypeBean() {
        return mTypeBean;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTypeBean(UserTypeBean typeBean) {
        mTypeBean = typeBean;
    }
}
