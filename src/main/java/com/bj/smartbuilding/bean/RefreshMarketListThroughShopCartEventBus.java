/*
 * Carries one NewShopGoodSelectBean.ResponseBean.GoodListBean item together with an int refresh
 * value.
 */
package com.bj.smartbuilding.bean;

public class RefreshMarketListThroughShopCartEventBus {
    private int refresh;
    private NewShopGoodSelectBean.ResponseBean.GoodListBean shopCarList;

    /**
     * The constructor does not set refresh, so it stays 0 until setRefresh is called. Receivers
     * that branch on refresh must allow for that.
     */
    public RefreshMarketListThroughShopCartEventBus(NewShopGoodSelectBean.ResponseBean.GoodListBean shopCarList) {
        this.shopCarList = shopCarList;
    }

    public int getRefresh() {
        return refresh;
    }

    public NewShopGoodSelectBean.ResponseBean.GoodListBean getShopCarList() {
        return shopCarList;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public void setShopCarList(NewShopGoodSelectBean.ResponseBean.GoodListBean shopCarList) {
        this.shopCarList = shopCarList;
    }
}
