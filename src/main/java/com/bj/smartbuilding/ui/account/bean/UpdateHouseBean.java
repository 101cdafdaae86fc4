/*
 * Models a response made of a code, a msg and one InfoBean describing a house: its location from
 * province down to room, the person's real name and id card, and a user type. Gson's
 * @SerializedName binds the lowercase JSON keys buildingid, estateid, houseid and idcard to the
 * camel-case fields. The outer code is a String, so a status check compares text. InfoBean is
 * static and Serializable, so it can be created without an outer instance and passed through Java
 * serialization on its own.
 */
package com.bj.smartbuilding.ui.account.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateHouseBean {

    /**
     * Gson leaves this null when the JSON carries no info key, so check it before reading any
     * location field.
     */
    public InfoBean info;

    public String code;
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

    public static class InfoBean implements Serializable {

        /**
         * The annotation fixes the JSON key as buildingid whatever the Java field is called, so
         * renaming the field does not change which key is read.
         */
        @SerializedName("buildingid")
        public String buildingId;
        public String buildingName;
        public String cityName;
        /**
         * Region ids are ints here, while the building, estate and house ids are Strings, so the
         * two groups cannot be compared directly. A missing numeric key leaves 0.
         */
        public int cityid;
        public String countyName;
        public int countyid;
        @SerializedName("estateid")
        public String estateId;
        public String estateName;
        @SerializedName("houseid")
        public String houseId;

        /**
         * userType is read and written through these accessors, but its field is declared below
         * them; declaration order in a class body has no effect.
         */
        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String userType;
        /**
         * id is an int that defaults to 0, so an unset id reads the same as a 0 present in the
         * data.
         */
        public int id;
        @SerializedName("idcard")
        public String idCard;
        public String provinceName;
        public int provinceid;
        public String realName;
        public String roomNum;
        public String unitNum;
        /**
         * unitid is numeric while unitNum above it is text; they are stored separately, and
         * nothing here keeps them consistent.
         */
        public int unitid;

        public String getBuildingId() {
            return buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getCityName() {
            return cityName;
        }

        public int getCityid() {
            return cityid;
        }

        public String getCountyName() {
            return countyName;
        }

        public int getCountyid() {
            return countyid;
        }

        public String getEstateId() {
            return estateId;
        }

        public String getEstateName() {
            return estateName;
        }

        public String getHouseId() {
            return houseId;
        }

        public int getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getProvinceid() {
            return provinceid;
        }

        public String getRealName() {
            return realName;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public String getUnitNum() {
            return unitNum;
        }

        public int getUnitid() {
            return unitid;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public void setCountyid(int countyid) {
            this.countyid = countyid;
        }

        public void setEstateId(String estateId) {
            this.estateId = estateId;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setProvinceid(int provinceid) {
            this.provinceid = provinceid;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }

        public void setUnitNum(String unitNum) {
            this.unitNum = unitNum;
        }

        public void setUnitid(int unitid) {
            this.unitid = unitid;
        }
    }
}
