/*
 * Wraps house_list, a list of HouseResourceBean.HouseResource, so its items share that type's
 * fields and isSelected flag. The list is null until set.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * describe:猜你喜欢
 */

public class LikeHouseBean {
    public List<HouseResourceBean.HouseResource> house_list;

    public List<HouseResourceBean.HouseResource> getHouse_list() {
        return house_list;
    }

    public void setHouse_list(List<HouseResourceBean.HouseResource> house_list) {
        this.house_list = house_list;
    }
}
