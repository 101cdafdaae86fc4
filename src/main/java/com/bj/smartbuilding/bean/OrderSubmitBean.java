/*
 * Holds eight String values for an order submission: title, total fee, purchase count, product id,
 * image path, standard number, standard id and batch number. Each value is read and written only
 * through its own getter and setter pair, with no checks or conversion.
 */
package com.bj.smartbuilding.bean;

public class OrderSubmitBean {

    /**
     * Every field starts as null until its setter runs, and no getter supplies a default. Callers
     * must handle null for any value that was never set, including the numeric-looking ones such
     * as totalFee and buyNum.
     */
    private String title;
    private String totalFee;
    private String buyNum;
    private String productId;
    private String picPath;
    private String standardNum;
    private String standardId;
    private String batchNum;

    public String getBatchNum() {
        return batchNum;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getProductId() {
        return productId;
    }

    public String getStandardId() {
        return standardId;
    }

    public String getStandardNum() {
        return standardNum;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public void setStandardNum(String standardNum) {
        this.standardNum = standardNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
