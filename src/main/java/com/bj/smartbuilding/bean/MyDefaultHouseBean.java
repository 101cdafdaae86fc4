/*
 * Holds a Response with two lists, estates and houses, and a Return with Code, Text and Info.
 * Estate entries carry an estate_name, an estateid and a price_m string; house entries carry a
 * houseid, price_m, price_sum and room_num. The two lists are held side by side, and nothing here
 * links a house to an estate.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 查询默认房源
 */
public class MyDefaultHouseBean {
    /**
     * Null until set, so calling getResponse().getHouseList() on a fresh bean throws
     * NullPointerException.
     */
    private ResponseBean Response;
    private ReturnBean Return;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public ReturnBean getReturn() {
        return Return;
    }

    public void setReturn(ReturnBean Return) {
        this.Return = Return;
    }

    public static class ResponseBean {
        /**
         * Either list may be null independently; each setter replaces only its own list.
         */
        private List<EstateListBean> estateList;
        private List<HouseListBean> houseList;

        public List<EstateListBean> getEstateList() {
            return estateList;
        }

        public void setEstateList(List<EstateListBean> estateList) {
            this.estateList = estateList;
        }

        public List<HouseListBean> getHouseList() {
            return houseList;
        }

        public void setHouseList(List<HouseListBean> houseList) {
            this.houseList = houseList;
        }

        /**
         * Static nested, so entries can be built without an outer instance.
         */
        public static class EstateListBean {
            /**
             * Both nested classes have a price_m field but are separate types; the price values
             * are strings, not numbers.
             */
            private String price_m;
            private String estate_name;
            /**
             * Named estateid here, all lower case, unlike estateId in other beans of this package;
             * the getter is getEstateid.
             */
            private int estateid;

            public String getPrice_m() {
                return price_m;
            }

            public void setPrice_m(String price_m) {
                this.price_m = price_m;
            }

            public String getEstate_name() {
                return estate_name;
            }

            public void setEstate_name(String estate_name) {
                this.estate_name = estate_name;
            }

            public int getEstateid() {
                return estateid;
            }

            public void setEstateid(int estateid) {
                this.estateid = estateid;
            }
        }

        /**
         * Static nested, built on its own like EstateListBean.
         */
        public static class HouseListBean {
            private String price_m;
            /**
             * Stays 0 if never set.
             */
            private int houseid;
            private String price_sum;
            private String room_num;

            public String getPrice_m() {
                return price_m;
            }

            public void setPrice_m(String price_m) {
                this.price_m = price_m;
            }

            public int getHouseid() {
                return houseid;
            }

            public void setHouseid(int houseid) {
                this.houseid = houseid;
            }

            public String getPrice_sum() {
                return price_sum;
            }

            public void setPrice_sum(String price_sum) {
                this.price_sum = price_sum;
            }

            public String getRoom_num() {
                return room_num;
            }

            public void setRoom_num(String room_num) {
                this.room_num = room_num;
            }
        }
    }

    /**
     * Code defaults to 0, and Text and Info to null, when the setters are not called.
     */
    public static class ReturnBean {
        private int Code;
        private String Text;
        private String Info;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getInfo() {
            return Info;
        }

        public void setInfo(String Info) {
            this.Info = Info;
        }
    }
}
