/*
 * Bundles a user-type bean with a selected flag for subscribers. Both values come from the
 * constructor, and the setters can change them later. The class is identical in shape to the other
 * type-selection events.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.ui.account.bean.UserTypeBean;

public class RefreshSexTypeEvent {
    public UserTypeBean mTypeBean;
    public boolean isSelected;

    public RefreshSexTypeEvent(UserTypeBean typeBean, boolean selected) {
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
