/*
 * Holds a count and a list of estate entries; each entry pairs estate and myEstate ids with the
 * estate name, the province, city and area names, and an isDefault int.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 我的小区bean类
 */
public class MyCommunityBeans {
    /**
     * Stored apart from myEstateList and not kept equal to its size.
     */
    private int count;
    private List<MyEstateListBean> myEstateList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MyEstateListBean> getMyEstateList() {
        return myEstateList;
    }

    public void setMyEstateList(List<MyEstateListBean> myEstateList) {
        this.myEstateList = myEstateList;
    }

    /**
     * Inner class: building an entry needs an enclosing MyCommunityBeans instance, as in outer.new
     * MyEstateListBean().
     */
    public class MyEstateListBean {
        /**
         * An int rather than a boolean; the code here attaches no meaning to its values, and it
         * stays 0 when never set.
         */
        private int isDefault;
        /**
         * myEstateId and estateId are stored independently, and nothing here links them.
         */
        private int myEstateId;
        private int estateId;
        private String estateName;
        /**
         * Location names are plain strings, null until set.
         */
        private String cityName;
        private String areaName;
        private String provinceName;

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public int getMyEstateId() {
            return myEstateId;
        }

        public void setMyEstateId(int myEstateId) {
            this.myEstateId = myEstateId;
        }

        public int getEstateId() {
            return estateId;
        }

        public void setEstateId(int estateId) {
            this.estateId = estateId;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }
}
