/*
 * Holds a Response with one list of house entries and a Return with Code, Text and Info. Each
 * house entry stores a houseid plus price_m, sum_price, room_num and floor_area, all four as
 * strings.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 特色服务，标记列表
 */
public class MyHouseAddressBean {
    /**
     * Both start null; each setter stores the passed object as is.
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
         * Null until setHouseList is called; the getter gives back the same list, not a copy.
         */
        private List<HouseListBean> houseList;

        public List<HouseListBean> getHouseList() {
            return houseList;
        }

        public void setHouseList(List<HouseListBean> houseList) {
            this.houseList = houseList;
        }

        /**
         * Static nested, so entries can be built without a ResponseBean.
         */
        public static class HouseListBean {
            /**
             * The only numeric field in the entry; it defaults to 0 when unset.
             */
            private int houseid;
            /**
             * Prices and room count are strings, so sorting or summing them needs parsing first;
             * as text, "100" sorts before "99".
             */
            private String price_m;
            private String sum_price;
            private String room_num;
            /**
             * floor_area is text too, taken as given with no unit check.
             */
            private String floor_area;

            public int getHouseid() {
                return houseid;
            }

            public void setHouseid(int houseid) {
                this.houseid = houseid;
            }

            public String getPrice_m() {
                return price_m;
            }

            public void setPrice_m(String price_m) {
                this.price_m = price_m;
            }

            public String getSum_price() {
                return sum_price;
            }

            public void setSum_price(String sum_price) {
                this.sum_price = sum_price;
            }

            public String getRoom_num() {
                return room_num;
            }

            public void setRoom_num(String room_num) {
                this.room_num = room_num;
            }

            public String getFloor_area() {
                return floor_area;
            }

            public void setFloor_area(String floor_area) {
                this.floor_area = floor_area;
            }
        }
    }

    /**
     * Code is an int, 0 until set; Text and Info stay null.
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
