/*
 * Maps each payment business kind to the two-digit code string sent with the payment; getIndex
 * returns that string.
 */
package com.bj.smartbuilding.model;

/**
 * Business type codes sent as "bussinessType" with a payment (PayTranfer); PayTypeListActivity
 * picks the pay endpoint by this code.
 */
public enum BussinessType {
    /** Mall goods order. */
    SHOP("01"),
    /** Property bill. */
    PROPERTY("03"),
    /** Heating fee. */
    GAS_FEE("10"),
    /** Service (virtual goods) order. */
    VIRTUAL_GOODS("11");

    /**
     * Kept as a string, so leading zeros such as in "01" survive.
     */
    private final String index;

    BussinessType(String index) {
        this.index = index;
    }

    public String getIndex() {
        return index;
    }
}
