/*
 * Models a result made of a code, a message and an info part. The info part holds a token and a
 * user record with twenty-five string fields, ranging from id and phone through region ids and
 * names and default estate and house to values such as isvip and auditState. Three levels nest:
 * LoginInfo owns an InfoBean, which owns a UserBean. Every accessor is a plain field read or
 * write, so nothing is validated or converted on the way in or out.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.io.Serializable;

/**
 * Serializable, and the nested beans declare it too, as they must for a populated instance to
 * serialize.
 */
public class LoginInfo implements Serializable{

    /**
     * code and msg are kept as text exactly as set, and no method here interprets them.
     */
    public String code;
    /**
     * Null until set; getInfo and setInfo both work on this one reference.
     */
    public InfoBean info;
    public String msg;

    public String getCode() {
        return code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so an InfoBean can be created and serialized without any LoginInfo instance.
     */
    public static class InfoBean implements Serializable {

        /**
         * This token and login_token in UserBean are separate fields, and setting one leaves the
         * other unchanged.
         */
        public String token;
        public UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Unlike InfoBean, this class is not static. Each UserBean therefore keeps a hidden
         * reference to the InfoBean it was created from and is built as info.new UserBean().
         * Serializing a UserBean also writes out that enclosing InfoBean.
         */
        public  class UserBean implements Serializable {

            /**
             * Every field, ids and flags included, is a String, so numeric or yes/no checks need
             * the caller to parse the text. An unset field reads as null, not 0 or false.
             */
            public String id;
            public String user_type;
            public String realname;
            public String idcode;
            public String phone;
            public String calltoken;
            public String alias;
            public String avatar;
            public String identity;
            public String tag;
            public String login_token;
            /**
             * The region is stored as separate id and name fields for city, county and province.
             * These are set independently, so nothing keeps an id matched to its name.
             */
            public String cityid;
            public String cityName;
            public String countyid;
            public String countyName;
            public String provinceid;
            public String provinceName;
            /**
             * Default estate and default house are likewise held as separate fields with no link
             * between them. Each must be updated on its own when the default changes.
             */
            public String defaultEstateid;
            public String defaultEstateName;
            public String defaultHourseid;
            public String defaultHourse;
            /**
             * isvip, auditState and dealValid are free text, and no method here restricts them to
             * particular values.
             */
            public String isvip;
            public String myorder;
            public String auditState;
            public String dealValid;

            /**
             * Getters return the field as stored and substitute no default for null.
             */
            public String getId() {
                return id;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getRealname() {
                return realname;
            }

            public String getIdcode() {
                return idcode;
            }

            public String getPhone() {
                return phone;
            }

            public String getCalltoken() {
                return calltoken;
            }

            public String getAlias() {
                return alias;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIdentity() {
                return identity;
            }

            public String getTag() {
                return tag;
            }

            public String getLogin_token() {
                return login_token;
            }

            public String getCityid() {
                return cityid;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCountyid() {
                return countyid;
            }

            public String getCountyName() {
                return countyName;
            }

            public String getProvinceid() {
                return provinceid;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getDefaultEstateid() {
                return defaultEstateid;
            }

            public String getDefaultEstateName() {
                return defaultEstateName;
            }

            public String getDefaultHourseid() {
                return defaultHourseid;
            }

            public String getDefaultHourse() {
                return defaultHourse;
            }

            public String getIsvip() {
                return isvip;
            }

            public String getMyorder() {
                return myorder;
            }

            public String getAuditState() {
                return auditState;
            }

            public String getDealValid() {
                return dealValid;
            }

            /**
             * Setters accept any value, null included, and do no trimming or format check.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setIdcode(String idcode) {
                this.idcode = idcode;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setCalltoken(String calltoken) {
                this.calltoken = calltoken;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setLogin_token(String login_token) {
                this.login_token = login_token;
            }

            public void setCityid(String cityid) {
                this.cityid = cityid;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCountyid(String countyid) {
                this.countyid = countyid;
            }

            public void setCountyName(String countyName) {
                this.countyName = countyName;
            }

            public void setProvinceid(String provinceid) {
                this.provinceid = provinceid;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setDefaultEstateid(String defaultEstateid) {
                this.defaultEstateid = defaultEstateid;
            }

            public void setDefaultEstateName(String defaultEstateName) {
                this.defaultEstateName = defaultEstateName;
            }

            public void setDefaultHourseid(String defaultHourseid) {
                this.defaultHourseid = defaultHourseid;
            }

            public void setDefaultHourse(String defaultHourse) {
                this.defaultHourse = defaultHourse;
            }

            public void setIsvip(String isvip) {
                this.isvip = isvip;
            }

            public void setMyorder(String myorder) {
                this.myorder = myorder;
            }

            public void setAuditState(String auditState) {
                this.auditState = auditState;
            }

            public void setDealValid(String dealValid) {
                this.dealValid = dealValid;
            }

        }
    }


}
