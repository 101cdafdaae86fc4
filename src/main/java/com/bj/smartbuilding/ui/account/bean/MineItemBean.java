/*
 * A mutable row holder whose fields are public and also exposed through getters and setters. The
 * exception is banlance, which has only a setter and must be read from the field.
 */
package com.bj.smartbuilding.ui.account.bean;

/**
 * A row of an icon list (Mine tab entries, pay methods): name, icon resource, selection and an
 * optional balance text.
 */
public class MineItemBean {
    public String name;
    public int image;
    /**
     * False until a row is marked as chosen.
     */
    public boolean selected;
    public String banlance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }
}
