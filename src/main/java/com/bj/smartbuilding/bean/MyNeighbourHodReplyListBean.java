/*
 * Holds a list of reply entries, each a ReplyListDataBean. Each entry keeps its ids, times, reply
 * text, post title, counts and flags as text, plus one boolean, isRightSelect, that no other field
 * sets or derives. Accessors read and write fields directly, so getList returns the stored list,
 * which may be null.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class MyNeighbourHodReplyListBean {

    public List<ReplyListDataBean> list;

    public List<ReplyListDataBean> getList() {
        return list;
    }

    public void setList(List<ReplyListDataBean> list) {
        this.list = list;
    }

    /**
     * The class is static nested, so it can be created without an enclosing
     * MyNeighbourHodReplyListBean; every String field starts null.
     */
    public static class ReplyListDataBean {

        public String id;
        public String state;
        public String post_id;
        public String ctime;
        public String info;
        public String status;
        public String class_name;
        public String have_thumbup;
        public String post_title;
        public String replyer_name;
        /**
         * thumbup_count is a String. Arithmetic on it needs Integer.parseInt, which throws
         * NumberFormatException on null, empty or non-numeric text. The new value must be written
         * back as text, for example String.valueOf(5) through setThumbup_count.
         */
        public String thumbup_count;
        /**
         * Defaults to false for every new entry. Its accessors use boolean bean naming
         * (isRightSelect() and setRightSelect), so the property name seen through them is
         * rightSelect, not isRightSelect.
         */
        public boolean isRightSelect;

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getHave_thumbup() {
            return have_thumbup;
        }

        public void setHave_thumbup(String have_thumbup) {
            this.have_thumbup = have_thumbup;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getReplyer_name() {
            return replyer_name;
        }

        public void setReplyer_name(String replyer_name) {
            this.replyer_name = replyer_name;
        }

        public String getThumbup_count() {
            return thumbup_count;
        }

        public void setThumbup_count(String thumbup_count) {
            this.thumbup_count = thumbup_count;
        }

        public boolean isRightSelect() {
            return isRightSelect;
        }

        public void setRightSelect(boolean rightSelect) {
            isRightSelect = rightSelect;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
