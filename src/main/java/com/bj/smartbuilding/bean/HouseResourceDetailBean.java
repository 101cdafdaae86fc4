/*
 * Models a detail response for one listing: a string status code and a message around an info
 * object. The info object (ValueInfo) bundles the listing itself (HouseDetail), lists of banner
 * and phone strings, a list of icon entries (IconList), and a hot_sale list that reuses
 * HouseResourceBean.HouseResource, so its items have the same shape as those on the listing pages.
 * The Gson annotation shows the type is read by Gson. Under Gson's default naming, each other
 * field is matched by its exact name, and only estateName is mapped from a differently spelled
 * key. Every scalar field is a String, so no number or date parsing happens while reading and
 * callers convert values themselves.
 */
package com.bj.smartbuilding.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseResourceDetailBean {

    /**
     * code is a String here, while InlineBean declares its code as an int. Checking it against a
     * value needs equals, since == on strings compares references.
     */
    public String code;
    /**
     * Null when the response carries no info object. A chain such as
     * getInfo().getHouse_info().getTitle() needs a null check at each step.
     */
    public ValueInfo info;
    public String msg;

    public String getCode() {
        return code;
    }

    public ValueInfo getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(ValueInfo info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Repeats most HouseResource field names and adds detail-only ones such as floors, deposit,
     * heating, payment and build year. It has no img_url and no selection flag, and it is not a
     * subclass of HouseResource, so turning one into the other means copying field by field.
     */
    public static class HouseDetail {
        public String certificates;
        /**
         * check_in_time, like year_built, is held as raw text. Any date handling must parse it and
         * cope with null.
         */
        public String check_in_time;
        public String city;
        public String county;
        /**
         * deposit_price, expect_price, intermediary_price, rent_price, service_price and
         * unit_price are all strings. Adding them up or comparing them requires parsing each one
         * first, and any of them may be null.
         */
        public String deposit_price;
        public String desc_url;
        public String describe;
        /**
         * The Java field is camelCase, while the incoming key stays estatename. Only the
         * annotation value has to match the key: renaming the field is harmless, but editing the
         * string stops this value from being filled.
         */
        @SerializedName("estatename")
        public String estateName;
        public String expect_price;
        public String finish;
        public String floor_attribute;
        /**
         * floor_sum, position_floor_sum and set_sum are plain text like every other scalar here,
         * so numeric use needs parsing.
         */
        public String floor_sum;
        public String floorage;
        public String heating_mode;
        public String house_desc;
        public String house_type;
        public String id;
        public String intermediary_price;
        /**
         * Each is_* field here (is_division, is_focus, is_lift, is_recommend, is_register) is a
         * string rather than a boolean. The set of values it takes comes from the sender, and null
         * means the key was absent.
         */
        public String is_division;
        public String is_focus;
        public String is_lift;
        public String is_recommend;
        public String is_register;
        public String lease_area;
        public String payway;
        public String price_range;
        public String position_floor_sum;
        public String project;
        public String property_right;
        public String province;
        public String purpose;
        /**
         * The only list inside HouseDetail. It stays null when the key is missing, so iterate only
         * after a null check.
         */
        public List<String> rent_label;
        public String rent_price;
        public String rent_type;
        public String room_type;
        public String service_price;
        public String set_sum;
        public String title;
        public String towards;
        public String unit_price;
        public String year_built;

        public String getCertificates() {
            return certificates;
        }

        public String getCheck_in_time() {
            return check_in_time;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public String getDesc_url() {
            return desc_url;
        }

        public String getDescribe() {
            return describe;
        }

        /**
         * The accessors follow the camelCase field name, getEstateName and setEstateName, unlike
         * HouseResource's getEstatename.
         */
        public String getEstateName() {
            return estateName;
        }

        public String getExpect_price() {
            return expect_price;
        }

        public String getFinish() {
            return finish;
        }

        public String getFloor_attribute() {
            return floor_attribute;
        }

        public String getFloor_sum() {
            return floor_sum;
        }

        public String getFloorage() {
            return floorage;
        }

        public String getHeating_mode() {
            return heating_mode;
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

        public String getIntermediary_price() {
            return intermediary_price;
        }

        public String getIs_division() {
            return is_division;
        }

        public String getIs_focus() {
            return is_focus;
        }

        public String getIs_lift() {
            return is_lift;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public String getIs_register() {
            return is_register;
        }

        public String getLease_area() {
            return lease_area;
        }

        public String getPayway() {
            return payway;
        }

        public String getPrice_range() {
            return price_range;
        }

        public String getPosition_floor_sum() {
            return position_floor_sum;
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

        public String getRoom_type() {
            return room_type;
        }

        public String getService_price() {
            return service_price;
        }

        public String getSet_sum() {
            return set_sum;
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

        public String getYear_built() {
            return year_built;
        }

        public void setCertificates(String certificates) {
            this.certificates = certificates;
        }

        public void setCheck_in_time(String check_in_time) {
            this.check_in_time = check_in_time;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setDeposit_price(String deposit_price) {
            this.deposit_price = deposit_price;
        }

        public void setDesc_url(String desc_url) {
            this.desc_url = desc_url;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public void setExpect_price(String expect_price) {
            this.expect_price = expect_price;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public void setFloor_attribute(String floor_attribute) {
            this.floor_attribute = floor_attribute;
        }

        public void setFloor_sum(String floor_sum) {
            this.floor_sum = floor_sum;
        }

        public void setFloorage(String floorage) {
            this.floorage = floorage;
        }

        public void setHeating_mode(String heating_mode) {
            this.heating_mode = heating_mode;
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

        public void setIntermediary_price(String intermediary_price) {
            this.intermediary_price = intermediary_price;
        }

        public void setIs_division(String is_division) {
            this.is_division = is_division;
        }

        public void setIs_focus(String is_focus) {
            this.is_focus = is_focus;
        }

        public void setIs_lift(String is_lift) {
            this.is_lift = is_lift;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setIs_register(String is_register) {
            this.is_register = is_register;
        }

        public void setLease_area(String lease_area) {
            this.lease_area = lease_area;
        }

        public void setPayway(String payway) {
            this.payway = payway;
        }

        public void setPrice_range(String price_range) {
            this.price_range = price_range;
        }

        public void setPosition_floor_sum(String position_floor_sum) {
            this.position_floor_sum = position_floor_sum;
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

        public void setRoom_type(String room_type) {
            this.room_type = room_type;
        }

        public void setService_price(String service_price) {
            this.service_price = service_price;
        }

        public void setSet_sum(String set_sum) {
            this.set_sum = set_sum;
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

        public void setYear_built(String year_built) {
            this.year_built = year_built;
        }
    }

    /**
     * A single icon entry despite the plural-sounding name: a name, a url and an is_option string.
     * The list itself is ValueInfo.icon_list.
     */
    public static class IconList {
        /**
         * A string, not a boolean, so code that branches on it compares text and must treat null
         * as absent.
         */
        public String is_option;
        public String name;
        public String url;

        public String getIs_option() {
            return is_option;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setIs_option(String is_option) {
            this.is_option = is_option;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The payload under info. Its five members are independent, and any one may be null when its
     * key was missing while the others are filled.
     */
    public static class ValueInfo {
        /**
         * banner_list and phone_list hold bare strings rather than objects, so each element is
         * used directly as the value.
         */
        public List<String> banner_list;
        /**
         * Elements are HouseResourceBean.HouseResource, so each carries that type's isSelected
         * flag. The flag is false after reading unless the data has an isSelected key.
         */
        public List<HouseResourceBean.HouseResource> hot_sale;
        /**
         * A single HouseDetail, not a list. It is the only place in the response where the
         * detail-only fields appear.
         */
        public HouseDetail house_info;
        public List<IconList> icon_list;
        public List<String> phone_list;

        public List<String> getBanner_list() {
            return banner_list;
        }

        public List<HouseResourceBean.HouseResource> getHot_sale() {
            return hot_sale;
        }

        public HouseDetail getHouse_info() {
            return house_info;
        }

        public List<IconList> getIcon_list() {
            return icon_list;
        }

        public List<String> getPhone_list() {
            return phone_list;
        }

        public void setBanner_list(List<String> banner_list) {
            this.banner_list = banner_list;
        }

        public void setHot_sale(List<HouseResourceBean.HouseResource> hot_sale) {
            this.hot_sale = hot_sale;
        }

        public void setHouse_info(HouseDetail house_info) {
            this.house_info = house_info;
        }

        public void setIcon_list(List<IconList> icon_list) {
            this.icon_list = icon_list;
        }

        public void setPhone_list(List<String> phone_list) {
            this.phone_list = phone_list;
        }


    }
}
