/*
 * Private fields with getters only. Each bill pairs a contract number with its amount due, both as
 * text, so the amount must be parsed before any arithmetic.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * Unpaid water bills (Response part of the bill-query reply).
 */
public class QueryFeeNoPayBillsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String contractNo;
        private String payAmount;

        public String getContractNo() {
            return contractNo;
        }

        public String getPayAmount() {
            return payAmount;
        }
    }
}
