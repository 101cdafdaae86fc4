/*
 * Holds a nearby-shop reply: a ResponseBean carries a count, a list of ShopListBean shops and a
 * list of ShopTypesBean categories, next to the ReturnBean status block of Code, Info and Text.
 * Every method stores or returns one field unchanged, so lists come back as the held references
 * and unset fields read null or 0. The shop and type lists are filled independently; ShopListBean
 * holds no type id, so nothing here ties a shop to a category.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class NewNearByShopAndSelfBean {

    private ResponseBean Response;
    private ReturnBean Return;

    public ResponseBean getResponse() {
        return Response;
    }

    public ReturnBean getReturn() {
        return Return;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public void setReturn(ReturnBean Return) {
        this.Return = Return;
    }

    public static class ResponseBean {
        /**
         * count is kept apart from both lists and not checked against either size.
         */
        private int count;
        private List<ShopListBean> shopList;
        private List<ShopTypesBean> shopTypes;

        public int getCount() {
            return count;
        }

        /**
         * Returns the held list, not a copy; null if never set.
         */
        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public List<ShopTypesBean> getShopTypes() {
            return shopTypes;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setShopList(List<ShopListBean> shopList) {
            this.shopList = shopList;
        }

        public void setShopTypes(List<ShopTypesBean> shopTypes) {
            this.shopTypes = shopTypes;
        }

        /**
         * One shop: brokerage is a double, while send_money and the coordinates are strings that
         * must be parsed before use as numbers.
         */
        public static class ShopListBean {
            private double brokerage;
            private String buesiness_image;
            /**
             * coordinate_x and coordinate_y are raw strings; a value like 12.5 needs
             * Double.parseDouble, which throws NumberFormatException on empty or non-numeric text
             * and NullPointerException on null.
             */
            private String coordinate_x;
            private String coordinate_y;
            private String image_name;
            /**
             * image_type and ship_id are ints that read 0 when unset, so a missing id looks the
             * same as id 0.
             */
            private int image_type;
            private String send_money;
            private int ship_id;
            private String shop_name;
            private String shop_note;

            public double getBrokerage() {
                return brokerage;
            }

            public String getBuesiness_image() {
                return buesiness_image;
            }

            public String getCoordinate_x() {
                return coordinate_x;
            }

            public String getCoordinate_y() {
                return coordinate_y;
            }

            public String getImage_name() {
                return image_name;
            }

            public int getImage_type() {
                return image_type;
            }

            public String getSend_money() {
                return send_money;
            }

            public int getShip_id() {
                return ship_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_note() {
                return shop_note;
            }

            public void setBrokerage(double brokerage) {
                this.brokerage = brokerage;
            }

            public void setBuesiness_image(String buesiness_image) {
                this.buesiness_image = buesiness_image;
            }

            public void setCoordinate_x(String coordinate_x) {
                this.coordinate_x = coordinate_x;
            }

            public void setCoordinate_y(String coordinate_y) {
                this.coordinate_y = coordinate_y;
            }

            public void setImage_name(String image_name) {
                this.image_name = image_name;
            }

            public void setImage_type(int image_type) {
                this.image_type = image_type;
            }

            public void setSend_money(String send_money) {
                this.send_money = send_money;
            }

            public void setShip_id(int ship_id) {
                this.ship_id = ship_id;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public void setShop_note(String shop_note) {
                this.shop_note = shop_note;
            }
        }

        /**
         * Category entry of an id and a typename; id reads 0 and typename null when unset.
         */
        public static class ShopTypesBean {
            private int id;
            private String typename;

            public int getId() {
                return id;
            }

            public String getTypename() {
                return typename;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }
        }
    }

    /**
     * Status block; its own nested type, distinct from the other ReturnBean classes with the same
     * three fields.
     */
    public static class ReturnBean {
        private int Code;
        private String Info;
        private String Text;

        public int getCode() {
            return Code;
        }

        public String getInfo() {
            return Info;
        }

        public String getText() {
            return Text;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public void setInfo(String Info) {
            this.Info = Info;
        }

        public void setText(String Text) {
            this.Text = Text;
        }
    }
}
