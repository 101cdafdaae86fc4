/*
 * Holds a single int price and a list of GoodsInfoBean entries. Each entry describes one item by
 * name, id, money, type and is_del, plus buy_day and give_away_day values kept as Strings.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class PayForXiaoAiDaysBean {
    /**
     * As an int, the price defaults to 0 when never set and cannot hold a fractional amount.
     */
    private int price;
    private List<GoodsInfoBean> goodsInfo;

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public int getPrice() {
        return price;
    }

    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Non-static inner class, so each GoodsInfoBean needs an enclosing PayForXiaoAiDaysBean
     * instance before it can be constructed.
     */
    public class GoodsInfoBean {
        /**
         * The two day fields are Strings while money, id, type and is_del are ints. Any arithmetic
         * on day values therefore needs parsing first and must cope with text that does not parse.
         */
        private String buy_day;
        private String give_away_day;
        private String goods_name;
        private int id;
        private int is_del;
        private int money;
        private int type;

        public String getBuy_day() {
            return buy_day;
        }

        public String getGive_away_day() {
            return give_away_day;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getId() {
            return id;
        }

        public int getIs_del() {
            return is_del;
        }

        public int getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }

        public void setBuy_day(String buy_day) {
            this.buy_day = buy_day;
        }

        public void setGive_away_day(String give_away_day) {
            this.give_away_day = give_away_day;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
