/*
 * Holds a reply in public fields, nested three levels: the page holds orders, and each order holds
 * its company, service item, image, order number, time, total and a list of goods lines. Every
 * value, numbers included, is kept as a string, so totals and quantities need parsing before use.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * One page of the user's property-service orders.
 */
public class ServiceOrderBean {
    public List<ServiceOrder> order;

    public List<ServiceOrder> getOrder() {
        return order;
    }

    public static class ServiceOrder {
        public String id;
        /** "1" to pay, "2" to review, "3" done, "4" expired. */
        public String status;
        public String companyid;
        public String companyname;
        public String fwqurl;
        public String property_name;
        public String describe;
        public String img;
        public String ordernum;
        public String order_time;
        /**
         * Taken from the reply as is; nothing here computes it from the goods lines or checks it
         * against their prices.
         */
        public String total_price;
        /**
         * Null until filled, since no initializer creates the list.
         */
        public List<Goods> goods;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getCompanyid() {
            return companyid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getFwqurl() {
            return fwqurl;
        }

        public String getProperty_name() {
            return property_name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getImg() {
            return img;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getTotal_price() {
            return total_price;
        }

        public List<Goods> getGoods() {
            return goods;
        }
    }

    /**
     * Declared directly inside ServiceOrderBean, not inside ServiceOrder, so it is referred to as
     * ServiceOrderBean.Goods. Each instance is one line, with its name, price and number kept as
     * strings.
     */
    public static class Goods {
        public String goods_name;
        public String goods_price;
        public String goods_number;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_number() {
            return goods_number;
        }
    }
}
