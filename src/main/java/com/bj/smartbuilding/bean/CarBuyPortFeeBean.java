/*
 * Carries a list of carport rows. Each row bundles estate, building, unit, room and address text,
 * a real_name, car and carport codes, fee amounts and a service period. Only getters and setters
 * exist, so no amount is computed or checked here. CarportInfoBean is a non-static inner class, so
 * building one directly needs an enclosing instance, as in outer.new CarportInfoBean().
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class CarBuyPortFeeBean {

    /**
     * Null until set. getCarportInfo hands back the stored reference, so callers must handle null,
     * and any change to the returned list changes this bean.
     */
    private List<CarportInfoBean> carportInfo;

    public List<CarportInfoBean> getCarportInfo() {
        return carportInfo;
    }

    public void setCarportInfo(List<CarportInfoBean> carportInfo) {
        this.carportInfo = carportInfo;
    }

    /**
     * Being non-static, each instance keeps a hidden reference to the CarBuyPortFeeBean it was
     * created from.
     */
    public class CarportInfoBean {
        private String address;
        private String building_name;
        /**
         * An int count that defaults to 0; no range is enforced.
         */
        private int buy_number;
        private String car_code;
        /**
         * A bare int whose values are given meaning outside this class, as is also true of
         * carport_type.
         */
        private int carport_classify;
        private String carport_code;
        private int carport_type;
        /**
         * Fees are stored as double and default to 0.0, unlike finalMoney, which is a String.
         */
        private double employ_fee;
        private String estate_name;
        /**
         * An int id defaulting to 0, kept beside the estate_name text; nothing here checks that
         * the two match.
         */
        private int estateid;
        /**
         * Held as text, so adding it to employ_fee, govern_fee or preferential needs a parse
         * first, and a null or non-numeric value would make that parse fail.
         */
        private String finalMoney;//最终支付价格
        private double govern_fee;
        /**
         * Defaults to 0 when never set, so 0 cannot be told apart from an unset id.
         */
        private int id;
        private String note;
        private double preferential;
        /**
         * An int here, while the same-named field in CarPayFeeRecorderBean.PayListBean is a
         * String, so values cannot be copied between the two without conversion.
         */
        private int preferential_standard;
        private String real_name;
        private String room_num;
        /**
         * Kept separate from room_num; nothing here derives one from the other.
         */
        private String search_room;
        /**
         * Start and end are plain strings; no format check and no start-before-end order is
         * enforced.
         */
        private String service_end_time;
        private String service_start_time;
        private String unit_num;

        public String getAddress() {
            return address;
        }

        public String getBuilding_name() {
            return building_name;
        }

        public int getBuy_number() {
            return buy_number;
        }

        public String getCar_code() {
            return car_code;
        }

        public int getCarport_classify() {
            return carport_classify;
        }

        public String getCarport_code() {
            return carport_code;
        }

        public int getCarport_type() {
            return carport_type;
        }

        public double getEmploy_fee() {
            return employ_fee;
        }

        public String getEstate_name() {
            return estate_name;
        }

        public int getEstateid() {
            return estateid;
        }

        public String getFinalMoney() {
            return finalMoney;
        }

        public double getGovern_fee() {
            return govern_fee;
        }

        public int getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public double getPreferential() {
            return preferential;
        }

        public int getPreferential_standard() {
            return preferential_standard;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getSearch_room() {
            return search_room;
        }

        public String getService_end_time() {
            return service_end_time;
        }

        public String getService_start_time() {
            return service_start_time;
        }

        public String getUnit_num() {
            return unit_num;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBuilding_name(String building_name) {
            this.building_name = building_name;
        }

        public void setBuy_number(int buy_number) {
            this.buy_number = buy_number;
        }

        public void setCar_code(String car_code) {
            this.car_code = car_code;
        }

        public void setCarport_classify(int carport_classify) {
            this.carport_classify = carport_classify;
        }

        public void setCarport_code(String carport_code) {
            this.carport_code = carport_code;
        }

        public void setCarport_type(int carport_type) {
            this.carport_type = carport_type;
        }

        public void setEmploy_fee(double employ_fee) {
            this.employ_fee = employ_fee;
        }

        public void setEstate_name(String estate_name) {
            this.estate_name = estate_name;
        }

        public void setEstateid(int estateid) {
            this.estateid = estateid;
        }

        public void setFinalMoney(String finalMoney) {
            this.finalMoney = finalMoney;
        }

        public void setGovern_fee(double govern_fee) {
            this.govern_fee = govern_fee;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPreferential(double preferential) {
            this.preferential = preferential;
        }

        public void setPreferential_standard(int preferential_standard) {
            this.preferential_standard = preferential_standard;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public void setSearch_room(String search_room) {
            this.search_room = search_room;
        }

        public void setService_end_time(String service_end_time) {
            this.service_end_time = service_end_time;
        }

        public void setService_start_time(String service_start_time) {
            this.service_start_time = service_start_time;
        }

        public void setUnit_num(String unit_num) {
            this.unit_num = unit_num;
        }
    }
}
