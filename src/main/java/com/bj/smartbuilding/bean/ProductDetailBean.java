/*
 * Describes one product: a Particular with name, description, price, stock and related details,
 * plus a list of Img entries holding image URLs. Both nested types are inner classes, so creating
 * either outside this bean needs an enclosing ProductDetailBean instance. Fields are public and
 * mirrored by getters and setters over the same storage.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class ProductDetailBean {
    /**
     * Null until set, so callers must check it before reading product details.
     */
    public Particular particulars;
    public List<Img> imgList;


    public Particular getParticulars() {
        return particulars;
    }

    public void setParticulars(Particular particulars) {
        this.particulars = particulars;
    }

    public List<Img> getImgList() {
        return imgList;
    }

    public void setImgList(List<Img> imgList) {
        this.imgList = imgList;
    }


    public class Particular {
        public String goodStandardId;
        public String pname;
        public String pdesc;
        /**
         * Stored as a float, so decimal prices such as 0.1 are held inexactly, and sums or
         * products with num can show rounding in their last digits.
         */
        public float price;
        public String imagePath;
        public String batchNum;
        /**
         * stock is a string while num is an int, so comparing the two needs parsing first.
         */
        public String stock;
        public String keyword;
        /**
         * An int that defaults to 0 when never set.
         */
        public int num;

        public String getGoodStandardId() {
            return goodStandardId;
        }

        public void setGoodStandardId(String goodStandardId) {
            this.goodStandardId = goodStandardId;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getPdesc() {
            return pdesc;
        }

        public void setPdesc(String pdesc) {
            this.pdesc = pdesc;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Holds a single image URL. imgList holds one Img per image.
     */
    public class Img {
        public String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
