/*
 * Holds a reply in public fields. Each item carries its id, name, description, price, image
 * address and deal count, all as text, so any arithmetic on price or sum needs parsing first.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * One page of a company's service items (COMPANY_BUSINESS reply).
 */
public class CompanyProjectBean {
    public List<BusinessBean> business;

    public List<BusinessBean> getBusiness() {
        return business;
    }

    public static class BusinessBean {
        public String id;
        public String property_name;
        public String describe;
        /**
         * Kept as text rather than a number; parsing it can throw on empty or non-numeric input.
         */
        public String price;
        public String url;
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

        public String getUrl() {
            return url;
        }

        public String getSum() {
            return sum;
        }
    }
}
