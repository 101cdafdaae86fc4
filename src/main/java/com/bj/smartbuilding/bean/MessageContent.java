/*
 * Wraps a single alert notice (MessageMain) made of content, an id, an int sign and a url, with
 * plain accessors on both classes.
 */
package com.bj.smartbuilding.bean;

/**
 * describe: 消息内容
 */
public class MessageContent {
    /**
     * A single object, not a list, and null until set, so reading its fields needs a null check
     * first.
     */
    public MessageMain alert_notice;

    public MessageMain getAlert_notice() {
        return alert_notice;
    }

    public void setAlert_notice(MessageMain alert_notice) {
        this.alert_notice = alert_notice;
    }

    public static class MessageMain {
        public String content;
        public String id;
        /**
         * sign is the only int field and defaults to 0 when unset, while the string fields default
         * to null.
         */
        public int sign;
        public String url;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public int getSign() {
            return sign;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
