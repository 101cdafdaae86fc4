/*
 * Wraps a list of appointment records tied to houses. Each Appoint combines values that are set
 * from outside (ids, agent contact, price, house facts, status and time) with isSelect, a flag the
 * UI can flip through setSelect. Only id, houseid and status are ints; price, use_area and the
 * rest are strings and must be parsed before any arithmetic.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

public class AppointBean {

    /**
     * Null until set; no empty list is created here.
     */
    public List<Appoint> list;

    public List<Appoint> getList() {
        return list;
    }

    public void setList(List<Appoint> list) {
        this.list = list;
    }

    public class Appoint {
        /**
         * Int fields read 0 when never set, so a 0 cannot be told apart from a missing value.
         */
        public int id;
        public int houseid;
        public String agent_phone;
        public String agent_name;
        public String price;
        public String title;
        public String imgurl;
        public String use_area;
        public String towards;
        public String house_type;
        /**
         * A raw int; the meaning of each value is not defined in this class.
         */
        public int status;
        public String address;
        public String appointment_time;
        public String keyid;
        /**
         * Starts false on each new instance. It is read through isSelect() and written through
         * setSelect(boolean), so under JavaBean naming the property is called select.
         */
        public boolean isSelect;

        public String getAddress() {
            return address;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_phone() {
            return agent_phone;
        }

        public String getAppointment_time() {
            return appointment_time;
        }

        public String getHouse_type() {
            return house_type;
        }

        public int getHouseid() {
            return houseid;
        }

        public int getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getKeyid() {
            return keyid;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getTowards() {
            return towards;
        }

        public String getUse_area() {
            return use_area;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public void setAgent_phone(String agent_phone) {
            this.agent_phone = agent_phone;
        }

        public void setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public void setHouseid(int houseid) {
            this.houseid = houseid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setKeyid(String keyid) {
            this.keyid = keyid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * The parameter is named select, but the value goes into the field isSelect.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTowards(String towards) {
            this.towards = towards;
        }

        public void setUse_area(String use_area) {
            this.use_area = use_area;
        }
    }
}
