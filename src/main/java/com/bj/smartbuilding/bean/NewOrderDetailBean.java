/*
 * Holds one order's detail as three lists: delivery addresses, purchased line items and
 * evaluations. Each list element is a static nested bean. The outer class is a plain holder with
 * getters and setters and is not Parcelable. Each of the three element classes implements
 * Parcelable, so single entries can be passed between Android components. For each element class,
 * the Parcel constructor and writeToParcel must read and write the same fields in the same order
 * and with the same types, because a Parcel carries these values by position and not by name.
 */
package com.bj.smartbuilding.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 新版订单详情
 */

public class NewOrderDetailBean {

    /**
     * The three lists stay null until a setter is called, so callers must handle null as well as
     * an empty list.
     */
    private List<OrderAddressBean> orderAddress;

    private List<OrderDtlListBean> orderDtlList;

    private List<OrderEvaluateBean> orderEvaluate;

    /**
     * Returns the stored list reference itself, so a caller that adds or removes entries changes
     * the list held by this bean.
     */
    public List<OrderAddressBean> getOrderAddress() {
        return orderAddress;
    }

    public List<OrderDtlListBean> getOrderDtlList() {
        return orderDtlList;
    }

    public List<OrderEvaluateBean> getOrderEvaluate() {
        return orderEvaluate;
    }

    /**
     * Stores the given reference as is, with no copy and no null check; later changes to the
     * caller's list show up here.
     */
    public void setOrderAddress(List<OrderAddressBean> orderAddress) {
        this.orderAddress = orderAddress;
    }

    public void setOrderDtlList(List<OrderDtlListBean> orderDtlList) {
        this.orderDtlList = orderDtlList;
    }

    public void setOrderEvaluate(List<OrderEvaluateBean> orderEvaluate) {
        this.orderEvaluate = orderEvaluate;
    }

    /**
     * Delivery address of an order, held as six strings. Its only declared constructor reads from
     * a Parcel, so the values it sees are the ones writeToParcel below produced.
     */
    public static class OrderAddressBean implements Parcelable{

        private String mobile;
        private String receiver_province;
        private String receiver_city;
        private String receiver_area;
        private String receiver_address_dtls;
        private String receiver_name;

        /**
         * Reads the six strings in exactly the order writeToParcel writes them, from mobile first
         * to receiver_name last. A string written as null is read back as null, so null fields
         * survive the round trip.
         */
        protected OrderAddressBean(Parcel in) {
            mobile = in.readString();
            receiver_province = in.readString();
            receiver_city = in.readString();
            receiver_area = in.readString();
            receiver_address_dtls = in.readString();
            receiver_name = in.readString();
        }

        /**
         * The platform looks up this public static field by the name CREATOR to rebuild the object
         * from a Parcel, so it must keep that exact name.
         */
        public static final Creator<OrderAddressBean> CREATOR = new Creator<OrderAddressBean>() {
            @Override
            public OrderAddressBean createFromParcel(Parcel in) {
                return new OrderAddressBean(in);
            }

            @Override
            public OrderAddressBean[] newArray(int size) {
                // Only allocates the array; every slot stays null until createFromParcel fills it.
                return new OrderAddressBean[size];
            }
        };

        public String getMobile() {
            return mobile;
        }

        public String getReceiver_province() {
            return receiver_province;
        }

        public String getReceiver_city() {
            return receiver_city;
        }

        public String getReceiver_area() {
            return receiver_area;
        }

        public String getReceiver_address_dtls() {
            return receiver_address_dtls;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setReceiver_province(String receiver_province) {
            this.receiver_province = receiver_province;
        }

        public void setReceiver_city(String receiver_city) {
            this.receiver_city = receiver_city;
        }

        public void setReceiver_area(String receiver_area) {
            this.receiver_area = receiver_area;
        }

        public void setReceiver_address_dtls(String receiver_address_dtls) {
            this.receiver_address_dtls = receiver_address_dtls;
        }

        public void setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
        }

        /**
         * Returns 0 because none of the fields holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the constructor field for field. For example, if the
            // receiver_province write were dropped, the reader would put city into
            // receiver_province, area into receiver_city and so on, and the last read would run
            // past the written data.
            dest.writeString(mobile);
            dest.writeString(receiver_province);
            dest.writeString(receiver_city);
            dest.writeString(receiver_area);
            dest.writeString(receiver_address_dtls);
            dest.writeString(receiver_name);
        }
    }

    /**
     * One purchased line of the order: quantity, product and standard ids, price, fee and
     * commission figures, shop id, and shipping data. Like the address bean, it is built only from
     * a Parcel.
     */
    public static class OrderDtlListBean implements Parcelable{

        private int buy_num;
        private String image_path;
        private String keyword;
        private int payment_type;
        private String pdesc;
        private String pname;
        private String batch;
        /**
         * price, total_fee, brokerage and send_money are independent doubles; nothing here derives
         * total_fee from price and buy_num.
         */
        private double price;
        private int product_id;
        private double total_fee;
        private int standard_id;
        private double brokerage;
        private int shop_id;
        private double send_money;
        private String post_note;
        private int post_type;
        private String shipping_code;

        protected OrderDtlListBean(Parcel in) {
            // Reads 17 values of mixed types in a fixed sequence: int, String, String, int, three
            // Strings, double, int, double, int, double, int, double, String, int, String.
            // Primitive writes carry no type tag, so reading a double where an int was written, or
            // skipping a value, misaligns every later field.
            buy_num = in.readInt();
            image_path = in.readString();
            keyword = in.readString();
            payment_type = in.readInt();
            pdesc = in.readString();
            pname = in.readString();
            batch = in.readString();
            price = in.readDouble();
            product_id = in.readInt();
            total_fee = in.readDouble();
            standard_id = in.readInt();
            brokerage = in.readDouble();
            shop_id = in.readInt();
            send_money = in.readDouble();
            post_note = in.readString();
            post_type = in.readInt();
            shipping_code = in.readString();
        }

        public static final Creator<OrderDtlListBean> CREATOR = new Creator<OrderDtlListBean>() {
            @Override
            public OrderDtlListBean createFromParcel(Parcel in) {
                return new OrderDtlListBean(in);
            }

            @Override
            public OrderDtlListBean[] newArray(int size) {
                return new OrderDtlListBean[size];
            }
        };

        public int getBuy_num() {
            return buy_num;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getKeyword() {
            return keyword;
        }

        public int getPayment_type() {
            return payment_type;
        }

        public String getPdesc() {
            return pdesc;
        }

        public String getPname() {
            return pname;
        }

        public String getBatch() {
            return batch;
        }

        public double getPrice() {
            return price;
        }

        public int getProduct_id() {
            return product_id;
        }

        public double getTotal_fee() {
            return total_fee;
        }

        public int getStandard_id() {
            return standard_id;
        }

        public double getBrokerage() {
            return brokerage;
        }

        public int getShop_id() {
            return shop_id;
        }

        public double getSend_money() {
            return send_money;
        }

        public String getPost_note() {
            return post_note;
        }

        public int getPost_type() {
            return post_type;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setPayment_type(int payment_type) {
            this.payment_type = payment_type;
        }

        public void setPdesc(String pdesc) {
            this.pdesc = pdesc;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setTotal_fee(double total_fee) {
            this.total_fee = total_fee;
        }

        public void setStandard_id(int standard_id) {
            this.standard_id = standard_id;
        }

        public void setBrokerage(double brokerage) {
            this.brokerage = brokerage;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public void setSend_money(double send_money) {
            this.send_money = send_money;
        }

        public void setPost_note(String post_note) {
            this.post_note = post_note;
        }

        public void setPost_type(int post_type) {
            this.post_type = post_type;
        }

        public void setShipping_code(String shipping_code) {
            this.shipping_code = shipping_code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the constructor type for type. The flags argument is never read, since every
            // value is a primitive or a String.
            dest.writeInt(buy_num);
            dest.writeString(image_path);
            dest.writeString(keyword);
            dest.writeInt(payment_type);
            dest.writeString(pdesc);
            dest.writeString(pname);
            dest.writeString(batch);
            dest.writeDouble(price);
            dest.writeInt(product_id);
            dest.writeDouble(total_fee);
            dest.writeInt(standard_id);
            dest.writeDouble(brokerage);
            dest.writeInt(shop_id);
            dest.writeDouble(send_money);
            dest.writeString(post_note);
            dest.writeInt(post_type);
            dest.writeString(shipping_code);
        }
    }

    /**
     * One evaluation of the order: an int level and a text content, parcelled in that order.
     */
    public static class OrderEvaluateBean implements Parcelable{

        private int level;
        private String content;

        protected OrderEvaluateBean(Parcel in) {
            // level must be read before content to match writeToParcel; swapping them would make
            // readInt consume the string's data.
            level = in.readInt();
            content = in.readString();
        }

        public static final Creator<OrderEvaluateBean> CREATOR = new Creator<OrderEvaluateBean>() {
            @Override
            public OrderEvaluateBean createFromParcel(Parcel in) {
                return new OrderEvaluateBean(in);
            }

            @Override
            public OrderEvaluateBean[] newArray(int size) {
                return new OrderEvaluateBean[size];
            }
        };

        public int getLevel() {
            return level;
        }

        public String getContent() {
            return content;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the int first and the String second, the same sequence the Parcel constructor
            // expects.
            dest.writeInt(level);
            dest.writeString(content);
        }
    }
}
