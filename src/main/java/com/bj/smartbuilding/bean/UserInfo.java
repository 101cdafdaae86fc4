/*
 * Holds one user's profile: identity fields, account flags, default community and house, region
 * ids with names, a balance, a token and an image URL. It implements java.io.Serializable so an
 * instance can go through object streams or be passed as a Serializable extra. None of its 27
 * fields is static or transient, so every one of them, token included, is part of the serialized
 * form. Accessors are plain and perform no checks.
 */
package com.bj.smartbuilding.bean;

import java.io.Serializable;

/**
 * 用户信息
 */

public class UserInfo implements Serializable{

    /**
     * Numeric ids and flags are ints and default to 0, so an unset id cannot be told apart from a
     * real 0.
     */
    private int id;
    private String phone;
    private String realname;
    /**
     * default_hourseid is a String even though default_community is an int, so it has to be
     * compared as text.
     */
    private String default_hourseid;
    private int default_community;
    private int default_status;
    private String idcode;
    /**
     * createtime and update_time are raw Strings; nothing here parses or orders them.
     */
    private String createtime;
    /**
     * is_lock, is_del, default_status, deal_valid and isvip are ints rather than booleans. This
     * class does not limit them to 0 and 1, so callers decide how to treat any other value.
     */
    private int is_lock;
    private int is_del;
    private String sex;
    private String update_time;
    private String username;
    private String token;
    /**
     * isPass is a String, not an int flag like is_lock or isvip, so its value must be compared as
     * text.
     */
    private String isPass;
    private int deal_valid;
    /**
     * remain_money is an int, so it holds whole numbers only. Unlike the String amounts in
     * TransToChoosePayBean, it needs no parsing before arithmetic.
     */
    private int remain_money;
    private String typeStr;
    private String default_community_name;
    /**
     * The region is stored twice: provinceid, city_id and area_id as ints, and province_name,
     * city_name and area_name as Strings. Setting one of a pair does not update the other.
     */
    private int provinceid;
    private String province_name;
    private int city_id;
    private String city_name;
    private int area_id;
    private String area_name;
    private int isvip;
    private String image_url;

    public int getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getDeal_valid() {
        return deal_valid;
    }

    public int getDefault_community() {
        return default_community;
    }

    public String getDefault_community_name() {
        return default_community_name;
    }

    public String getDefault_hourseid() {
        return default_hourseid;
    }

    public int getDefault_status() {
        return default_status;
    }

    public int getId() {
        return id;
    }

    public String getIdcode() {
        return idcode;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getIsPass() {
        return isPass;
    }

    public int getIs_del() {
        return is_del;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getIsvip() {
        return isvip;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince_name() {
        return province_name;
    }

    public int getProvinceid() {
        return provinceid;
    }

    public String getRealname() {
        return realname;
    }

    public int getRemain_money() {
        return remain_money;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUsername() {
        return username;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDeal_valid(int deal_valid) {
        this.deal_valid = deal_valid;
    }

    public void setDefault_community(int default_community) {
        this.default_community = default_community;
    }

    public void setDefault_community_name(String default_community_name) {
        this.default_community_name = default_community_name;
    }

    public void setDefault_hourseid(String default_hourseid) {
        this.default_hourseid = default_hourseid;
    }

    public void setDefault_status(int default_status) {
        this.default_status = default_status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdcode(String idcode) {
        this.idcode = idcode;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setProvinceid(int provinceid) {
        this.provinceid = provinceid;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRemain_money(int remain_money) {
        this.remain_money = remain_money;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
