/*
 * Wraps one list of HomeDataBean.ArticleBean items, named lists, behind a getter and setter over
 * the public field.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class LifeEverythingBean {
    public List<HomeDataBean.ArticleBean> lists;

    public List<HomeDataBean.ArticleBean> getLists() {
        return lists;
    }

    public void setLists(List<HomeDataBean.ArticleBean> lists) {
        this.lists = lists;
    }
}
