/*
 * Wraps a list of PropertyManageFreeBean records. Each record holds an order string, an address, a
 * note, a name, an int id, an int pary_type code and a double pay_money.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class PropertyPayMoneyBean {

    /**
     * Null until setPropertyManageFree is called. The list is stored as given, by reference.
     */
    private List<PropertyManageFreeBean> propertyManageFree;

    public List<PropertyManageFreeBean> getPropertyManageFree() {
        return propertyManageFree;
    }

    public void setPropertyManageFree(List<PropertyManageFreeBean> propertyManageFree) {
        this.propertyManageFree = propertyManageFree;
    }

    /**
     * Non-static inner class, so each record needs an enclosing PropertyPayMoneyBean instance to
     * be constructed.
     */
    public class PropertyManageFreeBean {
        private String property_money_order;
        private String address;
        /**
         * pary_type and id are ints that default to 0. pay_money is the only fractional field and
         * defaults to 0.0.
         */
        private int pary_type;
        private int id;
        private String note;
        private String real_name;
        private double pay_money;

        public String getAddress() {
            return address;
        }

        public int getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public int getPary_type() {
            return pary_type;
        }

        public double getPay_money() {
            return pay_money;
        }

        public String getProperty_money_order() {
            return property_money_order;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPary_type(int pary_type) {
            this.pary_type = pary_type;
        }

        public void setPay_money(double pay_money) {
            this.pay_money = pay_money;
        }

        public void setProperty_money_order(String property_money_order) {
            this.property_money_order = property_money_order;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
