/*
 * Private fields with getters only. Each company is an itemId and itemName pair, and
 * PayPropertyCompanyListAdapter shows the itemName of each entry as one row.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * Fee-collecting companies of a city (Response part of the company-query reply).
 */
public class PayPropertyCompanyBean {
    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public static class ItemListBean {
        private String itemId;
        private String itemName;

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }
    }
}
