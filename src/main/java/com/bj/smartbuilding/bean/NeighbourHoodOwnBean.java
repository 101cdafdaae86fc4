/*
 * Holds a response with code, msg and info, where info wraps a single Own record under the name
 * title_list. Own keeps a set of counters as Strings, grouped into own_* and received_* fields,
 * plus id, user_name and estate_name. Accessors read and write fields directly, and every field
 * stays null until set.
 */
package com.bj.smartbuilding.bean;

public class NeighbourHoodOwnBean {

    public String code;
    public String msg;
    /**
     * info is null until set, so reaching the counters means calling getInfo() and then
     * getTitle_list(), with a null check at each step.
     */
    public OwnBean info;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public OwnBean getInfo() {
        return info;
    }

    public void setInfo(OwnBean info) {
        this.info = info;
    }

    /**
     * OwnBean is static nested; its title_list field is typed as a single Own object rather than a
     * collection.
     */
    public static class OwnBean {
        public Own title_list;

        public Own getTitle_list() {
            return title_list;
        }

        public void setTitle_list(Own title_list) {
            this.title_list = title_list;
        }
    }

    /**
     * Own is nested directly in NeighbourHoodOwnBean, not inside OwnBean, so code refers to it as
     * NeighbourHoodOwnBean.Own; being static, it needs no outer instance.
     */
    public static class Own {

        /**
         * Each counter is text. Summing own_reply "3" and received_reply "2" into 5 needs
         * Integer.parseInt on each value, and that call throws NumberFormatException on null or
         * empty values.
         */
        public String own_collect;
        public String own_posts;
        public String own_browse;
        public String own_reply;
        public String received_reply;
        public String own_thumbup;
        public String received_thumbup;
        public String estate_name;
        public String received_browse;
        public String id;
        public String user_name;

        public String getOwn_collect() {
            return own_collect;
        }

        public void setOwn_collect(String own_collect) {
            this.own_collect = own_collect;
        }

        public String getOwn_posts() {
            return own_posts;
        }

        public void setOwn_posts(String own_posts) {
            this.own_posts = own_posts;
        }

        public String getOwn_browse() {
            return own_browse;
        }

        public void setOwn_browse(String own_browse) {
            this.own_browse = own_browse;
        }

        public String getOwn_reply() {
            return own_reply;
        }

        public void setOwn_reply(String own_reply) {
            this.own_reply = own_reply;
        }

        public String getReceived_reply() {
            return received_reply;
        }

        public void setReceived_reply(String received_reply) {
            this.received_reply = received_reply;
        }

        public String getOwn_thumbup() {
            return own_thumbup;
        }

        public void setOwn_thumbup(String own_thumbup) {
            this.own_thumbup = own_thumbup;
        }

        public String getReceived_thumbup() {
            return received_thumbup;
        }

        public void setReceived_thumbup(String received_thumbup) {
            this.received_thumbup = received_thumbup;
        }

        public String getEstate_name() {
            return estate_name;
        }

        public void setEstate_name(String estate_name) {
            this.estate_name = estate_name;
        }

        public String getReceived_browse() {
            return received_browse;
        }

        public void setReceived_browse(String received_browse) {
            this.received_browse = received_browse;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
