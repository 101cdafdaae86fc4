/*
 * Bundles a payNum and a realname with two nested records. MediumInfo holds notify parameters,
 * notify service and transaction names, and a profit id and name. ShopInfo holds a profit amount
 * and the receiving user's id and real name. Every value, the amount included, is a String.
 */
package com.bj.smartbuilding.bean;

public class CommodityPayBean {

    /**
     * Both nested records start null, so check them before reading their fields.
     */
    public MediumInfo mediumInfo;
    public String payNum;
    public String realname;
    public ShopInfo shopInfo;


    public MediumInfo getMediumInfo() {
        return mediumInfo;
    }

    public String getPayNum() {
        return payNum;
    }

    public String getRealname() {
        return realname;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setMediumInfo(MediumInfo mediumInfo) {
        this.mediumInfo = mediumInfo;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    /**
     * Inner, non-static class: each instance refers to its CommodityPayBean, and direct creation
     * needs outer.new MediumInfo().
     */
    public class MediumInfo {
        public String notifyparameters;
        public String notifyservicename;
        public String notifytransname;
        public String profitId;
        public String profitName;

        public String getNotifyparameters() {
            return notifyparameters;
        }

        public String getNotifyservicename() {
            return notifyservicename;
        }

        public String getNotifytransname() {
            return notifytransname;
        }

        public String getProfitId() {
            return profitId;
        }

        public String getProfitName() {
            return profitName;
        }

        public void setNotifyparameters(String notifyparameters) {
            this.notifyparameters = notifyparameters;
        }

        public void setNotifyservicename(String notifyservicename) {
            this.notifyservicename = notifyservicename;
        }

        public void setNotifytransname(String notifytransname) {
            this.notifytransname = notifytransname;
        }

        public void setProfitId(String profitId) {
            this.profitId = profitId;
        }

        public void setProfitName(String profitName) {
            this.profitName = profitName;
        }
    }

    /**
     * Also inner and non-static, so the same enclosing-instance rule applies as for MediumInfo.
     */
    public class ShopInfo {

        /**
         * A String, not a number, so arithmetic on it needs parsing first, and a malformed value
         * fails only at that point.
         */
        public String profitAmount;
        public String toRealName;
        public String toUserId;

        public String getProfitAmount() {
            return profitAmount;
        }

        public String getToRealName() {
            return toRealName;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setProfitAmount(String profitAmount) {
            this.profitAmount = profitAmount;
        }

        public void setToRealName(String toRealName) {
            this.toRealName = toRealName;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }
    }

}
