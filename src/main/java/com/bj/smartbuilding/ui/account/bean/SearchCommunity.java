/*
 * Carries a list of Community results, each describing one estate with its province, city and
 * county names and ids. All location values are Strings except id, which is an int and reads 0
 * when unset. Each entry's isSelected flag starts false and changes only through setSelected.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

public class SearchCommunity {

    public List<Community> lists;

    public List<Community> getLists() {
        return lists;
    }

    public void setLists(List<Community> lists) {
        this.lists = lists;
    }

    /**
     * Entries are independent objects, so selecting one does not clear any other; code that wants
     * a single selection must reset the other entries itself. Because Community is an inner class,
     * creating one with new needs an enclosing SearchCommunity.
     */
    public class Community {
        public String cityName;
        public String cityid;
        public String countyName;
        public String countyid;
        public String estateName;
        public int id;
        public String provinceName;
        public String provinceid;
        public boolean isSelected;

        public String getCityName() {
            return cityName;
        }

        public String getCityid() {
            return cityid;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getCountyid() {
            return countyid;
        }

        public String getEstateName() {
            return estateName;
        }

        public int getId() {
            return id;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getProvinceid() {
            return provinceid;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public void setCountyid(String countyid) {
            this.countyid = countyid;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setProvinceid(String provinceid) {
            this.provinceid = provinceid;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

}
