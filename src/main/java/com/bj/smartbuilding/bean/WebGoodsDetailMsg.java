/*
 * Public string fields filled from the page's message. type is text, so checks against "2" need
 * equals rather than ==.
 */
package com.bj.smartbuilding.bean;

/**
 * "goodsDetail" message from the home goods web view: page to open; type "2" allows sharing.
 */
public class WebGoodsDetailMsg {
    public String detail_url;
    public String id;
    public String type;

    public String getDetail_url() {
        return detail_url;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
