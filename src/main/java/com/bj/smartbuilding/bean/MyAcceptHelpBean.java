/*
 * Models a result made of two parts: a Response holding a count and a list of help records, and a
 * Return holding a numeric Code with Text and Info strings. Each help record carries an applicant
 * name, mobile, user id, help apply id, a status and a creation time as text. Nothing here reads
 * or checks the values; the classes only store and return them.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 我接受的服务
 */
public class MyAcceptHelpBean {
    /**
     * Both fields are null until their setters run, so callers must check them before reading
     * deeper.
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

    /**
     * Static nested, so it can be built on its own without a MyAcceptHelpBean instance.
     */
    public static class ResponseBean {
        /**
         * Stored separately from helpPersonList; nothing keeps it equal to the list size.
         */
        private int count;
        private List<HelpPersonListBean> helpPersonList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<HelpPersonListBean> getHelpPersonList() {
            return helpPersonList;
        }

        public void setHelpPersonList(List<HelpPersonListBean> helpPersonList) {
            this.helpPersonList = helpPersonList;
        }

        public static class HelpPersonListBean {
            private String applyMobile;
            private String  createtime;
            private String applyName;
            /**
             * applyUserId, helpApplyId and status are ints that stay 0 when never set.
             */
            private int applyUserId;
            private int helpApplyId;
            private int status;

            public String getApplyMobile() {
                return applyMobile;
            }

            public void setApplyMobile(String applyMobile) {
                this.applyMobile = applyMobile;
            }

            /**
             * createtime is plain text; any date handling is left to the caller.
             */
            public String  getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String  createtime) {
                this.createtime = createtime;
            }

            public String getApplyName() {
                return applyName;
            }

            public void setApplyName(String applyName) {
                this.applyName = applyName;
            }

            public int getApplyUserId() {
                return applyUserId;
            }

            public void setApplyUserId(int applyUserId) {
                this.applyUserId = applyUserId;
            }

            public int getHelpApplyId() {
                return helpApplyId;
            }

            public void setHelpApplyId(int helpApplyId) {
                this.helpApplyId = helpApplyId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }

    /**
     * Same Code/Text/Info shape as the ReturnBean nested in the other result beans here, but a
     * separate type, so instances are not interchangeable.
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
