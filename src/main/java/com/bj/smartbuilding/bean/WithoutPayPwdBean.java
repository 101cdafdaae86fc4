/*
 * Holds an int money value and a list of limit options, each an int amount with a selected flag,
 * with plain accessors only.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class WithoutPayPwdBean  {

    private List<LimitMoneylistBean> limitMoneylist;
    private int money;

    public List<LimitMoneylistBean> getLimitMoneylist() {
        return limitMoneylist;
    }

    public int getMoney() {
        return money;
    }

    public void setLimitMoneylist(List<LimitMoneylistBean> limitMoneylist) {
        this.limitMoneylist = limitMoneylist;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public class LimitMoneylistBean {

        private int limit_money;
        /**
         * Plain mutable flag. Nothing here keeps only one option selected or compares limit_money
         * with money, so any such rule belongs to whoever sets it.
         */
        private boolean selected;

        public int getLimit_money() {
            return limit_money;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setLimit_money(int limit_money) {
            this.limit_money = limit_money;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
