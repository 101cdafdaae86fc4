/*
 * Holds a user type label, its typeId and a selection flag. The only constructor takes all three,
 * so every instance starts with explicit values and there is no no-argument form.
 */
package com.bj.smartbuilding.ui.account.bean;

public class UserTypeBean {
    public String userType;
    public String typeId;
    public boolean isSelected;

    public UserTypeBean(String userType, String typeId, boolean isSelected) {
        this.userType = userType;
        this.typeId = typeId;
        this.isSelected = isSelected;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
