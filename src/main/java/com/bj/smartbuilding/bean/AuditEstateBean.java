/*
 * Groups estates by status: one current estate plus two lists, unver_estate and cert_estate, all
 * of the same CurrentEstate shape. Each CurrentEstate is a flat record of province, city and
 * county ids with their names, the estate id and name, and an is_join value. Every field is a
 * String with a plain getter and setter.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

//审核的房子
public class AuditEstateBean {

    /**
     * Null until assigned, and the getters return fields as they are, so callers must handle null
     * values and null lists.
     */
    public CurrentEstate current_estate;
    /**
     * Shares the CurrentEstate type with current_estate and cert_estate, so one entry type serves
     * all three groups.
     */
    public List<CurrentEstate> unver_estate;
    public List<CurrentEstate> cert_estate;

    public List<CurrentEstate> getCert_estate() {
        return cert_estate;
    }

    public CurrentEstate getCurrent_estate() {
        return current_estate;
    }

    public List<CurrentEstate> getUnver_estate() {
        return unver_estate;
    }

    public void setCert_estate(List<CurrentEstate> cert_estate) {
        this.cert_estate = cert_estate;
    }

    public void setCurrent_estate(CurrentEstate current_estate) {
        this.current_estate = current_estate;
    }

    public void setUnver_estate(List<CurrentEstate> unver_estate) {
        this.unver_estate = unver_estate;
    }

    /**
     * Static nested class, so it needs no enclosing AuditEstateBean to be created.
     */
    public static class CurrentEstate {
        /**
         * Each region level keeps its name and its id as two separate strings.
         */
        public String city_name;
        public String cityid;
        public String county_name;
        public String countyid;
        public String estate_id;
        public String estate_name;
        /**
         * Kept as a String rather than a boolean, so any check must compare against the exact text
         * the data carries.
         */
        public String is_join;
        public String province_name;
        public String provinceid;

        public String getCity_name() {
            return city_name;
        }

        public String getCityid() {
            return cityid;
        }

        public String getCounty_name() {
            return county_name;
        }

        public String getCountyid() {
            return countyid;
        }

        public String getEstate_id() {
            return estate_id;
        }

        public String getEstate_name() {
            return estate_name;
        }

        public String getIs_join() {
            return is_join;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getProvinceid() {
            return provinceid;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setCounty_name(String county_name) {
            this.county_name = county_name;
        }

        public void setCountyid(String countyid) {
            this.countyid = countyid;
        }

        public void setEstate_id(String estate_id) {
            this.estate_id = estate_id;
        }

        public void setEstate_name(String estate_name) {
            this.estate_name = estate_name;
        }

        public void setIs_join(String is_join) {
            this.is_join = is_join;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public void setProvinceid(String provinceid) {
            this.provinceid = provinceid;
        }
    }
}
