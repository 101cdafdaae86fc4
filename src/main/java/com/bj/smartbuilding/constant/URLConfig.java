package com.bj.smartbuilding.constant;

import app.api.ApiEndpoints;

/**
 * 网络地址常量（ApiEndpoints 之外的接口）
 */
public class URLConfig {

    //设置默认小区
    public static final String SET_DEFAULT_COMMUNITY = ApiEndpoints.BASE_URL + ApiEndpoints.ESTATE_PATH + "/setDefaultEstate";
    //小区信息
    public static final String ESTATE_INFO = ApiEndpoints.BASE_URL + ApiEndpoints.ESTATE_PATH + "/estateInfo";
    //物业信息
    public static final String PROPERTY_INFO = ApiEndpoints.BASE_URL + ApiEndpoints.ESTATE_PATH + "/propertyInfo";
    //通知公告列表
    public static final String NOTICE = ApiEndpoints.BASE_URL + "/notice/noticeList";
    //通知公告详情页面（后接 id + "&token=" + token）
    public static final String DETAIL_NOTICE = ApiEndpoints.BASE_URL + "/notice/noticeDetail?id=";
    //生活百事通
    public static final String LIFE_EVERYTHING = ApiEndpoints.BASE_URL + "/article/lifeEverything";
    //报修选择房屋列表
    public static final String FIX_SELECT_HOUSE_LIST = ApiEndpoints.BASE_URL + "/nrepairs/selectHouseList";
    //物业费
    public static final String PROPERTY_FEE = ApiEndpoints.BASE_URL + "/payorder/propertyFee";
    //暖气费
    public static final String HEATING_FEE = ApiEndpoints.BASE_URL + "/payorder/heatingFee";
    //商品列表
    public static final String GOODLIST = ApiEndpoints.BASE_URL + ApiEndpoints.GOODS_PATH + "/goodList";
    //商品详情
    public static final String PRODUCT_DETAIL = ApiEndpoints.BASE_URL + ApiEndpoints.GOODS_PATH + "/productDetail";
    //提交订单
    public static final String ADD_ORDER = ApiEndpoints.BASE_URL + ApiEndpoints.GOODS_PATH + "/addOrder";
    //商品支付
    public static final String COMMODITY_PAY = ApiEndpoints.BASE_URL + "/payorder/commodityPay";
    //邻里互助列表
    public static final String NEIGHBOR = ApiEndpoints.BASE_URL + "/neighbor/helpList";
    //邻里互助详情
    public static final String NEIGHBOR_DETAIL = ApiEndpoints.BASE_URL + "/neighbor/helpDetail";
    //更新人脸特征值
    public static final String UPDATE_FACE = ApiEndpoints.BASE_URL + "/askdoorlock/updateFace";
}
