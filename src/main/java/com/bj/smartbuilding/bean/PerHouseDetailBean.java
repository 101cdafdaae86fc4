/*
 * Gathers everything shown for one house: a HouseInfoBean of listing attributes, plus lists of
 * EvaluateListBean, LabelListBean and ImpListBean entries. Each of the four parts is set and read
 * on its own, so any of them may be null if never set.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class PerHouseDetailBean {

    /**
     * All four top-level fields start as null. Callers that iterate the lists should check for
     * null as well as for an empty list.
     */
    private HouseInfoBean houseInfo;
    private List<EvaluateListBean> evaluateList;
    private List<LabelListBean> labelList;
    private List<ImpListBean> impList;

    public List<EvaluateListBean> getEvaluateList() {
        return evaluateList;
    }

    public HouseInfoBean getHouseInfo() {
        return houseInfo;
    }

    public List<ImpListBean> getImpList() {
        return impList;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setEvaluateList(List<EvaluateListBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public void setHouseInfo(HouseInfoBean houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setImpList(List<ImpListBean> impList) {
        this.impList = impList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    /**
     * Non-static inner class, as are the other three nested types here. Each of them needs an
     * enclosing PerHouseDetailBean instance to be constructed.
     */
    public class HouseInfoBean {

        /**
         * Most attributes, including prices, areas, floors and times, are Strings. Any numeric
         * comparison or sorting needs parsing first and must cope with values that do not parse.
         */
        private String orientation;
        private String createtime;
        private String floor_area;
        private String estate_name;
        /**
         * Only is_lift, pay_type, id and rent_type are ints. They default to 0 when never set,
         * which cannot be told apart from an explicit 0.
         */
        private int is_lift;
        private int pay_type;
        private String frist_pay;
        private String remodel_condition;
        private int id;
        private String hourse_type;
        private String floor;
        private int rent_type;
        private String finish_time;
        /**
         * sum_price, price and rant_price are three separate String fields. Nothing here computes
         * one from another or checks that they agree.
         */
        private String sum_price;
        private String floor_type;
        private String price;
        private String house_evaluate;
        private String rant_price;
        private String use_mess;

        /**
         * The accessors below only read and write the matching field, with no trimming, parsing or
         * validation.
         */
        public String getCreatetime() {
            return createtime;
        }

        public String getEstate_name() {
            return estate_name;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getFloor() {
            return floor;
        }

        public String getFloor_area() {
            return floor_area;
        }

        public String getFloor_type() {
            return floor_type;
        }

        public String getFrist_pay() {
            return frist_pay;
        }

        public String getHourse_type() {
            return hourse_type;
        }

        public String getHouse_evaluate() {
            return house_evaluate;
        }

        public int getId() {
            return id;
        }

        public int getIs_lift() {
            return is_lift;
        }

        public String getOrientation() {
            return orientation;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getPrice() {
            return price;
        }

        public String getRant_price() {
            return rant_price;
        }

        public String getRemodel_condition() {
            return remodel_condition;
        }

        public int getRent_type() {
            return rent_type;
        }

        public String getSum_price() {
            return sum_price;
        }

        public String getUse_mess() {
            return use_mess;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setEstate_name(String estate_name) {
            this.estate_name = estate_name;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setFloor_area(String floor_area) {
            this.floor_area = floor_area;
        }

        public void setFloor_type(String floor_type) {
            this.floor_type = floor_type;
        }

        public void setFrist_pay(String frist_pay) {
            this.frist_pay = frist_pay;
        }

        public void setHourse_type(String hourse_type) {
            this.hourse_type = hourse_type;
        }

        public void setHouse_evaluate(String house_evaluate) {
            this.house_evaluate = house_evaluate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_lift(int is_lift) {
            this.is_lift = is_lift;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRant_price(String rant_price) {
            this.rant_price = rant_price;
        }

        public void setRemodel_condition(String remodel_condition) {
            this.remodel_condition = remodel_condition;
        }

        public void setRent_type(int rent_type) {
            this.rent_type = rent_type;
        }

        public void setSum_price(String sum_price) {
            this.sum_price = sum_price;
        }

        public void setUse_mess(String use_mess) {
            this.use_mess = use_mess;
        }
    }

    /**
     * Each entry pairs a comment text with a client name and an ondata_time string. No ordering by
     * time is applied here, so entries keep whatever order the list was given.
     */
    public class EvaluateListBean {

        private String see_house_comment;
        private String client_realname;
        private String ondata_time;

        public String getClient_realname() {
            return client_realname;
        }

        public String getOndata_time() {
            return ondata_time;
        }

        public String getSee_house_comment() {
            return see_house_comment;
        }

        public void setClient_realname(String client_realname) {
            this.client_realname = client_realname;
        }

        public void setOndata_time(String ondata_time) {
            this.ondata_time = ondata_time;
        }

        public void setSee_house_comment(String see_house_comment) {
            this.see_house_comment = see_house_comment;
        }
    }

    /**
     * Holds a single label_name string per entry, with no check for duplicate labels across the
     * list.
     */
    public class LabelListBean {

        private String label_name;

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }
    }

    /**
     * imp_path is a String and imp_type an int code. The two are stored together per entry but are
     * not checked against each other.
     */
    public class ImpListBean {

        private String imp_path;
        private int imp_type;

        public String getImp_path() {
            return imp_path;
        }

        public int getImp_type() {
            return imp_type;
        }

        public void setImp_path(String imp_path) {
            this.imp_path = imp_path;
        }

        public void setImp_type(int imp_type) {
            this.imp_type = imp_type;
        }
    }
}
