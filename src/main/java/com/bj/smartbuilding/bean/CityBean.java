/*
 * Builds a three-level picker tree. A CityBean is a top-level item holding City entries, and each
 * City holds Area entries. CityBean implements the pickerview library's IPickerViewData, and
 * getPickerViewText returns pName, so that is the text the picker shows for the top level. The
 * nested levels are static classes that hold only a name, an id and, for City, a child list.
 */
package com.bj.smartbuilding.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class CityBean implements IPickerViewData {

    private List<City> list;
    private String pName;
    private int pId;

    /**
     * Stores the given list reference as is, so passing null leaves getList returning null.
     */
    public CityBean(String pName, int pId, List<City> list) {
        this.pName = pName;
        this.pId = pId;
        this.list = list;
    }

    public List<City> getList() {
        return list;
    }

    /**
     * Returns pName unchanged, so a null pName gives a null display text.
     */
    @Override
    public String getPickerViewText() {
        return pName;
    }

    public int getpId() {
        return pId;
    }

    public String getpName() {
        return pName;
    }

    public void setList(List<City> list) {
        this.list = list;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public static class Area {

        private String aName;
        private int    aId;

        public Area(String aName, int aId) {
            this.aName = aName;
            this.aId = aId;
        }

        public int getaId() {
            return aId;
        }

        public String getaName() {
            return aName;
        }

        public void setaId(int aId) {
            this.aId = aId;
        }

        public void setaName(String aName) {
            this.aName = aName;
        }

        @Override
        public String toString() {
            // Example: new Area("North", 3) prints as Area{aName='North', aId=3}.
            return "Area{" +
                    "aName='" + aName + '\'' +
                    ", aId=" + aId +
                    '}';
        }
    }

    public static class City {

        private String cName;
        private int    cId;
        private List<Area> listArea;

        /**
         * Leaves listArea null; use the three-argument constructor or setListArea when the entry
         * needs children.
         */
        public City(String cName, int cId) {
            this.cName = cName;
            this.cId = cId;
        }

        public City(String cName, int cId, List<Area> listArea) {
            this.cName = cName;
            this.cId = cId;
            this.listArea = listArea;
        }

        public List<Area> getListArea() {
            return listArea;
        }

        public int getcId() {
            return cId;
        }

        public String getcName() {
            return cName;
        }

        public void setListArea(List<Area> listArea) {
            this.listArea = listArea;
        }

        public void setcId(int cId) {
            this.cId = cId;
        }

        public void setcName(String cName) {
            this.cName = cName;
        }

        /**
         * Lists only cName and cId; listArea is left out of the text.
         */
        @Override
        public String toString() {
            return "City{" +
                    "cName='" + cName + '\'' +
                    ", cId=" + cId +
                    '}';
        }
    }
}
