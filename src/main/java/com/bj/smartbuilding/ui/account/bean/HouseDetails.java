/*
 * Models a house-detail response: code, msg and a ValueInfo. The ValueInfo groups one house's main
 * data with three lists: labels, images and comments. Every nested class is a non-static inner
 * class, so a HouseValueInfo belongs to a ValueInfo and a ValueInfo belongs to a HouseDetails.
 * Every value is a String, prices and areas included, so callers parse numbers and read flags
 * themselves. Nothing is initialized, so each object or list is null until set.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

public class HouseDetails {

    public String code;
    /**
     * Null until set; check it before calling getHouseInfo or the list getters.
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

    public class ValueInfo {

        /**
         * Holds the single-house fields, kept apart from the three lists.
         */
        public HouseValueInfo houseInfo;

        //房源标签
        public List<HouseLabelBean> houseLabelList;

        //房源图片信息
        public List<BanerInfo> houseImgList;

        //评论信息
        public List<HouseCommentBean> houseCommentList;

        /**
         * Each list getter returns the stored reference itself, so an absent list comes back as
         * null, not empty. Callers should loop only after a null check.
         */
        public List<HouseCommentBean> getHouseCommentList() {
            return houseCommentList;
        }

        public List<BanerInfo> getHouseImgList() {
            return houseImgList;
        }

        public HouseValueInfo getHouseInfo() {
            return houseInfo;
        }

        public List<HouseLabelBean> getHouseLabelList() {
            return houseLabelList;
        }

        /**
         * The setters store the given list as-is, so later changes to that list show through the
         * getters.
         */
        public void setHouseCommentList(List<HouseCommentBean> houseCommentList) {
            this.houseCommentList = houseCommentList;
        }

        public void setHouseImgList(List<BanerInfo> houseImgList) {
            this.houseImgList = houseImgList;
        }

        public void setHouseInfo(HouseValueInfo houseInfo) {
            this.houseInfo = houseInfo;
        }

        public void setHouseLabelList(List<HouseLabelBean> houseLabelList) {
            this.houseLabelList = houseLabelList;
        }

        /**
         * All fields are strings. price, sumPrice, rentPrice and floorArea stay as text, so a
         * value such as "120.5" must be parsed before any arithmetic.
         */
        public class HouseValueInfo {
            public String estateName;
            public String price;
            public String floorArea;
            public String paymentMethod;
            public String houseEvaluate;       //房源评分
            public String floorProperty;
            public String use;
            public String towards;
            public String building_time;
            /**
             * Stored as text; no values are interpreted here.
             */
            public String isLift;
            public String finish;
            public String fristPay;
            public String houseType;
            /**
             * sumPrice and price are separate fields; this class does not derive one from the
             * other.
             */
            public String sumPrice;            //房子总价
            public String rentPrice;           //租金
            /**
             * Kept as text; no set of rental types is enforced.
             */
            public String renType;             //出租类型
            public String id;
            /**
             * Kept as text; no date parsing happens here.
             */
            public String createtime;

            public String getBuilding_time() {
                return building_time;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getEstateName() {
                return estateName;
            }

            public String getFinish() {
                return finish;
            }

            public String getFloorArea() {
                return floorArea;
            }

            public String getFloorProperty() {
                return floorProperty;
            }

            public String getFristPay() {
                return fristPay;
            }

            public String getHouseEvaluate() {
                return houseEvaluate;
            }

            public String getHouseType() {
                return houseType;
            }

            public String getId() {
                return id;
            }

            public String getIsLift() {
                return isLift;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public String getPrice() {
                return price;
            }

            public String getRenType() {
                return renType;
            }

            public String getRentPrice() {
                return rentPrice;
            }

            public String getSumPrice() {
                return sumPrice;
            }

            public String getTowards() {
                return towards;
            }

            public String getUse() {
                return use;
            }

            public void setBuilding_time(String building_time) {
                this.building_time = building_time;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setEstateName(String estateName) {
                this.estateName = estateName;
            }

            public void setFinish(String finish) {
                this.finish = finish;
            }

            public void setFloorArea(String floorArea) {
                this.floorArea = floorArea;
            }

            public void setFloorProperty(String floorProperty) {
                this.floorProperty = floorProperty;
            }

            public void setFristPay(String fristPay) {
                this.fristPay = fristPay;
            }

            public void setHouseEvaluate(String houseEvaluate) {
                this.houseEvaluate = houseEvaluate;
            }

            public void setHouseType(String houseType) {
                this.houseType = houseType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsLift(String isLift) {
                this.isLift = isLift;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setRenType(String renType) {
                this.renType = renType;
            }

            public void setRentPrice(String rentPrice) {
                this.rentPrice = rentPrice;
            }

            public void setSumPrice(String sumPrice) {
                this.sumPrice = sumPrice;
            }

            public void setTowards(String towards) {
                this.towards = towards;
            }

            public void setUse(String use) {
                this.use = use;
            }
        }

        /**
         * A single label string per entry.
         */
        public class HouseLabelBean {
            public String labelName;

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }

        /**
         * Holds an image type and URL. imgType is a free string, and no set of types is enforced.
         */
        public class BanerInfo {
            public String imgType;
            public String imgurl;

            public String getImgType() {
                return imgType;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgType(String imgType) {
                this.imgType = imgType;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * Pairs the comment text with the commenting client's name; both are stored as given.
         */
        public class HouseCommentBean {
            public String seeHouseComment;
            public String clientRealname;

            public String getClientRealname() {
                return clientRealname;
            }

            public String getSeeHouseComment() {
                return seeHouseComment;
            }

            public void setClientRealname(String clientRealname) {
                this.clientRealname = clientRealname;
            }

            public void setSeeHouseComment(String seeHouseComment) {
                this.seeHouseComment = seeHouseComment;
            }
        }
    }
}
