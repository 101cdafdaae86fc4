/*
 * Wraps the list helpListByUserid of help posts, each a NeighborOther with the same string fields
 * as NeighobrListBean.Neighbor plus an int status. Every field is public, and its getter and
 * setter touch that same field.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class NeightborOtherBean {

    public List<NeighborOther> helpListByUserid;

    public List<NeighborOther> getHelpListByUserid() {
        return helpListByUserid;
    }

    public void setHelpListByUserid(List<NeighborOther> helpListByUserid) {
        this.helpListByUserid = helpListByUserid;
    }

    /**
     * Inner, non-static class: creating one outside this bean needs an enclosing instance, as in
     * outer.new NeighborOther().
     */
    public class NeighborOther {
        public String browserCount;
        public String content;
        public String ctime;
        public String helpinfoid;
        public String replyCount;
        /**
         * Unlike the other fields this is an int, so it reads 0 when never set rather than null.
         * The meaning of particular status values is not defined here.
         */
        public int status;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
