/*
 * Holds a two-level menu: the outer moreMenu list groups entries into ItemMore sections, and each
 * section has a title and a list of DetailMore entries. A DetailMore entry carries an icon
 * address, labels, numeric type fields, and either a page address (tourl) or an item id (menusid).
 * Every accessor reads or writes its field directly, with no copying, null check or default. Lists
 * handed out are therefore the stored objects themselves, and each field stays null, 0 or false
 * until something sets it.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class MoreBean {
    /**
     * 外层集合
     */
    public List<ItemMore> moreMenu;





    /**
     * Returns the stored list itself, not a copy, so callers that add or remove sections change
     * this bean's contents; the result is null until setMoreMenu is called.
     */
    public List<ItemMore> getMoreMenu() {
        return moreMenu;
    }

    public void setMoreMenu(List<ItemMore> moreMenu) {
        this.moreMenu = moreMenu;
    }

    /**
     * 外层function
     */

    public class ItemMore{
        /**
         * ItemMore is an inner (non-static) class, so an instance can only be created through an
         * enclosing MoreBean, for example outer.new ItemMore().
         */
        public String title;
        public List<DetailMore> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DetailMore> getData() {
            return data;
        }

        public void setData(List<DetailMore> data) {
            this.data = data;
        }
    }

    /**
     *内层function
     */
    public class DetailMore{
        /**
         * DetailMore is also non-static and needs an enclosing MoreBean to be instantiated.
         * goodsId, type, ish5 and typeNum are ints that default to 0 when unset, while menusid is
         * a String that defaults to null. An id read from menusid must be parsed or compared with
         * equals, not with ==.
         */
        public int goodsId;//商品类型id 一级
        public String imgurl;
        public String tag;
        public int type;
        public String icontitle;
        public int ish5;//二级  是否是H5
        public String tourl;//三级--- H5页面地址
        public int typeNum;
        public String menusid;//三级 --- 商品ID

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIcontitle() {
            return icontitle;
        }

        public void setIcontitle(String icontitle) {
            this.icontitle = icontitle;
        }

        public int getIsh5() {
            return ish5;
        }

        public void setIsh5(int ish5) {
            this.ish5 = ish5;
        }

        public String getTourl() {
            return tourl;
        }

        public void setTourl(String tourl) {
            this.tourl = tourl;
        }

        public int getTypeNum() {
            return typeNum;
        }

        public void setTypeNum(int typeNum) {
            this.typeNum = typeNum;
        }

        public String getMenusid() {
            return menusid;
        }

        public void setMenusid(String menusid) {
            this.menusid = menusid;
        }
    }
}
