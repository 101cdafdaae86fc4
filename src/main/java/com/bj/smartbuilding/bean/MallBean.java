/*
 * Holds a list of goods (Mallcommodity), each with an image path, description, name, product and
 * shop ids, a purchase count, a price and several other string fields. Only the item type
 * implements Serializable. A single item, or a serializable list of items, can go through Java
 * serialization, while a MallBean itself cannot.
 */
package com.bj.smartbuilding.bean;

import java.io.Serializable;
import java.util.List;

/**
 * describe:智慧商城
 */

public class MallBean {
    /**
     * Starts null, and the setter keeps the list it is given rather than a copy.
     */
    public List<Mallcommodity> goodList;

    public List<Mallcommodity> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<Mallcommodity> goodList) {
        this.goodList = goodList;
    }

    /**
     * Every field is a String, int or float, all of which serialize. Adding a field of a
     * non-serializable type would make writing an item fail with NotSerializableException.
     */
    public static class Mallcommodity implements Serializable{
        public String image_path;
        public String pdesc;
        public String brokerage;
        public String product_id;
        public String pname;
        public String batchNum;
        public String shop_id;
        /**
         * buyNum is an int starting at 0, while stock is a string. Comparing a requested count
         * against stock means parsing stock first, and nothing here limits buyNum to it.
         */
        public int buyNum;
        /**
         * price is a float, unlike send_money and brokerage, which are strings. Sums over price
         * run in float precision: for example, adding 0.1f ten times gives about 1.0000001 rather
         * than exactly 1.
         */
        public float price;
        public String standardId;
        public String stock;
        public String keyword;
        public String send_money;

        public String getBatchNum() {
            return batchNum;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public int getBuyNum() {
            return buyNum;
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

        public float getPrice() {
            return price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getSend_money() {
            return send_money;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getStandardId() {
            return standardId;
        }

        public String getStock() {
            return stock;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public void setBrokerage(String brokerage) {
            this.brokerage = brokerage;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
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

        public void setPrice(float price) {
            this.price = price;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setSend_money(String send_money) {
            this.send_money = send_money;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setStandardId(String standardId) {
            this.standardId = standardId;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
