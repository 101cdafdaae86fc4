/*
 * Public fields filled from the page's message: the link, title, description text and image
 * address to share, all read through getters.
 */
package com.bj.smartbuilding.bean;

/**
 * Share request sent by the goods web page through the JS bridge.
 */
public class ShareGoodsMsg {
    public String url;
    public String title;
    public String content;
    public String img;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
