/*
 * Carries the data handed to the choose-payment screen as an Android Parcelable. It has seven int
 * fields and thirty-three String fields covering the payer, order, amounts, a bus-ticket purchase
 * and a parking-space purchase. A sender fills it through the setters. Android then calls
 * writeToParcel, and on the receiving side CREATOR rebuilds it through the protected Parcel
 * constructor. A Parcel holds no field names or tags, so writeToParcel and that constructor must
 * handle the same fields, in the same order, with the same types.
 */
package com.bj.smartbuilding.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 传到选择支付方式页面的数据
 */

public class TransToChoosePayBean implements Parcelable {
    //来源标识
    private int comeSource;
    /**
     * id, userId, payType and the other ints default to 0 when never set, and that 0 is what
     * crosses the Parcel.
     */
    private int id;
    private int userId;
    /**
     * payType is an int while payWay below is a String. The two are stored and parceled
     * independently, and nothing here keeps them consistent.
     */
    private int payType;
    //是否是可以充值或者支付的状态
    private int payFlag;
    //商铺Id
    private int shopId;
    //小区Id
    private int estateId;
    //商品数量、账单金额等
    private String money;
    //账户名称
    private String realName;
    //订单号
    private String orderId;
    //充值金额或者商品具体金额
    private String faceValue;
    //充值电话
    private String phone;
    //门禁号、IC卡号
    private String doorNum;
    //菜单Id
    private String itemId;
    //支付方式
    private String payWay;
    //购买者昵称
    private String buyerNick;
    //合同编号
    private String contractNo;
    //密码
    private String pwd;

    /**公交车票购买 -> 开始*/
    private String buyDays;//购买天数
    /**
     * The day counts are Strings, not ints, so they are parceled with writeString and reach the
     * receiver as text. Unset ones travel as null.
     */
    private String giveDay;//赠送天数
    private String remainDays;//剩余天数
    private String totalDays;//总天数
    private String deviceNum;//有效Id
    private String selfOrReturn;//是否是本人来购买的
    private String idCode;//身份证号
    /**公交车票购买 -> 结束*/

    /**车位相关详情 -> 开始*/
    private String carPortCode;
    /**
     * Every parking-space detail, fees and months included, is a String and goes through the
     * Parcel as text.
     */
    private String estateName;
    private String buildingName;
    private String unitNum;
    private String roomNum;
    private String carCode;
    private String carPortType;
    private String carPortClassify;
    private String manageFee;
    private String useFee;
    private String saleCarPrice;
    private String saleMonth;
    private String purchaseMonth;
    private String serviceEndTime;
    private String searchRoom;
    /**车位相关详情 - 结束*/

    public TransToChoosePayBean() {
    }

    public int getComeSource() {
        return comeSource;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The reads must mirror the
     * writes one for one: first the seven ints, then the thirty-three strings. If a read is added,
     * dropped or moved, every later field shifts. For example, swapping the money and realName
     * reads would put the name into money and the amount into realName, with no error raised.
     */
    protected TransToChoosePayBean(Parcel in) {
        comeSource = in.readInt();
        id = in.readInt();
        userId = in.readInt();
        payType = in.readInt();
        payFlag = in.readInt();
        shopId = in.readInt();
        estateId = in.readInt();
        // From here on every field is a String. readString gives back null for a field that was
        // null when written.
        money = in.readString();
        realName = in.readString();
        orderId = in.readString();
        faceValue = in.readString();
        phone = in.readString();
        doorNum = in.readString();
        itemId = in.readString();
        payWay = in.readString();
        buyerNick = in.readString();
        contractNo = in.readString();
        pwd = in.readString();
        // This bus-ticket block is read at the same position where writeToParcel writes it, right
        // after pwd.
        buyDays = in.readString();
        giveDay = in.readString();
        remainDays = in.readString();
        totalDays = in.readString();
        deviceNum = in.readString();
        selfOrReturn = in.readString();
        idCode = in.readString();
        // This parking-space block ends with searchRoom, which must stay the last read because it
        // is the last write.
        carPortCode = in.readString();
        estateName = in.readString();
        buildingName = in.readString();
        unitNum = in.readString();
        roomNum = in.readString();
        carCode = in.readString();
        carPortType = in.readString();
        carPortClassify = in.readString();
        manageFee = in.readString();
        useFee = in.readString();
        saleCarPrice = in.readString();
        saleMonth = in.readString();
        purchaseMonth = in.readString();
        serviceEndTime = in.readString();
        searchRoom = in.readString();
    }

    public void setComeSource(int comeSource) {
        this.comeSource = comeSource;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getEstateId() {
        return estateId;
    }

    public void setEstateId(int estateId) {
        this.estateId = estateId;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getBuyerNick() {
        return buyerNick;
    }

    public void setBuyerNick(String buyerNick) {
        this.buyerNick = buyerNick;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getBuyDays() {
        return buyDays;
    }

    public void setBuyDays(String buyDays) {
        this.buyDays = buyDays;
    }

    public String getGiveDay() {
        return giveDay;
    }

    public void setGiveDay(String giveDay) {
        this.giveDay = giveDay;
    }

    public String getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(String remainDays) {
        this.remainDays = remainDays;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getSelfOrReturn() {
        return selfOrReturn;
    }

    public void setSelfOrReturn(String selfOrReturn) {
        this.selfOrReturn = selfOrReturn;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getCarPortCode() {
        return carPortCode;
    }

    public void setCarPortCode(String carPortCode) {
        this.carPortCode = carPortCode;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCarPortType() {
        return carPortType;
    }

    public void setCarPortType(String carPortType) {
        this.carPortType = carPortType;
    }

    public String getCarPortClassify() {
        return carPortClassify;
    }

    public void setCarPortClassify(String carPortClassify) {
        this.carPortClassify = carPortClassify;
    }

    public String getManageFee() {
        return manageFee;
    }

    public void setManageFee(String manageFee) {
        this.manageFee = manageFee;
    }

    public String getUseFee() {
        return useFee;
    }

    public void setUseFee(String useFee) {
        this.useFee = useFee;
    }

    public String getSaleCarPrice() {
        return saleCarPrice;
    }

    public void setSaleCarPrice(String saleCarPrice) {
        this.saleCarPrice = saleCarPrice;
    }

    public String getSaleMonth() {
        return saleMonth;
    }

    public void setSaleMonth(String saleMonth) {
        this.saleMonth = saleMonth;
    }

    public String getPurchaseMonth() {
        return purchaseMonth;
    }

    public void setPurchaseMonth(String purchaseMonth) {
        this.purchaseMonth = purchaseMonth;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public String getSearchRoom() {
        return searchRoom;
    }

    public void setSearchRoom(String searchRoom) {
        this.searchRoom = searchRoom;
    }

    /**
     * Android looks for this public static final field named CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, so the read order lives in one place.
     */
    public static final Creator<TransToChoosePayBean> CREATOR = new Creator<TransToChoosePayBean>() {
        @Override
        public TransToChoosePayBean createFromParcel(Parcel in) {
            return new TransToChoosePayBean(in);
        }

        @Override
        public TransToChoosePayBean[] newArray(int size) {
            // Only allocates the array; every element starts as null.
            return new TransToChoosePayBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; every field is an int or a String.
        return 0;
    }

    /**
     * Writes all forty fields in the fixed order the Parcel constructor reads them: seven ints,
     * then thirty-three strings. flags is never consulted, so the output is the same for every
     * flags value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(comeSource);
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeInt(payType);
        dest.writeInt(payFlag);
        dest.writeInt(shopId);
        dest.writeInt(estateId);
        // writeString accepts null, so strings never set on this object are written and read back
        // as null instead of failing.
        dest.writeString(money);
        dest.writeString(realName);
        dest.writeString(orderId);
        dest.writeString(faceValue);
        dest.writeString(phone);
        dest.writeString(doorNum);
        dest.writeString(itemId);
        dest.writeString(payWay);
        dest.writeString(buyerNick);
        dest.writeString(contractNo);
        dest.writeString(pwd);
        // The bus-ticket and then parking fields follow. A new field must be added at the same
        // position here and in the Parcel constructor.
        dest.writeString(buyDays);
        dest.writeString(giveDay);
        dest.writeString(remainDays);
        dest.writeString(totalDays);
        dest.writeString(deviceNum);
        dest.writeString(selfOrReturn);
        dest.writeString(idCode);
        dest.writeString(carPortCode);
        dest.writeString(estateName);
        dest.writeString(buildingName);
        dest.writeString(unitNum);
        dest.writeString(roomNum);
        dest.writeString(carCode);
        dest.writeString(carPortType);
        dest.writeString(carPortClassify);
        dest.writeString(manageFee);
        dest.writeString(useFee);
        dest.writeString(saleCarPrice);
        dest.writeString(saleMonth);
        dest.writeString(purchaseMonth);
        dest.writeString(serviceEndTime);
        dest.writeString(searchRoom);
    }
}
