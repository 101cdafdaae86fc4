/*
 * Holds a list of filter records, each with an apply time, device name and number, filter names,
 * iklar_orderid and user name, all kept as strings. The outer class only stores and returns the
 * list reference, and the records have plain accessors with no validation.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class XiaoAiChangeFilterRecorderBean {

    /**
     * Null until setFilterList is called, so callers that iterate it must handle that case.
     */
    private List<FilterListBean> filterList;

    public List<FilterListBean> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterListBean> filterList) {
        this.filterList = filterList;
    }

    /**
     * Non-static inner class, so each record needs an enclosing XiaoAiChangeFilterRecorderBean and
     * is built as outer.new FilterListBean().
     */
    public class FilterListBean {

        private String apply_time;
        private String device_name;
        private String device_num;
        /**
         * One string that can hold several names; this class does not split it.
         */
        private String filter_names;
        private String iklar_orderid;
        private String user_realname;

        public String getApply_time() {
            return apply_time;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getDevice_num() {
            return device_num;
        }

        public String getFilter_names() {
            return filter_names;
        }

        public String getIklar_orderid() {
            return iklar_orderid;
        }

        public String getUser_realname() {
            return user_realname;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public void setDevice_num(String device_num) {
            this.device_num = device_num;
        }

        public void setFilter_names(String filter_names) {
            this.filter_names = filter_names;
        }

        public void setIklar_orderid(String iklar_orderid) {
            this.iklar_orderid = iklar_orderid;
        }

        public void setUser_realname(String user_realname) {
            this.user_realname = user_realname;
        }
    }
}
