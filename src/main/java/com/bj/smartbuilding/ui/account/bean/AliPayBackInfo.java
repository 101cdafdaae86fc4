/*
 * Models a payment callback in three nested levels. The outer object carries resultStatus, memo
 * and a result. That result holds a signature, the signature's type and a trade response whose
 * fields describe the order. Every value is a String, amounts and timestamps included, so callers
 * parse them. All nested classes are non-static inner ones, so each nested object belongs to an
 * instance of the class around it. Nothing here verifies the signature or reads the status.
 */
package com.bj.smartbuilding.ui.account.bean;

public class AliPayBackInfo {

    /**
     * Null until set; nothing builds it by default.
     */
    public AliPayResult result;
    public String resultStatus;
    public String memo;

    public class AliPayResult {

        /**
         * Field names keep their snake_case form, and the accessors follow it, for example
         * getAlipay_trade_app_pay_response.
         */
        public AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;
        /**
         * sign and sign_type are stored exactly as given; this class does no verification.
         */
        public String sign;
        public String sign_type;

        public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
            return alipay_trade_app_pay_response;
        }

        public String getSign() {
            return sign;
        }

        public String getSign_type() {
            return sign_type;
        }

        public void setAlipay_trade_app_pay_response(AlipayTradeAppPayResponseBean alipay_trade_app_pay_response) {
            this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSign_type(String sign_type) {
            this.sign_type = sign_type;
        }

        public class AlipayTradeAppPayResponseBean {

            public String code;
            public String msg;
            public String app_id;
            public String auth_app_id;
            public String charset;
            /**
             * Kept as plain text; no time format is parsed here.
             */
            public String timestamp;
            public String out_trade_no;
            /**
             * Kept as a String, so a value such as "0.01" keeps its exact decimal text; any
             * conversion to a number is left to the caller.
             */
            public String total_amount;
            public String trade_no;
            public String seller_id;

            public String getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }

            public String getApp_id() {
                return app_id;
            }

            public String getAuth_app_id() {
                return auth_app_id;
            }

            public String getCharset() {
                return charset;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }

            public void setAuth_app_id(String auth_app_id) {
                this.auth_app_id = auth_app_id;
            }

            public void setCharset(String charset) {
                this.charset = charset;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public void setOut_trade_no(String out_trade_no) {
                this.out_trade_no = out_trade_no;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }
        }
    }
}
