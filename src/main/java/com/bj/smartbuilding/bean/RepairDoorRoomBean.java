/*
 * Holds a list of rooms together with a count. Each room stores numeric ids for its estate,
 * building, house and itself, alongside display strings for the estate name, building name, unit
 * number, room number and address. Fields are set and read through plain accessors with no checks.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 报修房
 */

public class RepairDoorRoomBean {

    /**
     * count is a separate value from roomList and is not checked against roomList.size(). roomList
     * stays null until it is set.
     */
    private int count;
    private List<RoomListBean> roomList;

    public int getCount() {
        return count;
    }

    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRoomList(List<RoomListBean> roomList) {
        this.roomList = roomList;
    }

    /**
     * RoomListBean is a non-static inner class, so direct construction needs an enclosing
     * RepairDoorRoomBean instance, as in outer.new RoomListBean().
     */
    public class RoomListBean {

        private String address;
        private String building_name;
        /**
         * Ids are ints and names are Strings, so an absent id reads as 0 while an absent name
         * reads as null.
         */
        private int buildingid;
        private String estate_name;
        private int estateid;
        private int houseid;
        private int id;
        /**
         * room_num and unit_num are Strings, so leading zeros or non-digit characters in them are
         * kept exactly as given.
         */
        private String room_num;
        private String unit_num;

        public String getAddress() {
            return address;
        }

        public String getBuilding_name() {
            return building_name;
        }

        public int getBuildingid() {
            return buildingid;
        }

        public String getEstate_name() {
            return estate_name;
        }

        public int getEstateid() {
            return estateid;
        }

        public int getHouseid() {
            return houseid;
        }

        public int getId() {
            return id;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getUnit_num() {
            return unit_num;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBuilding_name(String building_name) {
            this.building_name = building_name;
        }

        public void setBuildingid(int buildingid) {
            this.buildingid = buildingid;
        }

        public void setEstate_name(String estate_name) {
            this.estate_name = estate_name;
        }

        public void setEstateid(int estateid) {
            this.estateid = estateid;
        }

        public void setHouseid(int houseid) {
            this.houseid = houseid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public void setUnit_num(String unit_num) {
            this.unit_num = unit_num;
        }
    }
}
