/*
 * Holds a shop's detail result. Response carries the shop profile (ShopDtlBean) and a list of
 * delivery-type entries, and Return carries the Code, Info and Text triple. Every ShopDtlBean
 * field is a String, including the opening and closing times and send_money, so any parsing into
 * times or numbers is left to the caller. The classes only store and return values.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 店铺详情
 */

public class NewPerShopDetailBean {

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
         * shopDtl has its own single sendtype string, while sendtypes is a list of entries that
         * each hold one sendtype. Nothing here keeps the two consistent.
         */
        private ShopDtlBean shopDtl;
        private List<SendtypesBean> sendtypes;

        public List<SendtypesBean> getSendtypes() {
            return sendtypes;
        }

        public ShopDtlBean getShopDtl() {
            return shopDtl;
        }

        public void setSendtypes(List<SendtypesBean> sendtypes) {
            this.sendtypes = sendtypes;
        }

        public void setShopDtl(ShopDtlBean shopDtl) {
            this.shopDtl = shopDtl;
        }

        public static class ShopDtlBean {

            private String buesiness_image;
            /**
             * opentime and closetime are free text; no format is checked, so empty or null values
             * pass through unchanged.
             */
            private String closetime;
            private String opentime;
            /**
             * send_money is a String here, unlike the double send_money in
             * NewOrderDetailBean.OrderDtlListBean, so a value cannot be assigned between the two
             * without conversion.
             */
            private String send_money;
            private String sendtype;
            private String shop_name;
            private String shop_note;
            private String shop_phone;
            private String typename;
            private String address;

            public String getAddress() {
                return address;
            }

            public String getBuesiness_image() {
                return buesiness_image;
            }

            public String getClosetime() {
                return closetime;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getSend_money() {
                return send_money;
            }

            public String getSendtype() {
                return sendtype;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_note() {
                return shop_note;
            }

            public String getShop_phone() {
                return shop_phone;
            }

            public String getTypename() {
                return typename;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setBuesiness_image(String buesiness_image) {
                this.buesiness_image = buesiness_image;
            }

            public void setClosetime(String closetime) {
                this.closetime = closetime;
            }

            public void setOpentime(String opentime) {
                this.opentime = opentime;
            }

            public void setSend_money(String send_money) {
                this.send_money = send_money;
            }

            public void setSendtype(String sendtype) {
                this.sendtype = sendtype;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public void setShop_note(String shop_note) {
                this.shop_note = shop_note;
            }

            public void setShop_phone(String shop_phone) {
                this.shop_phone = shop_phone;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }
        }

        /**
         * Wraps a single sendtype string so that the list holds one object per entry.
         */
        public static class SendtypesBean {

            private String sendtype;

            public String getSendtype() {
                return sendtype;
            }

            public void setSendtype(String sendtype) {
                this.sendtype = sendtype;
            }
        }
    }

    /**
     * Same shape as the ReturnBean classes of the other beans, but it is a separate nested type.
     * An instance of one cannot be passed where another is expected.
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
