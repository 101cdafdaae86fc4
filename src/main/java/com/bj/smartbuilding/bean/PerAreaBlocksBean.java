/*
 * Models a two-part reply. A ReturnBean holds an int Code plus Info and Text strings, and a
 * ResponseBean holds a count and a list of ResultListBean entries, each with an estate id, a code
 * and a name. Both parts are stored independently, so either may be null when read.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class PerAreaBlocksBean {
    /**
     * The field name Return compiles because Java identifiers are case-sensitive and only the
     * lower-case return is reserved.
     */
    private ReturnBean Return;
    private ResponseBean Response;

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

    /**
     * These nested classes are static, unlike the inner classes in the sibling beans, so they can
     * be created without an enclosing PerAreaBlocksBean.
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

    public static class ResponseBean {

        /**
         * count is held separately from resultList and is not derived from the list's size.
         */
        private int count;
        private List<ResultListBean> resultList;

        public int getCount() {
            return count;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public static class ResultListBean {

            /**
             * estateId is an int while code is a String, so the two identifiers cannot be compared
             * directly.
             */
            private int estateId;
            private String code;
            private String estateName;

            public String getCode() {
                return code;
            }

            public int getEstateId() {
                return estateId;
            }

            public String getEstateName() {
                return estateName;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setEstateId(int estateId) {
                this.estateId = estateId;
            }

            public void setEstateName(String estateName) {
                this.estateName = estateName;
            }
        }
    }
}
