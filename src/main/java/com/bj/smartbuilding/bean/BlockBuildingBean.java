/*
 * Holds a two-part reply. Response has a count and a list of building rows, and Return has a
 * numeric code and two text fields. No method does more than read or replace one field, so
 * checking Code or the list is left to the caller. Both nested parts and the row class are static,
 * so each can be built without an enclosing BlockBuildingBean.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 *
 * 小区楼栋号码
 */
public class BlockBuildingBean {

    /**
     * Null until setResponse is called, so callers reading getResponse().getResultList() need a
     * null check at each level.
     */
    private ResponseBean Response;
    /**
     * Null until setReturn is called; it is kept apart from Response, and nothing here makes one
     * depend on the other.
     */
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

        private int count;
        /**
         * Stored and returned as the same reference, so edits made through getResultList show in
         * this bean. count is a separate field, and nothing here keeps it equal to the list size.
         */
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
             * Defaults to 0 when never set, so a 0 cannot be told apart from a missing value.
             */
            private int buildingId;
            private String buildingName;
            /**
             * Room and unit numbers are held as strings, so nothing here compares or sorts them as
             * numbers.
             */
            private String roomNum;
            private String unitNum;

            public int getBuildingId() {
                return buildingId;
            }

            public String getBuildingName() {
                return buildingName;
            }

            public String getRoomNum() {
                return roomNum;
            }

            public String getUnitNum() {
                return unitNum;
            }

            public void setBuildingId(int buildingId) {
                this.buildingId = buildingId;
            }

            public void setBuildingName(String buildingName) {
                this.buildingName = buildingName;
            }

            public void setRoomNum(String roomNum) {
                this.roomNum = roomNum;
            }

            public void setUnitNum(String unitNum) {
                this.unitNum = unitNum;
            }
        }
    }

    public static class ReturnBean {

        /**
         * Defaults to 0 when never set; Info and Text default to null.
         */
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
