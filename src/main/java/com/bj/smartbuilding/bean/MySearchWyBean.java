/*
 * Holds one property-management search reply: a ResponseBean with a count and a list of
 * PropertyManageInfoBean company records, next to a ReturnBean status block of Code, Info and
 * Text. Each method simply reads or writes one field without checks or copies, so unset references
 * are null and unset numbers 0 until the setters run.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class MySearchWyBean {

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
         * Independent of propertyManageInfo; nothing here keeps it equal to the list's size, and
         * it reads 0 when unset.
         */
        private int count;
        private List<PropertyManageInfoBean> propertyManageInfo;

        public int getCount() {
            return count;
        }

        /**
         * Returns the held list reference, not a copy, so changes through it show up in this bean;
         * null if never set.
         */
        public List<PropertyManageInfoBean> getPropertyManageInfo() {
            return propertyManageInfo;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPropertyManageInfo(List<PropertyManageInfoBean> propertyManageInfo) {
            this.propertyManageInfo = propertyManageInfo;
        }

        /**
         * Every field is a String, phone and honorNum included, so values are kept exactly as
         * given, leading zeros or non-digit text alike, and read null when unset.
         */
        public static class PropertyManageInfoBean {
            private String companyName;
            private String honorGrade;
            private String honorNum;
            private String linkman;
            private String phone;
            private String serveRule;

            public String getCompanyName() {
                return companyName;
            }

            public String getHonorGrade() {
                return honorGrade;
            }

            public String getHonorNum() {
                return honorNum;
            }

            public String getLinkman() {
                return linkman;
            }

            public String getPhone() {
                return phone;
            }

            public String getServeRule() {
                return serveRule;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setHonorGrade(String honorGrade) {
                this.honorGrade = honorGrade;
            }

            public void setHonorNum(String honorNum) {
                this.honorNum = honorNum;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setServeRule(String serveRule) {
                this.serveRule = serveRule;
            }
        }
    }

    /**
     * Same three-field status block as the other reply beans here, but as its own nested type;
     * Code reads 0 and the strings null when unset.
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
