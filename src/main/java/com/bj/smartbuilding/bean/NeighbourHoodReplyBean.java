/*
 * Holds a list of reply records, each a ReplyBean made of string fields plus one boolean selection
 * flag that exists only on the client-side object. Every field is public and also has a getter and
 * setter that read and write that same field, so direct access and the accessors can be used
 * interchangeably.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class NeighbourHoodReplyBean {

    /**
     * Null until set; getList returns this same reference rather than a copy, so changes made
     * through the returned list show up in this bean.
     */
    public List<ReplyBean> list;

    public List<ReplyBean> getList() {
        return list;
    }

    public void setList(List<ReplyBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be created without an outer NeighbourHoodReplyBean instance.
     * Flags and counts such as have_thumbup, thumbup_count and commit_count are kept as strings,
     * so callers must compare or parse them themselves.
     */
    public static class ReplyBean {
        public String id;
        public String have_thumbup;
        public String is_own;
        public String estate_name;
        public String replyer_name;
        public String ctime;
        public String thumbup_count;
        public String info;
        public String commit_count;
        public String is_secret;

        /**
         * Shares its name with the field below, which Java allows because fields and methods live
         * in separate namespaces. Like any boolean field, the flag starts false on every new
         * instance until setRightSelect changes it.
         */
        public boolean isRightSelect() {
            return isRightSelect;
        }

        public boolean isRightSelect;

        public void setRightSelect(boolean rightSelect) {
            isRightSelect = rightSelect;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHave_thumbup() {
            return have_thumbup;
        }

        public void setHave_thumbup(String have_thumbup) {
            this.have_thumbup = have_thumbup;
        }

        public String getIs_own() {
            return is_own;
        }

        public void setIs_own(String is_own) {
            this.is_own = is_own;
        }

        public String getEstate_name() {
            return estate_name;
        }

        public void setEstate_name(String estate_name) {
            this.estate_name = estate_name;
        }

        public String getReplyer_name() {
            return replyer_name;
        }

        public void setReplyer_name(String replyer_name) {
            this.replyer_name = replyer_name;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getThumbup_count() {
            return thumbup_count;
        }

        public void setThumbup_count(String thumbup_count) {
            this.thumbup_count = thumbup_count;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getCommit_count() {
            return commit_count;
        }

        public void setCommit_count(String commit_count) {
            this.commit_count = commit_count;
        }

        public String getIs_secret() {
            return is_secret;
        }

        public void setIs_secret(String is_secret) {
            this.is_secret = is_secret;
        }
    }
}
