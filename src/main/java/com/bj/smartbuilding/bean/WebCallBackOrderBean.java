/*
 * Public fields filled from the page's message: the order id, plus a company title and an image
 * address, all as strings.
 */
package com.bj.smartbuilding.bean;

/**
 * "orderEvaluate" message from the orders web page: the order to review.
 */
public class WebCallBackOrderBean {
    public String img_url;
    public String company_title;
    public String order_id;

    public String getImg_url() {
        return img_url;
    }

    public String getCompany_title() {
        return company_title;
    }

    public String getOrder_id() {
        return order_id;
    }
}
