/*
 * Wraps a list of menu entries; each AddMenuBean holds an icon image, a title and an id, all kept
 * as strings.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class AddSelectNeedMenuBean {


    /**
     * Public and unset by default, so it stays null until something assigns it.
     */
    public List<AddMenuBean> menu_list;

    public List<AddMenuBean> getMenu_list() {
        return menu_list;
    }

    public void setMenu_list(List<AddMenuBean> menu_list) {
        this.menu_list = menu_list;
    }

    /**
     * Static nested, so an entry can be created without an enclosing AddSelectNeedMenuBean.
     */
    public static class AddMenuBean {
        public String iconimg;
        public String icontitle;
        public String id;

        public String getIconimg() {
            return iconimg;
        }

        public String getIcontitle() {
            return icontitle;
        }

        public String getId() {
            return id;
        }

        public void setIconimg(String iconimg) {
            this.iconimg = iconimg;
        }

        public void setIcontitle(String icontitle) {
            this.icontitle = icontitle;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
