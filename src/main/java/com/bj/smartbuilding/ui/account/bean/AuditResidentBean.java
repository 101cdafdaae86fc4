/*
 * Wraps a list of AuditResident records, each with an id, phone, estate name, real name and an int
 * status. The accessors only get and set values; nothing is checked.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

public class AuditResidentBean {

    /**
     * Null until set.
     */
    public List<AuditResident> lists;

    public List<AuditResident> getLists() {
        return lists;
    }

    public void setLists(List<AuditResident> lists) {
        this.lists = lists;
    }

    public class AuditResident {
        /**
         * id and status are ints and read 0 when unset.
         */
        public int id;
        public String phone;
        public String estate_name;
        public String realname;              //姓名
        /**
         * The meaning of each status value is not defined here.
         */
        public int status;                   //状态

        public String getEstate_name() {
            return estate_name;
        }

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealname() {
            return realname;
        }

        public int getStatus() {
            return status;
        }

        public void setEstate_name(String estate_name) {
            this.estate_name = estate_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
