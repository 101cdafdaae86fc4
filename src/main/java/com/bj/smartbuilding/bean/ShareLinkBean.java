/*
 * Holds a reply in public fields with share_info nested inside. ShareInfo has a setter for every
 * field, so a caller can adjust the title, text, link or image after parsing and before sharing.
 */
package com.bj.smartbuilding.bean;

/**
 * Share data of a goods page (SHARE_FROM_APP reply).
 */
public class ShareLinkBean {
    /**
     * Null if the reply carries no share_info, since no initializer creates it.
     */
    public ShareInfo share_info;

    public ShareInfo getShare_info() {
        return share_info;
    }

    /** Link, title, description and thumbnail of a shared web page. */
    public static class ShareInfo {
        public String title;
        public String content;
        public String url;
        public String img;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
