/*
 * Represents an order listing with a code, a message and an info part that holds a list of
 * OrderInfoDetails records. The types nest three deep as non-static inner classes:
 * OrderInfoDetails sits inside OrderInfobean, which sits inside OrderInfo. Creating a detail
 * record from outside therefore needs an OrderInfo, then an OrderInfobean made from it, then the
 * detail made from that. Each record keeps its order, shop, receiver, goods and money fields as
 * strings, and every accessor is a direct field read or write.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

public class OrderInfo {

    public String code;
    /**
     * Null until set; an OrderInfo without info yields no order list at all.
     */
    public OrderInfobean info;
    public String msg;

    public String getCode() {
        return code;
    }

    public OrderInfobean getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(OrderInfobean info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Non-static inner class, built as orderInfo.new OrderInfobean() outside OrderInfo.
     */
    public class OrderInfobean {
        /**
         * Null until set and returned as the same reference. An empty list and a missing list are
         * different states, and callers must handle both.
         */
        public List<OrderInfoDetails> orderList;


        public List<OrderInfoDetails> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderInfoDetails> orderList) {
            this.orderList = orderList;
        }

        /**
         * Inner class of OrderInfobean, so each detail holds a reference to the OrderInfobean that
         * made it and is built as bean.new OrderInfoDetails().
         */
        public class OrderInfoDetails {

            public String order_code;
            public String receiver_address_dtls;
            /**
             * imgs is a single String, not an array, and no method here splits it into several
             * images.
             */
            public String imgs;
            /**
             * status is free text; nothing in this class maps it to fixed states.
             */
            public String status;
            public String image_name;
            public String pname;
            public String shop_name;
            /**
             * create_time is stored as text and is not parsed into a date here.
             */
            public String create_time;
            public String payment;
            public String shopid;
            /**
             * payment, sum_price and good_num are Strings. The caller must parse totals and counts
             * before any arithmetic, and a null or non-numeric value is stored as given.
             */
            public String phone;
            public String sum_price;
            public String receiver_name;
            public String good_num;

            /**
             * These getters and the setters below are plain pass-throughs; none copies, trims or
             * checks its value.
             */
            public String getOrder_code() {
                return order_code;
            }

            public String getReceiver_address_dtls() {
                return receiver_address_dtls;
            }

            public String getImgs() {
                return imgs;
            }

            public String getStatus() {
                return status;
            }

            public String getImage_name() {
                return image_name;
            }

            public String getPname() {
                return pname;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getPayment() {
                return payment;
            }

            public String getShopid() {
                return shopid;
            }

            public String getPhone() {
                return phone;
            }

            public String getSum_price() {
                return sum_price;
            }

            public String getReceiver_name() {
                return receiver_name;
            }

            public String getGood_num() {
                return good_num;
            }

            public void setOrder_code(String order_code) {
                this.order_code = order_code;
            }

            public void setReceiver_address_dtls(String receiver_address_dtls) {
                this.receiver_address_dtls = receiver_address_dtls;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setImage_name(String image_name) {
                this.image_name = image_name;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setSum_price(String sum_price) {
                this.sum_price = sum_price;
            }

            public void setReceiver_name(String receiver_name) {
                this.receiver_name = receiver_name;
            }

            public void setGood_num(String good_num) {
                this.good_num = good_num;
            }
        }
    }
}
