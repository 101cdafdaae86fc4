/*
 * Holds a list of order summaries together with a separate int count. Each summary has an order
 * code, two money amounts, a status code, an item count and a shop name. Nothing here keeps count
 * equal to the size of orderList.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 新版订单列表bean
 */

public class NewOrderListBean {

    private int count;
    /**
     * Stays null until set; the getter returns this same reference.
     */
    private List<OrderListBean> orderList;

    public int getCount() {
        return count;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Declared as an inner, non-static class, so each OrderListBean is bound to an enclosing
     * NewOrderListBean instance. Code outside the outer class must create it with outer.new
     * OrderListBean().
     */
    public class OrderListBean {

        private String order_code;
        /**
         * sum_price and payment are two independent doubles; neither is computed from the other or
         * from good_num in this class.
         */
        private double sum_price;
        private String image_name;
        private String typename;
        private double payment;
        /**
         * status is kept as a raw int code and is not interpreted here.
         */
        private int status;
        private int good_num;
        private String shop_name;

        public int getGood_num() {
            return good_num;
        }

        public String getImage_name() {
            return image_name;
        }

        public String getOrder_code() {
            return order_code;
        }

        public double getPayment() {
            return payment;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getStatus() {
            return status;
        }

        public double getSum_price() {
            return sum_price;
        }

        public String getTypename() {
            return typename;
        }

        public void setGood_num(int good_num) {
            this.good_num = good_num;
        }

        public void setImage_name(String image_name) {
            this.image_name = image_name;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public void setPayment(double payment) {
            this.payment = payment;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSum_price(double sum_price) {
            this.sum_price = sum_price;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

    }
}
