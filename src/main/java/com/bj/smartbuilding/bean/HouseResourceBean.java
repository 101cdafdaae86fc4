/*
 * Carries a list of rental listings (HouseResource) together with a list of Country entries, each
 * an id and a name. A listing keeps its data as strings plus one list of labels. Both nested types
 * add an isSelected flag that starts false and changes only through setSelected or direct
 * assignment, so a selection can be marked on the same objects that hold the data. HouseResource
 * is also the element type of HouseResourceDetailBean.ValueInfo.hot_sale and
 * LikeHouseBean.house_list, so a change to its fields changes what those beans can hold as well.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class HouseResourceBean {

    /**
     * Both lists start null and are replaced wholesale by the setters. The bean keeps the exact
     * List instance it is given, not a copy.
     */
    public List<Country> country_list;
    public List<HouseResource> rent_list;

    public List<Country> getCountry_list() {
        return country_list;
    }

    public List<HouseResource> getRent_list() {
        return rent_list;
    }

    public void setCountry_list(List<Country> country_list) {
        this.country_list = country_list;
    }

    public void setRent_list(List<HouseResource> rent_list) {
        this.rent_list = rent_list;
    }

    /**
     * Static nested, so entries can be built and kept on their own, for example in a selectable
     * list that outlives the bean that delivered them.
     */
    public static class Country {
        public String id;
        public String name;
        /**
         * Starts false. The accessors follow the boolean-property pattern, isSelected() and
         * setSelected(boolean), rather than getIsSelected.
         */
        public boolean isSelected;

        /**
         * The only declared constructor takes both id and name and leaves isSelected false. With
         * no no-argument constructor, new Country() does not compile, so each creation in code
         * supplies both values.
         */
        public Country(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * One listing. Because it is static and reused by other beans, any field added here appears in
     * the listing pages, the hot_sale list of the detail response and the liked-house list alike.
     */
    public static class HouseResource {
        public String city;
        public String county;
        /**
         * Holds the same key that HouseResourceDetailBean.HouseDetail reads into its camelCase
         * field estateName through an annotation. Here the field name itself must match the key.
         */
        public String estatename;
        /**
         * The price and area values (expect_price, floorage, lease_area, rent_price, unit_price)
         * are all strings. Totals or comparisons must parse them and handle null or non-numeric
         * text first.
         */
        public String expect_price;
        public String floorage;
        public String house_desc;
        public String house_type;
        public String id;
        public String img_url;
        /**
         * is_focus and is_recommend are strings, not booleans. Tests against them are string
         * comparisons with equals, and null means the value was never set.
         */
        public String is_focus;
        public String is_recommend;
        public String lease_area;
        public String property_right;
        public String project;
        public String province;
        public String purpose;
        /**
         * The only list field in a listing. It stays null when absent, so display code checks it
         * before iterating.
         */
        public List<String> rent_label;
        public String rent_price;
        public String rent_type;
        public String title;
        public String towards;
        public String unit_price;
        /**
         * Starts false, like the flag on Country. It is toggled per item, so each listing object
         * carries its own selection state.
         */
        public boolean isSelected;

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getEstatename() {
            return estatename;
        }

        public String getExpect_price() {
            return expect_price;
        }

        public String getFloorage() {
            return floorage;
        }

        public String getHouse_desc() {
            return house_desc;
        }

        public String getHouse_type() {
            return house_type;
        }

        public String getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getIs_focus() {
            return is_focus;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public String getLease_area() {
            return lease_area;
        }

        public String getProject() {
            return project;
        }

        public String getProperty_right() {
            return property_right;
        }

        public String getProvince() {
            return province;
        }

        public String getPurpose() {
            return purpose;
        }

        public List<String> getRent_label() {
            return rent_label;
        }

        public String getRent_price() {
            return rent_price;
        }

        public String getRent_type() {
            return rent_type;
        }

        public String getTitle() {
            return title;
        }

        public String getTowards() {
            return towards;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setEstatename(String estatename) {
            this.estatename = estatename;
        }

        public void setExpect_price(String expect_price) {
            this.expect_price = expect_price;
        }

        public void setFloorage(String floorage) {
            this.floorage = floorage;
        }

        public void setHouse_desc(String house_desc) {
            this.house_desc = house_desc;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setIs_focus(String is_focus) {
            this.is_focus = is_focus;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setLease_area(String lease_area) {
            this.lease_area = lease_area;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public void setProperty_right(String property_right) {
            this.property_right = property_right;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public void setRent_label(List<String> rent_label) {
            this.rent_label = rent_label;
        }

        public void setRent_price(String rent_price) {
            this.rent_price = rent_price;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTowards(String towards) {
            this.towards = towards;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }
    }
}
