/*
 * Holds a list of bill entries, each a PayList of string fields covering price, bill code,
 * gateway, service period and status. The list is stored in the field named property but read and
 * written through getData and setData.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class PayListBean {

    /**
     * getData and setData return and assign this field directly, so no copy is made and it is null
     * until set.
     */
    public List<PayList> property;

    public List<PayList> getData() {
        return property;
    }

    public void setData(List<PayList> property) {
        this.property = property;
    }

    /**
     * PayList offers only getters, so values arrive by writing its public fields directly. Prices
     * and times are strings and need parsing before arithmetic or comparison.
     */
    public static class PayList {

        public String actual_price;
        public String bill_code;
        public String gateway;
        public String id;
        public String release_time;
        public String service_end_time;
        public String service_start_time;
        public String status;
        public String typelist;

        public String getActual_price() {
            return actual_price;
        }

        public String getBill_code() {
            return bill_code;
        }

        public String getGateway() {
            return gateway;
        }

        public String getId() {
            return id;
        }

        public String getRelease_time() {
            return release_time;
        }

        public String getService_end_time() {
            return service_end_time;
        }

        public String getService_start_time() {
            return service_start_time;
        }

        public String getStatus() {
            return status;
        }

        public String getTypelist() {
            return typelist;
        }

    }
}
