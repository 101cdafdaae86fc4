/*
 * Wraps the list held under houseByUserId. Each House has search-room text, an id, a check status
 * and a user type, all strings. No defaults or checks are applied.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

/**
 * 用户房屋信息
 */
public class HouseInfo {

    /**
     * Null until set.
     */
    public List<House> houseByUserId;

    public List<House> getHouseByUserId() {
        return houseByUserId;
    }

    public void setHouseByUserId(List<House> houseByUserId) {
        this.houseByUserId = houseByUserId;
    }

    public class House {
        public String searchRoom;
        public String id;
        /**
         * checkStatus and userType are strings; their values are not interpreted in this class.
         */
        public String checkStatus;                 //认证状态
        public String userType;                    //认证类型

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getId() {
            return id;
        }

        public String getSearchRoom() {
            return searchRoom;
        }

        public String getUserType() {
            return userType;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSearchRoom(String searchRoom) {
            this.searchRoom = searchRoom;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
