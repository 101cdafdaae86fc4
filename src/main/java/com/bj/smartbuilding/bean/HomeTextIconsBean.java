package com.bj.smartbuilding.bean;

/**
 * Holds a name, two int icon ids and a boolean selection flag, with no logic beyond getters and
 * setters.
 */
public class HomeTextIconsBean {

    private String name;
    private int iconId;
    private int iconSelectedId;
    /**
     * Exposed through isSelected() and setSelected(), so the bean property is named selected
     * rather than isSelected; it defaults to false.
     */
    private boolean isSelected;

    public int getIconId() {
        return iconId;
    }

    public int getIconSelectedId() {
        return iconSelectedId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setIconSelectedId(int iconSelectedId) {
        this.iconSelectedId = iconSelectedId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
