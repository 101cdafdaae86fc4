/*
 * Holds a Response with a count and a list of help records, and a Return with Code, Text and Info.
 * Each record has a title, content, applicant name, mobile and user id, a help apply id, a
 * helpMoney int, a money type, a type and a creation time. Only the record class is Serializable,
 * so a single record can go through Java serialization without its wrapper.
 */
package com.bj.smartbuilding.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 互助
 */
public class MyHelpEachOtherBean {
    /**
     * Null until set, so getResponse() on a fresh bean returns null.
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
         * Independent of resultList; nothing keeps the two in step.
         */
        private int count;
        private List<ResultListBean> resultList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * Static, so serializing a record does not pull in an enclosing instance. It declares no
         * serialVersionUID, so Java derives one from the class shape, and changing fields can make
         * earlier serialized records unreadable.
         */
        public static class ResultListBean implements Serializable {
            /**
             * helpMoney is an int, so it holds whole numbers only; any fraction must be dealt with
             * before setting it.
             */
            private int helpMoney;
            /**
             * moneyType and type are ints whose meanings are not defined here; both stay 0 when
             * unset.
             */
            private int moneyType;
            private String applyMobile;
            /**
             * Creation time is kept as a String, which is Serializable, so it travels with the
             * record.
             */
            private String createtime;
            private String applyName;
            /**
             * Stays 0 when never set, like every int field in the record.
             */
            private int helpApplyId;
            private String title;
            private int applyUserId;
            private String content;
            private int type;

            public int getHelpMoney() {
                return helpMoney;
            }

            public void setHelpMoney(int helpMoney) {
                this.helpMoney = helpMoney;
            }

            public int getMoneyType() {
                return moneyType;
            }

            public void setMoneyType(int moneyType) {
                this.moneyType = moneyType;
            }

            public String getApplyMobile() {
                return applyMobile;
            }

            public void setApplyMobile(String applyMobile) {
                this.applyMobile = applyMobile;
            }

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

            public int getHelpApplyId() {
                return helpApplyId;
            }

            public void setHelpApplyId(int helpApplyId) {
                this.helpApplyId = helpApplyId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getApplyUserId() {
                return applyUserId;
            }

            public void setApplyUserId(int applyUserId) {
                this.applyUserId = applyUserId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    /**
     * Static, with Code defaulting to 0 and Text and Info to null.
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
