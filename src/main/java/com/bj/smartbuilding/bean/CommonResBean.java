/*
 * A generic envelope that pairs a payload of type T with a ReturnBean holding a numeric code and
 * two text fields. One class can therefore wrap many reply shapes.
 */
package com.bj.smartbuilding.bean;

public class CommonResBean<T> {
    /**
     * Its type is fixed by the declaration, as in CommonResBean<DoorCompanyBean>; null until set.
     */
    private T Response;
    private ReturnBean Return;

    public T getResponse() {
        return Response;
    }

    public ReturnBean getReturn() {
        return Return;
    }

    public void setResponse(T response) {
        Response = response;
    }

    public void setReturn(ReturnBean aReturn) {
        Return = aReturn;
    }

    public static class ReturnBean {

        /**
         * Defaults to 0 if never set; Info and Text default to null.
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

        public void setCode(int code) {
            Code = code;
        }

        public void setInfo(String info) {
            Info = info;
        }

        public void setText(String text) {
            Text = text;
        }
    }
}
