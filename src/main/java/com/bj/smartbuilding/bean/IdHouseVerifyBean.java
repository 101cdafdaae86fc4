/*
 * Holds a realName, an idcode and a list of house authority rows. Each row has an address, an id
 * and an int user_type, and only getters and setters exist.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class IdHouseVerifyBean {

    private String realName;
    private String idcode;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<HouseAuthorityListBean> houseAuthorityList;

    public String getRealName() {
        return realName;
    }

    public String getIdcode() {
        return idcode;
    }

    public List<HouseAuthorityListBean> getHouseAuthorityList() {
        return houseAuthorityList;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdcode(String idcode) {
        this.idcode = idcode;
    }

    public void setHouseAuthorityList(List<HouseAuthorityListBean> houseAuthorityList) {
        this.houseAuthorityList = houseAuthorityList;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing IdHouseVerifyBean to be
     * created.
     */
    public class HouseAuthorityListBean {

        private String address;
        private int id;
        /**
         * An int defaulting to 0; its values are interpreted by callers.
         */
        private int user_type;

        public String getAddress() {
            return address;
        }

        public int getId() {
            return id;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }
    }
}
