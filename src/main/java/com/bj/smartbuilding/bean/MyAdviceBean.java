/*
 * Holds a count and a list of advice messages, each with an id, a status, content text and a
 * creation time string.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 投诉中心
 */
public class MyAdviceBean {
    /**
     * Independent of messageAdviceList; setting one does not update the other.
     */
    private int count;
    private List<MessageAdviceListBean> messageAdviceList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, or null if setMessageAdviceList was never called.
     */
    public List<MessageAdviceListBean> getMessageAdviceList() {
        return messageAdviceList;
    }

    public void setMessageAdviceList(List<MessageAdviceListBean> messageAdviceList) {
        this.messageAdviceList = messageAdviceList;
    }

    /**
     * Inner class, so instances need an enclosing MyAdviceBean, as in outer.new
     * MessageAdviceListBean().
     */
    public class MessageAdviceListBean {
        private int status;
        private String createtime;
        private int messageAdviceId;
        private String content;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getMessageAdviceId() {
            return messageAdviceId;
        }

        public void setMessageAdviceId(int messageAdviceId) {
            this.messageAdviceId = messageAdviceId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
