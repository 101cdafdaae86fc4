/*
 * Pairs a SearchCommunity.Community with a selected flag in one mutable holder, with getters and
 * setters alongside the public fields.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.ui.account.bean.SearchCommunity;

public class UpdateCommunityShowEvent {
    public SearchCommunity.Community mCommunity;
    /**
     * The constructor and setters store whatever they are given without checks, including a null
     * community.
     */
    public boolean isSelected;

    public UpdateCommunityShowEvent(SearchCommunity.Community community,boolean isSelected ) {
        mCommunity = community;
        this.isSelected = isSelected;
    }

    public SearchCommunity.Community getCommunity() {
        return mCommunity;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCommunity(SearchCommunity.Community community) {
        mCommunity = community;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
