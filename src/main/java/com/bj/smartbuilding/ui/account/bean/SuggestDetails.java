/*
 * Pairs one entry's Details, which hold content, a creation time and reply text, with a list of
 * RepairImaages entries that each store an imgurl. Every Details field is a String, including
 * isReply.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

public class SuggestDetails {

    public Details particulars;
    public List<RepairImaages> img;

    public List<RepairImaages> getImg() {
        return img;
    }

    public Details getParticulars() {
        return particulars;
    }

    public void setImg(List<RepairImaages> img) {
        this.img = img;
    }

    public void setParticulars(Details particulars) {
        this.particulars = particulars;
    }



    public class Details {
        public String content;
        public String ctime;
        public String reply;
        /**
         * Because isReply is a String, whatever reads it must handle both null and any unexpected
         * text; this class never converts it to a boolean.
         */
        public String isReply;

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }

        public String getIsReply() {
            return isReply;
        }

        public String getReply() {
            return reply;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setIsReply(String isReply) {
            this.isReply = isReply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }
    }

    public class RepairImaages {

        public String imgurl;



        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

    }
}
