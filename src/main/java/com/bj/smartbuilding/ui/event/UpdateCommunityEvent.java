/*
 * Carries one community-info object with a selected flag to subscribers. Both values come from the
 * constructor and can be replaced with the setters. The community object is stored by reference,
 * so changes made to it after posting show up to every receiver.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.bean.CommunitiesBean;

public class UpdateCommunityEvent {
    public CommunitiesBean.CommunityInfo mCommunityInfo;
    public boolean isSelected;

    public UpdateCommunityEvent(CommunitiesBean.CommunityInfo communityInfo, boolean selected) {
        mCommunityInfo = communityInfo;
        isSelected = selected;
    }

    public CommunitiesBean.CommunityInfo getCommunityInfo() {
        return mCommunityInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCommunityInfo(CommunitiesBean.CommunityInfo communityInfo) {
        mCommunityInfo = communityInfo;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
