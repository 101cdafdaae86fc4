/*
 * Wraps a list of house records, each a RepaireHouse carrying an address, a building name, several
 * ids and unit and room numbers, all as strings. Fields are public, and the getters and setters
 * read and write those same fields.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class RepaireHouseListBean {
    /**
     * Null until set, and the getter returns this same list, not a copy.
     */
    public List<RepaireHouse> repairshouseList;

    public List<RepaireHouse> getRepairshouseList() {
        return repairshouseList;
    }

    public void setRepairshouseList(List<RepaireHouse> repairshouseList) {
        this.repairshouseList = repairshouseList;
    }

    /**
     * Inner class that needs an enclosing RepaireHouseListBean. id and houseid are separate
     * fields, and this class does not tie one to the other. unit_num and room_num are strings, so
     * leading zeros or letters are kept exactly as given.
     */
    public class RepaireHouse {
        public String address;
        public String building_name;
        public String buildingid;
        public String estateid;
        public String houseid;
        public String id;
        public String room_num;
        public String unit_num;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBuilding_name() {
            return building_name;
        }

        public void setBuilding_name(String building_name) {
            this.building_name = building_name;
        }

        public String getBuildingid() {
            return buildingid;
        }

        public void setBuildingid(String buildingid) {
            this.buildingid = buildingid;
        }

        public String getEstateid() {
            return estateid;
        }

        public void setEstateid(String estateid) {
            this.estateid = estateid;
        }

        public String getHouseid() {
            return houseid;
        }

        public void setHouseid(String houseid) {
            this.houseid = houseid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getUnit_num() {
            return unit_num;
        }

        public void setUnit_num(String unit_num) {
            this.unit_num = unit_num;
        }
    }
}
