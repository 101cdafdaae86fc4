/*
 * Wraps a list of house entries, each an int houseid and an address string. The element class is a
 * non-static inner class named house in lowercase.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

/**
 * 房源地址
 */
public class HouseAddress {

    public List<house> list;

    public List<house> getList() {
        return list;
    }

    public void setList(List<house> list) {
        this.list = list;
    }

    public class house {
        /**
         * Reads 0 when unset.
         */
        public int houseid;
        public String address;

        public String getAddress() {
            return address;
        }

        public int getHouseid() {
            return houseid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setHouseid(int houseid) {
            this.houseid = houseid;
        }
    }
}
