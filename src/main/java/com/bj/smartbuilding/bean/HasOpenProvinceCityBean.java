/*
 * Holds a two-part reply. Response has a count and a flat list of rows, and Return has a code and
 * two text fields. Each row carries ids and names for province, city and area together, unlike the
 * nested CityBean tree, so any grouping into levels is done by the caller. All nested classes are
 * static and only store fields.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class HasOpenProvinceCityBean {

    /**
     * Null until set, so readers of getResponse().getResultList() need a null check at each level.
     */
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

        private int count;
        /**
         * A stored reference, not a copy. count is a separate field, and nothing here keeps it
         * equal to the list size.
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
             * Each id defaults to 0 and each name to null when never set.
             */
            private int areasId;
            private String areasName;
            /**
             * The same cityId can appear in many rows, one per area; nothing here removes
             * duplicates.
             */
            private int cityId;
            private String cityName;
            private int provincesId;
            private String provincesName;

            public int getAreasId() {
                return areasId;
            }

            public String getAreasName() {
                return areasName;
            }

            public int getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public int getProvincesId() {
                return provincesId;
            }

            public String getProvincesName() {
                return provincesName;
            }

            public void setAreasId(int areasId) {
                this.areasId = areasId;
            }

            public void setAreasName(String areasName) {
                this.areasName = areasName;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setProvincesId(int provincesId) {
                this.provincesId = provincesId;
            }

            public void setProvincesName(String provincesName) {
                this.provincesName = provincesName;
            }
        }
    }

    public static class ReturnBean {

        /**
         * Defaults to 0 if never set.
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
