/*
 * Wraps a single list of HomeDataBean.MenuBean items; getList returns the stored list itself,
 * which stays null until setList is called.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class MoreServiceBean {
    public List<HomeDataBean.MenuBean> list;

    public List<HomeDataBean.MenuBean> getList() {
        return list;
    }

    public void setList(List<HomeDataBean.MenuBean> list) {
        this.list = list;
    }
}
