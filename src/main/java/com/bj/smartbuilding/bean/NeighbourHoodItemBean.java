/*
 * Holds a list of post summaries. Each NeighbourHoodItem has text fields for ids, names, times,
 * counts and flags, an ArrayList of image strings, and two local booleans that start false.
 * Accessors read and write fields directly, without copying or checks.
 */
package com.bj.smartbuilding.bean;

import java.util.ArrayList;
import java.util.List;

public class NeighbourHoodItemBean {

    /**
     * Returned by reference, so edits made by callers change the bean; null until setList is
     * called.
     */
    public List<NeighbourHoodItem> list;

    public List<NeighbourHoodItem> getList() {
        return list;
    }

    public void setList(List<NeighbourHoodItem> list) {
        this.list = list;
    }

    /**
     * Static nested, so items can be built without an outer NeighbourHoodItemBean; all String
     * fields start null.
     */
    public static class NeighbourHoodItem {
        /**
         * is_own : 0 表示非业主发布
         * browsing_count : 浏览数量
         * collect_count : 收藏计数
         * have_collecting : 用户是否已收藏此帖子, true or false
         */


        public boolean isRightSelect;
        /**
         * Neither boolean flag is filled from have_thumbup or have_collecting. Both start false
         * and change only through setRightSelect and setCollectionSelect, whose names give the
         * bean properties rightSelect and collectionSelect.
         */
        public boolean isCollectionSelect;

        public String status;
        public String id;
        public String poster_name;
        public String have_thumbup;
        public String ctime;
        public String title;
        public String info;
        /**
         * thumbup_count, browsing_count, collect_count, img_count and commit_count are text.
         * Numeric use needs Integer.parseInt, which throws NumberFormatException on null or empty
         * values.
         */
        public String thumbup_count;
        public String estate_name;
        public String is_own;
        public String browsing_count;
        public String class_name;
        public String collect_count;
        /**
         * have_collecting is a String, so testing it means comparing text:
         * "true".equals(have_collecting) is true only for that exact text and false when the field
         * is null.
         */
        public String have_collecting;
        public String img_count;
        public String commit_count;
        /**
         * Concrete ArrayList type, so setImg_list accepts only an ArrayList; img_count is stored
         * separately and is never derived from this list's size.
         */
        public ArrayList<String> img_list;


        public boolean isRightSelect() {
            return isRightSelect;
        }

        public void setRightSelect(boolean rightSelect) {
            isRightSelect = rightSelect;
        }

        public boolean isCollectionSelect() {
            return isCollectionSelect;
        }

        public void setCollectionSelect(boolean collectionSelect) {
            isCollectionSelect = collectionSelect;
        }

        public String getBrowsing_count() {
            return browsing_count;
        }

        public void setBrowsing_count(String browsing_count) {
            this.browsing_count = browsing_count;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        /**
         * This accessor pair is named Collection_count but reads and writes the field
         * collect_count. Anything that locates accessors by name sees a property collection_count,
         * while direct field access uses collect_count.
         */
        public String getCollection_count() {
            return collect_count;
        }

        public void setCollection_count(String collect_count) {
            this.collect_count = collect_count;
        }

        public String getHave_collecting() {
            return have_collecting;
        }

        public void setHave_collecting(String have_collecting) {
            this.have_collecting = have_collecting;
        }

        public String getImg_count() {
            return img_count;
        }

        public void setImg_count(String img_count) {
            this.img_count = img_count;
        }

        public String getCommit_count() {
            return commit_count;
        }

        public void setCommit_count(String commit_count) {
            this.commit_count = commit_count;
        }

        public ArrayList<String> getImg_list() {
            return img_list;
        }

        public void setImg_list(ArrayList<String> img_list) {
            this.img_list = img_list;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPoster_name() {
            return poster_name;
        }

        public void setPoster_name(String poster_name) {
            this.poster_name = poster_name;
        }


        public String getHave_thumbup() {
            return have_thumbup;
        }

        public void setHave_thumbup(String have_thumbup) {
            this.have_thumbup = have_thumbup;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getThumbup_count() {
            return thumbup_count;
        }

        public void setThumbup_count(String thumbup_count) {
            this.thumbup_count = thumbup_count;
        }

        public String getEstate_name() {
            return estate_name;
        }

        public void setEstate_name(String estate_name) {
            this.estate_name = estate_name;
        }

        public String getIs_own() {
            return is_own;
        }

        public void setIs_own(String is_own) {
            this.is_own = is_own;
        }
    }
}
