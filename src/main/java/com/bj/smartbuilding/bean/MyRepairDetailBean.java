/*
 * Holds one repair detail: a Response with a single repair record and a list of images, and a
 * Return with Code, Text and Info. The record combines an order number, content, linkman and
 * phone, a repair name, a status, a repair level, a service attitude value, and dispatch and
 * repair times kept as strings. Each image entry pairs a URL with an extension name. The classes
 * only store and return values; no field is derived from another and nothing checks them.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 报修详情
 */
public class MyRepairDetailBean {
    /**
     * Null until set; a fresh bean returns null from both getters.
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
         * A single record rather than a list, unlike imageList.
         */
        private RepairsInfoBean repairsInfo;
        /**
         * May be null when never set, separately from repairsInfo.
         */
        private List<ImageListBean> imageList;

        public RepairsInfoBean getRepairsInfo() {
            return repairsInfo;
        }

        public void setRepairsInfo(RepairsInfoBean repairsInfo) {
            this.repairsInfo = repairsInfo;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        /**
         * Static nested, so it can be created without any outer instance.
         */
        public static class RepairsInfoBean {
            private String linkman;
            /**
             * status, repairLevel, repairsId and serviceAttitude are ints with meanings not
             * defined here; each is 0 when never set, so 0 cannot be told apart from a missing
             * value.
             */
            private int status;
            /**
             * orderNum is a String, so leading zeros or letters in an order number are kept as
             * given.
             */
            private String orderNum;
            private int repairLevel;
            private String repairName;
            /**
             * dispatchTime and repairTime are plain strings; nothing here parses them or checks
             * that one comes before the other.
             */
            private String dispatchTime;
            private int repairsId;
            private int serviceAttitude;
            private String content;
            private String repairTime;
            /**
             * repairPhone and linkman are stored as given, without format checks.
             */
            private String repairPhone;

            public String getLinkman() {
                return linkman;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public int getRepairLevel() {
                return repairLevel;
            }

            public void setRepairLevel(int repairLevel) {
                this.repairLevel = repairLevel;
            }

            public String getRepairName() {
                return repairName;
            }

            public void setRepairName(String repairName) {
                this.repairName = repairName;
            }

            public String getDispatchTime() {
                return dispatchTime;
            }

            public void setDispatchTime(String dispatchTime) {
                this.dispatchTime = dispatchTime;
            }

            public int getRepairsId() {
                return repairsId;
            }

            public void setRepairsId(int repairsId) {
                this.repairsId = repairsId;
            }

            public int getServiceAttitude() {
                return serviceAttitude;
            }

            public void setServiceAttitude(int serviceAttitude) {
                this.serviceAttitude = serviceAttitude;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRepairTime() {
                return repairTime;
            }

            public void setRepairTime(String repairTime) {
                this.repairTime = repairTime;
            }

            public String getRepairPhone() {
                return repairPhone;
            }

            public void setRepairPhone(String repairPhone) {
                this.repairPhone = repairPhone;
            }
        }

        /**
         * Static nested, unlike ImageListBean in MyAdviceDetailBean, so it needs no enclosing
         * instance.
         */
        public static class ImageListBean {
            /**
             * The extension name and URL are kept as two separate strings; nothing checks that the
             * URL ends with that extension.
             */
            private String imageExtendName;
            private String imageUrl;

            public String getImageExtendName() {
                return imageExtendName;
            }

            public void setImageExtendName(String imageExtendName) {
                this.imageExtendName = imageExtendName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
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
