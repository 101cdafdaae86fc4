/*
 * Holds a count and a list of estate name and id pairs inside a Response, plus a Return with Code,
 * Text and Info.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 查询常用楼盘
 */
public class MyCommonSearchBean {
    /**
     * Both parts start null and are only filled through the setters.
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
         * Kept apart from estateInfo; nothing ties it to the list size.
         */
        private int count;
        /**
         * getEstateInfo returns this reference itself, so changes made through it reach the bean.
         */
        private List<EstateInfoBean> estateInfo;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<EstateInfoBean> getEstateInfo() {
            return estateInfo;
        }

        public void setEstateInfo(List<EstateInfoBean> estateInfo) {
            this.estateInfo = estateInfo;
        }

        /**
         * Static nested, so entries can be created without a ResponseBean.
         */
        public static class EstateInfoBean {
            private String estateName;
            /**
             * Defaults to 0 if never set.
             */
            private int estateId;

            public String getEstateName() {
                return estateName;
            }

            public void setEstateName(String estateName) {
                this.estateName = estateName;
            }

            public int getEstateId() {
                return estateId;
            }

            public void setEstateId(int estateId) {
                this.estateId = estateId;
            }
        }
    }

    /**
     * Code is an int defaulting to 0; Text and Info stay null until set.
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
