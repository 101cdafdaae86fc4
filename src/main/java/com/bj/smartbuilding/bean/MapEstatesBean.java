/*
 * Holds a list of estate entries, each with a name, an id, a house count and a pair of coordinates
 * kept as text; the outer object only wraps that list.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 获取指定区域楼盘
 */
public class MapEstatesBean {
    /**
     * Null until setEstateList is called; the getter hands back this same list object, so edits
     * made through it change the bean.
     */
    private List<EstateListBean> estateList;

    public List<EstateListBean> getEstateList() {
        return estateList;
    }

    public void setEstateList(List<EstateListBean> estateList) {
        this.estateList = estateList;
    }

    /**
     * Inner (non-static) class: a new instance needs an enclosing MapEstatesBean, as in outer.new
     * EstateListBean().
     */
    public class EstateListBean {
        public String getCoordinate_x() {
            return coordinate_x;
        }

        public String getCoordinate_y() {
            return coordinate_y;
        }

        public String getEstate_name() {
            return estate_name;
        }

        public int getHouse_sum() {
            return house_sum;
        }

        public int getId() {
            return id;
        }

        public void setCoordinate_x(String coordinate_x) {
            this.coordinate_x = coordinate_x;
        }

        public void setCoordinate_y(String coordinate_y) {
            this.coordinate_y = coordinate_y;
        }

        public void setEstate_name(String estate_name) {
            this.estate_name = estate_name;
        }

        public void setHouse_sum(int house_sum) {
            this.house_sum = house_sum;
        }

        public void setId(int id) {
            this.id = id;
        }

        private int house_sum;
        private String estate_name;
        private int id;
        /**
         * Both coordinates are strings, so any numeric use must parse them first.
         */
        private String coordinate_x;
        private String coordinate_y;


    }
}
