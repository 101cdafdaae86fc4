/*
 * Holds a list of menu entries under menuById, each a NextHomepage with an id, a tag, a title and
 * an image field. Gson's SerializedName maps the JSON key imgurl onto the iconimg field.
 */
package com.bj.smartbuilding.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NextHomepageBean {
    public List<NextHomepage> menuById;

    public List<NextHomepage> getMenuById() {
        return menuById;
    }

    public void setMenuById(List<NextHomepage> menuById) {
        this.menuById = menuById;
    }

    /**
     * Inner class, so outside code must create it through an enclosing NextHomepageBean instance.
     */
    public class NextHomepage {
        public String id;
        public String tag;
        public String icontitle;
        /**
         * Gson reads and writes this field under the key imgurl. Renaming the Java field keeps the
         * JSON mapping, but changing the annotation value changes which key is used.
         */
        @SerializedName("imgurl")
        public String iconimg;

        public String getIconimg() {
            return iconimg;
        }

        public void setIconimg(String iconimg) {
            this.iconimg = iconimg;
        }

        public String getIcontitle() {
            return icontitle;
        }

        public void setIcontitle(String icontitle) {
            this.icontitle = icontitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
