/*
 * Wraps a list of help posts, each a Neighbor holding counts, text, a time and an id, all stored
 * as strings. Fields are public and mirrored by plain getters and setters over the same storage.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class NeighobrListBean {

    /**
     * Null until set; the getter hands back this same list, not a copy.
     */
    public List<Neighbor> helpList;

    public List<Neighbor> getHelpList() {
        return helpList;
    }

    public void setHelpList(List<Neighbor> helpList) {
        this.helpList = helpList;
    }

    /**
     * Neighbor is an inner (non-static) class, so each instance needs an enclosing
     * NeighobrListBean, and code outside must write outer.new Neighbor(). browserCount and
     * replyCount are strings, so any numeric use needs parsing first.
     */
    public class Neighbor {
        public String browserCount;
        public String content;
        public String ctime;
        public String helpinfoid;
        public String replyCount;
        public String title;

        public String getBrowserCount() {
            return browserCount;
        }

        public void setBrowserCount(String browserCount) {
            this.browserCount = browserCount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getHelpinfoid() {
            return helpinfoid;
        }

        public void setHelpinfoid(String helpinfoid) {
            this.helpinfoid = helpinfoid;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(String replyCount) {
            this.replyCount = replyCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
