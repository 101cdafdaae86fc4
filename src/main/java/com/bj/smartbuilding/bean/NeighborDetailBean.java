/*
 * Holds detail records as a list of NeighborDetail. The images sit separately in the outer img
 * list of strings rather than inside each record, so matching an image to a record is left to the
 * caller. Every record value, including browserCount and replyCount, is a String with plain
 * accessors and no defaults.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class NeighborDetailBean {

    /**
     * Both lists are stored and returned by reference and are independent: nothing here ties a
     * position in img to a position in data, or keeps their sizes equal.
     */
    public List<NeighborDetail> data;
    public List<String> img;

    public List<NeighborDetail> getData() {
        return data;
    }

    public void setData(List<NeighborDetail> data) {
        this.data = data;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }



    /**
     * Non-static inner class: instances are created through an enclosing NeighborDetailBean, for
     * example bean.new NeighborDetail(), and all fields start null.
     */
    public class NeighborDetail{

        public String id;
        public String title;
        public String content;
        public String helpinfoid;
        /**
         * The counts are text, so parse them before comparing them as numbers. A plain string
         * comparison puts "9" after "10", because '9' sorts after '1'.
         */
        public String browserCount;
        public String replyCount;
        public String ctime;
        public String phone;
        public String userName;
        public String idPass;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getHelpinfoid() {
            return helpinfoid;
        }

        public void setHelpinfoid(String helpinfoid) {
            this.helpinfoid = helpinfoid;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIdPass() {
            return idPass;
        }

        public void setIdPass(String idPass) {
            this.idPass = idPass;
        }
    }
}
