/*
 * Holds the detail of one repair request. It has a RepairsInfoBean with the request's text,
 * contact, times, money figures and numeric ratings, plus a pay type string, a list of maintenance
 * entries and a list of images. Each member is a plain field behind a getter and setter, and
 * nothing is validated, derived or copied. A list handed to a setter is the same object the getter
 * later returns, and every reference stays null until it is set.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class RepairDetailBean {

    private RepairsInfoBean repairsInfo;
    /**
     * payType here is a String, unlike the int payType in TransToChoosePayBean, so a value moved
     * between the two needs converting.
     */
    private String payType;
    /**
     * maintainList and imageList can each be null as well as empty, so code that iterates them has
     * to handle both cases.
     */
    private List<MaintainListBean> maintainList;
    private List<ImageListBean> imageList;

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public List<MaintainListBean> getMaintainList() {
        return maintainList;
    }

    public String getPayType() {
        return payType;
    }

    public RepairsInfoBean getRepairsInfo() {
        return repairsInfo;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public void setMaintainList(List<MaintainListBean> maintainList) {
        this.maintainList = maintainList;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRepairsInfo(RepairsInfoBean repairsInfo) {
        this.repairsInfo = repairsInfo;
    }

    /**
     * RepairsInfoBean, like ImageListBean, is a non-static inner class, so constructing one
     * directly needs an enclosing RepairDetailBean instance.
     */
    public class RepairsInfoBean {

        /**
         * Field names mix snake_case (clientele_revert, discounts_money, end_pay_money,
         * repair_money) with camelCase. Each accessor copies its field's spelling, as in
         * getEnd_pay_money.
         */
        private String clientele_revert;
        private String content;
        private String linkman;
        private String orderNum;
        /**
         * repairLevel, serviceAttitude and status are ints, so an unset value reads as 0 rather
         * than null.
         */
        private int repairLevel;
        private String repairPhone;
        /**
         * repairTime and dispatchTime are raw strings. Nothing here parses them or checks their
         * order against each other.
         */
        private String repairTime;
        private int serviceAttitude;
        private int status;
        /**
         * The three money figures use different types. discounts_money is a double, while
         * end_pay_money and repair_money are Strings. Any arithmetic across them must parse the
         * strings first. An unset discount reads as 0.0, whereas the other two read as null.
         */
        private double discounts_money;
        private String end_pay_money;
        private String repair_money;
        private String dispatchTime;
        private int repairsId;
        private String repairName;

        public String getClientele_revert() {
            return clientele_revert;
        }

        public String getContent() {
            return content;
        }

        public double getDiscounts_money() {
            return discounts_money;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public String getEnd_pay_money() {
            return end_pay_money;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getRepairLevel() {
            return repairLevel;
        }

        public String getRepairName() {
            return repairName;
        }

        public String getRepairPhone() {
            return repairPhone;
        }

        public String getRepairTime() {
            return repairTime;
        }

        public String getRepair_money() {
            return repair_money;
        }

        public int getRepairsId() {
            return repairsId;
        }

        public int getServiceAttitude() {
            return serviceAttitude;
        }

        public int getStatus() {
            return status;
        }

        public void setClientele_revert(String clientele_revert) {
            this.clientele_revert = clientele_revert;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDiscounts_money(double discounts_money) {
            this.discounts_money = discounts_money;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
        }

        public void setEnd_pay_money(String end_pay_money) {
            this.end_pay_money = end_pay_money;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setRepairLevel(int repairLevel) {
            this.repairLevel = repairLevel;
        }

        public void setRepairName(String repairName) {
            this.repairName = repairName;
        }

        public void setRepairPhone(String repairPhone) {
            this.repairPhone = repairPhone;
        }

        public void setRepairTime(String repairTime) {
            this.repairTime = repairTime;
        }

        public void setRepair_money(String repair_money) {
            this.repair_money = repair_money;
        }

        public void setRepairsId(int repairsId) {
            this.repairsId = repairsId;
        }

        public void setServiceAttitude(int serviceAttitude) {
            this.serviceAttitude = serviceAttitude;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Each image carries imageUrl, shrinkImpUrl and imageExtendName, all Strings passed through
     * unchanged. This is also a non-static inner class tied to a RepairDetailBean instance.
     */
    public class ImageListBean {

        private String imageUrl;
        private String imageExtendName;
        private String shrinkImpUrl;

        public String getImageExtendName() {
            return imageExtendName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getShrinkImpUrl() {
            return shrinkImpUrl;
        }

        public void setImageExtendName(String imageExtendName) {
            this.imageExtendName = imageExtendName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShrinkImpUrl(String shrinkImpUrl) {
            this.shrinkImpUrl = shrinkImpUrl;
        }
    }
}
