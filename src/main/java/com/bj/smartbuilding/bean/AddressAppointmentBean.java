/*
 * Holds a list of appointment records. Each record carries a lock name, an address, an integer
 * money amount, an order number, a validity date string, an integer anniu and an integer id, all
 * through plain getters and setters.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

//门禁 停车场预约
public class AddressAppointmentBean {
    public List<AppointBean> lists;

    //门禁 lockname
    public class AppointBean {
        public String lockname;
        //停车场address
        public String address;
        /**
         * Ints default to 0 when never set, so a 0 here cannot be told apart from a missing value.
         */
        public int money;
        public String ordernum;
        public String validdate;
        public int anniu;
        public int id;

        public String getAddress() {
            return address;
        }

        public int getAnniu() {
            return anniu;
        }

        public int getId() {
            return id;
        }

        public String getLockname() {
            return lockname;
        }

        public int getMoney() {
            return money;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public String getValiddate() {
            return validdate;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAnniu(int anniu) {
            this.anniu = anniu;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLockname(String lockname) {
            this.lockname = lockname;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public void setValiddate(String validdate) {
            this.validdate = validdate;
        }
    }

    public List<AppointBean> getLists() {
        return lists;
    }

    public void setLists(List<AppointBean> lists) {
        this.lists = lists;
    }
}
