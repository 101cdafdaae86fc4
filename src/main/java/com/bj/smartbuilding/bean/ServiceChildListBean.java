/*
 * Holds a reply in public fields. business holds the page's items, each with an id, name,
 * description, price, image address and deal count, all kept as strings.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * One page of service items of a service type (COMPANY_SERVICE_LIST reply).
 */
public class ServiceChildListBean {
    /**
     * Null until filled, since no initializer creates it.
     */
    public List<ChildListBean> business;

    public List<ChildListBean> getBusiness() {
        return business;
    }

    public static class ChildListBean {
        public String id;
        public String property_name;
        public String describe;
        /**
         * Kept as text rather than a number; parsing it can throw on empty or non-numeric input.
         */
        public String price;
        public String img;
        /** Number of deals. */
        public String sum;

        public String getId() {
            return id;
        }

        public String getProperty_name() {
            return property_name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getPrice() {
            return price;
        }

        public String getImg() {
            return img;
        }

        public String getSum() {
            return sum;
        }
    }
}
