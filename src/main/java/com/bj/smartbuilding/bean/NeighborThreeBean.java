/*
 * Holds helpListByReply, a list of NeighborThree entries, each with an id, title, content, two
 * text counts, a time and an int status; accessors are direct field reads and writes.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class NeighborThreeBean {

    public List<NeighborThree> helpListByReply;

    public List<NeighborThree> getHelpListByReply() {
        return helpListByReply;
    }

    public void setHelpListByReply(List<NeighborThree> helpListByReply) {
        this.helpListByReply = helpListByReply;
    }


    /**
     * Non-static inner class, so it needs an enclosing NeighborThreeBean to be instantiated.
     */
    public class NeighborThree{

        public String helpinfoid;
        public String title;
        public String content;
        public String browserCount;
        public String replyCount;
        public String ctime;
        /**
         * status is an int, unlike the String status in NeighbourHoodItemBean, so it reads 0 when
         * unset rather than null; this class defines no meaning for any particular value.
         */
        public int status;

        public String getHelpinfoid() {
            return helpinfoid;
        }

        public void setHelpinfoid(String helpinfoid) {
            this.helpinfoid = helpinfoid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBrowserCount() {
            return browserCount;
        }

        public void setBrowserCount(String browserCount) {
            this.browserCount = browserCount;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(String replyCount) {
            this.replyCount = replyCount;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
