/*
 * Holds one bill's detail together with the payments made against it. The single PayMemDetail sits
 * in the field property, reached through getData and setData, and the list of PropertyBill payment
 * rows sits in property_bill. Every amount, time and status is a string, so callers must parse
 * before summing or comparing, and nothing here checks that the amounts agree with one another.
 * Both nested classes are static, so they can be created without an outer instance.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class PayMemDetailBean {

    /**
     * Null when no detail has been set. getData returns it as it is, so callers must null-check
     * before reading its fields.
     */
    public PayMemDetail property;
    /**
     * May be null or empty independently of property. getProperty_bill hands back this same list,
     * not a copy.
     */
    public List<PropertyBill> property_bill;

    public PayMemDetail getData() {
        return property;
    }

    public void setData(PayMemDetail property) {
        this.property = property;
    }

    public List<PropertyBill> getProperty_bill() {
        return property_bill;

    }

    public void setProperty_bill(List<PropertyBill> property_bill) {
        this.property_bill = property_bill;
    }

    /**
     * Amount fields such as total_price, should_price, already_price and additional_price are
     * separate strings. This class does not derive one from another, so any total shown comes only
     * from whatever values were set.
     */
    public static class PayMemDetail {

        public String actual_price;
        public String additional_price;
        public String already_price;
        public String bill_code;
        public String gateway;
        public String release_time;
        public String remark;
        public String service_end_time;
        public String service_start_time;
        public String should_price;
        public String status;
        public String total_price;

        public String getActual_price() {
            return actual_price;
        }

        public String getAdditional_price() {
            return additional_price;
        }

        public String getAlready_price() {
            return already_price;
        }

        public String getBill_code() {
            return bill_code;
        }

        public String getGateway() {
            return gateway;
        }

        public String getRelease_time() {
            return release_time;
        }

        public String getRemark() {
            return remark;
        }

        public String getService_end_time() {
            return service_end_time;
        }

        public String getService_start_time() {
            return service_start_time;
        }

        public String getShould_price() {
            return should_price;
        }

        public String getStatus() {
            return status;
        }

        public String getTotal_price() {
            return total_price;
        }

        /**
         * The setters exist alongside the public fields, and either route writes the same field.
         * None of them validates the format of what it stores.
         */
        public void setActual_price(String actual_price) {
            this.actual_price = actual_price;
        }

        public void setAdditional_price(String additional_price) {
            this.additional_price = additional_price;
        }

        public void setAlready_price(String already_price) {
            this.already_price = already_price;
        }

        public void setBill_code(String bill_code) {
            this.bill_code = bill_code;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setService_end_time(String service_end_time) {
            this.service_end_time = service_end_time;
        }

        public void setService_start_time(String service_start_time) {
            this.service_start_time = service_start_time;
        }

        public void setShould_price(String should_price) {
            this.should_price = should_price;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }

    /**
     * One payment row against the bill, holding an id, an amount, a payment type code and its
     * display name, a payment time and an order number, all as strings.
     */
    public static class PropertyBill {
        public String id;
        public String price;
        /**
         * pay_type and pay_type_name are set independently, and nothing keeps the name in step
         * with the code.
         */
        public String pay_type;
        public String pay_type_name;
        public String payctime;
        public String ordernum;

        public String getId() {
            return id;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPay_type_name() {
            return pay_type_name;
        }

        public String getPayctime() {
            return payctime;
        }

        public String getPrice() {
            return price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setPay_type_name(String pay_type_name) {
            this.pay_type_name = pay_type_name;
        }

        public void setPayctime(String payctime) {
            this.payctime = payctime;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
