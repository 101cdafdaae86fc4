/*
 * Holds a category's goods listing. Response carries a count, the list of goods and the list of
 * goods types, and Return carries the Code, Text and Info triple. The element classes GoodListBean
 * and GoodTypesBean implement Serializable, while the wrappers around them do not. Single goods or
 * types can therefore go through Java serialization on their own, but the whole response cannot.
 * Every element field is a String or a primitive, which keeps both element classes serializable
 * with no extra code.
 */
package com.bj.smartbuilding.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新版线下分类商品款式
 */

public class NewShopGoodSelectBean {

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
         * count is stored separately from goodList; nothing here keeps it equal to the list size.
         */
        private int count;
        private List<GoodListBean> goodList;
        private List<GoodTypesBean> goodTypes;

        public int getCount() {
            return count;
        }

        public List<GoodListBean> getGoodList() {
            return goodList;
        }

        public List<GoodTypesBean> getGoodTypes() {
            return goodTypes;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setGoodList(List<GoodListBean> goodList) {
            this.goodList = goodList;
        }

        public void setGoodTypes(List<GoodTypesBean> goodTypes) {
            this.goodTypes = goodTypes;
        }

        /**
         * Being a static nested class, serializing it does not pull in an outer instance. No
         * serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
         * removing or retyping a field changes that id, and copies serialized before the change
         * then fail with InvalidClassException.
         */
        public static class GoodListBean implements Serializable {

            /**
             * amount and send_money are Strings, while price and brokerage are doubles. Arithmetic
             * across them needs parsing, and a null or non-numeric string fails at that point, not
             * when it is stored here.
             */
            private String amount;
            private String batchNum;
            private String image_path;
            private String keyword;
            private String pdesc;
            private String pname;
            private double price;
            private int product_id;
            /**
             * stock is an int that is not compared with amount or checked for range here.
             */
            private int stock;
            /**
             * The names and types here differ from similar fields in OrderDtlListBean (standardId
             * versus standard_id, send_money as String versus double). A field-by-field copy
             * between them cannot rely on matching names or types.
             */
            private int standardId;
            private int shop_id;
            private String send_money;
            private double brokerage;

            public String getAmount() {
                return amount;
            }

            public String getBatchNum() {
                return batchNum;
            }

            public double getBrokerage() {
                return brokerage;
            }

            public String getImage_path() {
                return image_path;
            }

            public String getKeyword() {
                return keyword;
            }

            public String getPdesc() {
                return pdesc;
            }

            public String getPname() {
                return pname;
            }

            public double getPrice() {
                return price;
            }

            public int getProduct_id() {
                return product_id;
            }

            public String getSend_money() {
                return send_money;
            }

            public int getShop_id() {
                return shop_id;
            }

            public int getStandardId() {
                return standardId;
            }

            public int getStock() {
                return stock;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setBatchNum(String batchNum) {
                this.batchNum = batchNum;
            }

            public void setBrokerage(double brokerage) {
                this.brokerage = brokerage;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public void setPdesc(String pdesc) {
                this.pdesc = pdesc;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public void setSend_money(String send_money) {
                this.send_money = send_money;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public void setStandardId(int standardId) {
                this.standardId = standardId;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }
        }

        /**
         * A goods type with an int id and a name. It is Serializable under the same
         * serialVersionUID rule as GoodListBean.
         */
        public static class GoodTypesBean implements Serializable {

            private int id;
            private String tname;

            public int getId() {
                return id;
            }

            public String getTname() {
                return tname;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTname(String tname) {
                this.tname = tname;
            }
        }
    }

    /**
     * Not Serializable, unlike the element classes above. It is also not Parcelable, so the order
     * in which its fields are declared has no effect.
     */
    public static class ReturnBean {

        private int Code;
        private String Text;
        private String Info;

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
