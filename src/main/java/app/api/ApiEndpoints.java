/*
 * Holds every server address the app calls as string constants, each built from a host prefix, an
 * optional path prefix and an endpoint path. BASE_URL serves most calls, while BASE_URL_BACKUP
 * serves the web pages and several user and house listing calls, so each constant is fixed to one
 * host when the class loads. Static fields initialize top to bottom, which is why BASE_URL, the
 * path prefixes, COMPANY_URL and PROPERTY_BILL_URL come before every constant that uses them.
 * Callers use the strings as they are; a few end in "?id=" or "?" and expect a value appended.
 */
package app.api;

import app.config.AppConfig;

/**
 * 网络地址常量
 */

public class ApiEndpoints {

    /**
     * AppConfig.API_HOST is a compile-time constant, so its text is copied into this class when it
     * compiles, and changing the host means recompiling this file too. BASE_URL itself is not
     * final, so every URL below is computed once when the class loads; assigning BASE_URL later
     * changes only code that reads BASE_URL directly, never the derived constants.
     */
    public static String BASE_URL = "http://" + AppConfig.API_HOST;
    /**
     * Built from SERVER_HOST; with the AppConfig values shown it resolves to the same prefix as
     * BASE_URL, but changing SERVER_HOST moves only the constants that start from BASE_URL_BACKUP.
     */
    public static String BASE_URL_BACKUP = "http://" + AppConfig.SERVER_HOST;
    //内网地址
    public static String DEBUG_BASE_URL = "http://10.20.0.15:81";

    //前缀
    public static final String LOGIN_PATH = "/login";
    /**
     * These prefixes are compile-time constants placed after a host, and each endpoint adds its
     * own segment: LOGIN_PATH + "/register" gives BASE_URL followed by "/login/register".
     */
    public static final String DOORLOCK_PATH = "/doorlock";//门禁
    /**
     * Only constants written with ESTATE_PATH follow a change here; ESTATE_LIST_URL spells
     * "/estate" inline and would not move.
     */
    public static final String ESTATE_PATH = "/estate";//物业
    /**
     * Used for the building, unit and house lookups; the province, city, county and estate-name
     * lookups spell "/common" inline instead.
     */
    public static final String COMMON_PATH = "/common";//门禁获取省市区小区
    /**
     * HOUSE_LIST_URL and the other "/rentsale/..." entries further down spell the segment inline,
     * so they ignore this prefix.
     */
    public static final String RENTSALE_PATH = "/rentsale";//出租出售
    /**
     * Within this class only FIND_ORDER_URL uses this prefix; the address endpoints write "/goods"
     * literally.
     */
    public static final String GOODS_PATH = "/goods";// 购物车、商品和订单
    //下载页面地址
    public static final String DOWNLOAD_PAGE_URL = "http://api.community.example/download.html";
    //物业公司前缀
    public static final String COMPANY_URL = BASE_URL + "/Company";
    //物业缴费前缀
    public static final String PROPERTY_BILL_URL = BASE_URL + "/Propertybill";


    //1.登陆注册
    //注册
    public static final String REGISTER_URL = BASE_URL + LOGIN_PATH + "/register";
    //获取图形验证码
    public static final String VERIFY_URL = BASE_URL + "/Login/verify";
    //检测图形验证码
    public static final String LOGIN_CAPTCHA_URL = BASE_URL + "/Login/login_captcha";
    //发送验证码
    public static final String SEND_CODE_URL = BASE_URL + LOGIN_PATH + "/sendCode";
    //登陆URL--HTTP
    public static final String LOGIN_URL = BASE_URL + LOGIN_PATH + "/login";
    //登出
    public static final String LOGOUT_URL = BASE_URL + LOGIN_PATH + "/loginOut";
    //注销账号
    public static final String LOGOFF_URL = BASE_URL + LOGIN_PATH + "/logoff";
    //找回密码
    public static final String FIND_PASSWORD_URL = BASE_URL + LOGIN_PATH + "/findPassWord";

    //2.门禁端
    public static final String IS_UPLOAD_FACE_URL = BASE_URL + DOORLOCK_PATH + "/isUploadFace";//有否已上传人脸
    /**
     * Every constant built on DOORLOCK_PATH, including the guest calls further down, sits on
     * BASE_URL; none uses the backup host.
     */
    public static final String AUTHORITY_LIST_URL = BASE_URL + DOORLOCK_PATH + "/getAuthorityList";//开锁权限
    /**
     * Opening a door and saving the Bluetooth log share the same host and prefix, so moving
     * DOORLOCK_PATH moves both.
     */
    public static final String OPEN_DOOR_URL = BASE_URL + DOORLOCK_PATH + "/openDoor";//开锁
    public static final String SAVE_BLUE_LOG_URL = BASE_URL + DOORLOCK_PATH + "/saveBlueLog";//保存蓝牙开锁日志
    /**
     * Although listed with the door-lock calls, this and ADD_HOUSE_BY_USER_URL use ESTATE_PATH and
     * follow the estate prefix.
     */
    public static final String HOUSE_BY_USER_URL = BASE_URL + ESTATE_PATH + "/getHouseByUserId";//获取关注房产
    /**
     * Spells "/user" inline; the class has no user path prefix, so each "/user/..." constant
     * carries it itself.
     */
    public static final String USER_INDEX_URL = BASE_URL + "/user/index";
    /**
     * This path ("/addHouseByUserId") and ADD_HOUSE_URL ("/addHouse") are different endpoints
     * under the same estate prefix.
     */
    public static final String ADD_HOUSE_BY_USER_URL = BASE_URL + ESTATE_PATH + "/addHouseByUserId";//增加房产
     /**
     * 3.物业端
     */
    public static final String BUILDING_URL = BASE_URL + COMMON_PATH + "/getBuilding";//获取小区楼号列表
    public static final String UNIT_URL = BASE_URL + COMMON_PATH + "/getUnit";//获取楼号单元列表
    public static final String HOUSE_URL = BASE_URL + COMMON_PATH + "/getHouse";//获取单号房产列表
    /**
     * From here the section switches from COMMON_PATH to ESTATE_PATH, so the bound-estate list and
     * house adding follow the estate prefix.
     */
    public static final String ESTATE_BY_USER_URL = BASE_URL + ESTATE_PATH + "/getEstateByUserId";//获取已绑定小区列表
    public static final String ADD_HOUSE_URL = BASE_URL + ESTATE_PATH + "/addHouse";//添加房产
    /**
     * 4.出租出售
     */
    public static final String RENT_SELL_LIST_URL = BASE_URL + RENTSALE_PATH + "/rentSellList";
    //房屋下架
    public static final String UNPUBLISH_HOUSE_URL = BASE_URL + RENTSALE_PATH + "/unpublishHouse";
    //租房详情
    public static final String RENT_HOUSE_INFO_URL = BASE_URL + RENTSALE_PATH + "/rentHouseInfo";
    //售房详情
    public static final String BUY_HOUSE_INFO_URL = BASE_URL + RENTSALE_PATH + "/buyHouseInfo";
    //添加看房订单
    public static final String ADD_SEE_HOUSE_ORDER_URL = BASE_URL + RENTSALE_PATH + "/addSeeHouseOrder";
    //5.购物车、商品和订单
    public static final String FIND_ORDER_URL = BASE_URL + GOODS_PATH + "/findOrder";

    //APP更新
    public static final String APP_UPDATE_INFO_URL = BASE_URL + "/user/queryAppUpdateInfo";

    //意见反馈
    public static final String SUGGEST_URL = BASE_URL_BACKUP + "/user/getSuggest";
    //人脸识别页面地址
    public static final String FACE_URL = BASE_URL_BACKUP + "/user/getFace";

    /**
     * Face deletion goes to the backup host, unlike IS_UPLOAD_FACE_URL and ASK_UPLOAD_FACE_URL,
     * which use BASE_URL.
     */
    public static final String DEL_FACE_URL = BASE_URL_BACKUP + "/user/delFace";
    //系统消息类别跳转对应的url
    public static final String NOTICE_URL = BASE_URL_BACKUP + "/index/notice?id=";
    /**
     * These message targets end in "?id=", so the caller appends the raw id: ARTICLE_URL + "42"
     * gives the backup host followed by "/index/article?id=42". The constant does no encoding of
     * the id.
     */
    public static final String ARTICLE_URL = BASE_URL_BACKUP + "/index/article?id=";
    /**
     * Same "?id=" convention as the two lines above.
     */
    public static final String SYSTEM_SUGGEST_URL = BASE_URL_BACKUP + "/index/systemSuggest?id=";

    //注册页面地址
    public static final String REGISTRATION_PAGE_URL = BASE_URL_BACKUP + "/registration.html";
    //关于页面地址
    public static final String ABOUT_PAGE_URL = BASE_URL_BACKUP + "/about.html";

    //出入租
    //发布出租列表
    public static final String RENT_HOUSE_LIST_URL = BASE_URL_BACKUP + "/user/getRentHouse";
    //发布出售列表
    public static final String SELL_HOUSE_LIST_URL = BASE_URL_BACKUP + "/user/getSellHouse";
    //出售详情跳转链接
    public static final String SELL_DETAIL_URL = BASE_URL_BACKUP + "/user/sellDetail";
    //出租详情跳转链接
    public static final String RENT_DETAIL_URL = BASE_URL_BACKUP + "/user/rentDetail";
    //发布看房列表
    public static final String SEE_HOUSE_URL = BASE_URL_BACKUP + "/user/getSeeHouse";
    //取消看房
    public static final String CANCEL_SEE_HOUSE_URL = BASE_URL_BACKUP + "/user/cancelSeeHouse";
    //删除看房
    public static final String DEL_SEE_HOUSE_URL = BASE_URL_BACKUP + "/user/delSeeHouse";
    //添加房屋出租
    public static final String ADD_RENT_HOUSE_URL = BASE_URL_BACKUP + "/user/addRentHouse";
    //添加房屋出售
    public static final String ADD_SELL_HOUSE_URL = BASE_URL_BACKUP + "/user/addSellHouse";

    //支付
    //生成支付订单
    public static final String PAY_PROPERTY_FEE_URL = BASE_URL + "/payorder/payPropertyFeeOrder";
    //保存账单到数据库
    public static final String ADD_INNER_ORDER_URL = BASE_URL + "/payorder/addInnerOrder";
    //前台回调
    public static final String FRONT_CALLBACK_URL = BASE_URL + "/payorder/frontCallback";
    //暖气支付
    public static final String PAY_HEATING_URL = BASE_URL + "/payorder/payHeatingOrder";
    //提交报修
    public static final String ADD_REPAIR_URL = BASE_URL + "/nrepairs/addRepair";
    //提交意见建议
    public static final String ADD_SUGGEST_URL = BASE_URL + "/user/addSuggest";
    //获取意见建议列表
    public static final String SUGGEST_LIST_URL = BASE_URL + "/suggests/selectSuggestsList";
    //获取报修列表
    public static final String REPAIR_LIST_URL = BASE_URL + "/nrepairs/selectRepairList";
    //意见建议详情
    public static final String SUGGEST_DETAIL_URL = BASE_URL + "/suggests/suggestsParticulars";
    //报修详情
    public static final String REPAIR_DETAIL_URL = BASE_URL + "/nrepairs/suggestsParticulars";
    //我的资产
    public static final String MY_HOUSE_URL = BASE_URL_BACKUP + "/user/getMyHouse";
    /**
     * Its lowercase "/login" literal matches LOGIN_PATH exactly, so it lands under the same prefix
     * as LOGIN_URL; VERIFY_URL and LOGIN_CAPTCHA_URL use "/Login" with a capital L and are sent as
     * written.
     */
    public static final String UPDATE_USER_INFO_URL = BASE_URL + "/login/updateUserInfo";//更改用户信息
    //我的地址
    public static final String GET_USER_ADDRESS_URL = BASE_URL + "/goods/getUserAdress";
    /**
     * The address endpoints keep the "Adress" spelling in their path segments; the strings are
     * sent exactly as written, so renaming a segment changes the request path.
     */
    public static final String DEL_USER_ADDRESS_URL = BASE_URL + "/goods/delUserAdress";
    /**
     * Like the other address calls, this is a literal "/goods/..." path rather than one built on
     * GOODS_PATH.
     */
    public static final String SET_DEFAULT_ADDRESS_URL = BASE_URL + "/goods/setUserAdressDefault";
    /**
     * SET_USER_ADDRESS_URL and SET_DEFAULT_ADDRESS_URL differ only by the trailing "Default", so
     * pick by the full name.
     */
    public static final String SET_USER_ADDRESS_URL = BASE_URL + "/goods/setUserAdress";
    public static final String ADD_USER_ADDRESS_URL = BASE_URL + "/goods/addUserAdress";
    //.删除我的资产
    public static final String DEL_HOUSE_BY_USER_URL = BASE_URL + ESTATE_PATH + "/delHouseByUserId";
    /**
     * Pairs with DEL_HOUSE_BY_USER_URL above; both are built on ESTATE_PATH.
     */
    public static final String DEL_ESTATE_BY_USER_URL = BASE_URL + ESTATE_PATH + "/delEstateByUserId";
    //检测验证码
    public static final String CHECK_CODE_URL = BASE_URL + LOGIN_PATH + "/checkCode";

    //更换手机号
    public static final String CHANGE_PHONE_URL = BASE_URL + LOGIN_PATH + "/changePhone";
    //删除意见建议
    public static final String DEL_SUGGEST_URL = BASE_URL + "/suggests/delSuggests";
    //删除报修
    public static final String DEL_REPAIR_URL = BASE_URL + "/nrepairs/delRepair";
    //查询房产
    public static final String FIND_HOUSE_URL = BASE_URL + ESTATE_PATH + "/findHouse";
    //查询已绑定房产列表
    public static final String FIND_ESTATE_LIST_URL = BASE_URL + ESTATE_PATH + "/findEstateList";
    //获取来访明细(某个来访者)
    public static final String GUEST_MESSAGE_URL = BASE_URL + DOORLOCK_PATH + "/getGuestMessage";
    //获取来访列表
    public static final String GUEST_LIST_URL = BASE_URL + DOORLOCK_PATH + "/getGuestList";
    //催单接口
    public static final String HASTEN_REPAIR_URL = BASE_URL + "/nrepairs/hastenRepair";
    //更改密码
    public static final String CHANGE_PASSWORD_URL = BASE_URL + "/login/changePassword";
    //家庭成员
    public static final String FAMILY_URL = BASE_URL + "/owner/getFamily";
    //删除家庭成员
    public static final String DELETE_FAMILY_URL = BASE_URL + "/owner/deleteFamily";
    //添加家庭成员
    public static final String ADD_FAMILY_URL = BASE_URL + "/owner/addFamily";
    //获取区市信息
    public static final String CITIES_BY_NAME_URL = BASE_URL + "/common/getCitysByName";
    //获取县区信息
    public static final String COUNTIES_BY_NAME_URL = BASE_URL + "/common/getCountysByName";
    //获取小区信息
    public static final String ESTATE_BY_NAME_URL = BASE_URL + "/common/getEstateByName";
    //获取省份信息
    public static final String PROVINCES_URL = BASE_URL + "/common/getProvinces";
   //上传人脸图片
    public static final String ASK_UPLOAD_FACE_URL = BASE_URL + "/askdoorlock/uploadFace";
    //获取预约数据
    public static final String YUYUE_DATA_URL = BASE_URL + "/yuyue/getYuyueData";
    //获取时间数据
    public static final String YUYUE_HOUR_URL = BASE_URL + "/yuyue/getHourData";
    //添加预约
    public static final String ADD_YUYUE_URL = BASE_URL + "/yuyue/addyueyue";
    //预约列表
    public static final String YUYUE_LIST_URL = BASE_URL + "/yuyue/getyueyuelist";
    //删除预约
    public static final String REMOVE_YUYUE_URL = BASE_URL + "/yuyue/removeyueyue";
    //设置通知防骚扰
    public static final String ADD_NOTICE_URL = BASE_URL + "/user/addnotice";

    //首页轮播
    public static final String INDEX_URL = BASE_URL + "/index/index";

    //退款
    public static final String NEW_GOODS_PAYBACK_URL = BASE_URL + "/newgoods/payback";
    //在线客服
    public static final String ONLINE_SERVICE_URL = BASE_URL + "/index/onlineservice";

    //  物业公司
    //  首页数据
    public static final String COMPANY_INDEX_URL = COMPANY_URL + "/index";
    // 物业商品列表
    public static final String PROPERTY_GOODS_URL = COMPANY_URL + "/propertygoods";
    // 物业公司主营业务（物业商品列表）
    public static final String COMPANY_BUSINESS_URL = PROPERTY_GOODS_URL;
     //提交评价
    public static final String PROPERTY_COMMENT_URL = COMPANY_URL + "/propertycomment";
     //商品详情
    public static final String DETAILS_URL = COMPANY_URL + "/details";
    //物业宣传图接口
    public static final String COMPANY_IMG_URL = COMPANY_URL + "/company_img";
    //物业宣传资料接口
    public static final String COMPANY_MATERIAL_URL = COMPANY_URL + "/company_material";
    //订单列表接口
    public static final String ORDER_LIST_URL = COMPANY_URL + "/orderlst";
    //删除订单接口
    public static final String COMPANY_DELETE_URL = COMPANY_URL + "/delete";
    //评价订单接口
    public static final String ORDER_EVALUATE_URL = COMPANY_URL + "/order_evaluate";
    //订单支付接口
    public static final String SERVICE_ORDER_PAY_URL = BASE_URL + "/service_center/order_pay";
    //服务中心商品
    public static final String SERVICE_GOODS_LIST_URL = BASE_URL + "/service_center/goods_list?";
    //确认订单
    public static final String UPDATE_INQUIRY_URL = COMPANY_URL + "/updateinquiry";
    /**
     * Built on COMPANY_URL, so it reads BASE_URL followed by "/Company/com_list"; the lowercase
     * "/company/..." constants further down are separate paths.
     */
    public static final String COM_LIST_URL = COMPANY_URL + "/com_list";

    // 团购

    //支付成功的回调_团购
    public static final String GROUP_PAY_CALLBACK_URL = BASE_URL + "/group_buying/pay_callback";

    //  物业缴费

    //  物业缴费接口
    public static final String BILL_INDEX_URL = PROPERTY_BILL_URL + "/index";
    //  删除接口
    public static final String BILL_DELETE_URL = PROPERTY_BILL_URL + "/dele";
    //物业缴费编号
    public static final String USER_TYPE_URL = PROPERTY_BILL_URL + "/usertype";
    //账单列表
    public static final String BILL_LIST_URL = PROPERTY_BILL_URL + "/bill_list";
    //生成订单
    public static final String BILL_ORDER_PAY_URL = PROPERTY_BILL_URL + "/order_pay";
    //支付回调
    public static final String BILL_PAY_CALLBACK_URL = PROPERTY_BILL_URL + "/pay_callback";

    //      共用接口

    //  首页广告
    public static final String CITY_INDEX_URL = BASE_URL + "/index/city_index";
    // 省份列表
    public static final String PROVINCE_LIST_URL = BASE_URL + "/index/province_list";
    // 城市列表
    public static final String CITY_LIST_URL = BASE_URL + "/index/city_list";
    // 区县列表
    public static final String COUNTY_LIST_URL = BASE_URL + "/index/county_list";

    //  房屋出租和出售
    //  出租和出售列表
    public static final String HOUSE_LIST_URL = BASE_URL + "/rentsale/house_list";
    //喜欢或取消喜欢
    public static final String FOCUS_STATUS_URL = BASE_URL + "/rentsale/focus_status";
    //房屋信息
    public static final String HOUSE_INFO_URL = BASE_URL + "/rentsale/house_info";
    //热门搜索
    public static final String HOT_SALE_URL = BASE_URL + "/rentsale/hot_sale";
    //搜索列表
    public static final String SEARCH_LIST_URL = BASE_URL + "/rentsale/search_list";
    //获取喜欢列表
    public static final String FOCUS_LIST_URL = BASE_URL + "/rentsale/focus_list";
    //添加或编辑出租出售
    public static final String EDIT_RENT_SALE_URL = BASE_URL + "/rentsale/edit_rent_sale";
    //获取发布历史
    public static final String RECORD_LIST_URL = BASE_URL + "/rentsale/record_list";
    //删除发布记录
    public static final String DEL_RECORD_URL = BASE_URL + "/rentsale/del_record";
    //更多搜索
    public static final String SEARCH_MORE_URL = BASE_URL + "/rentsale/search_more";

    // 邻居互动
    //小区类别
    public static final String NEIGHBOR_CLASS_LIST_URL = BASE_URL + "/neighbor/class_list";
    //帖子列表
    public static final String POSTS_LIST_URL = BASE_URL + "/neighbor/posts_list";
    //帖子信息
    public static final String POSTS_INFO_URL = BASE_URL + "/neighbor/posts_info";
    //点赞取消点赞状态
    public static final String THUMBUP_STATUS_URL = BASE_URL + "/neighbor/thumbup_status";
    //收藏取消收藏状态
    public static final String COLLECTION_STATUS_URL = BASE_URL + "/neighbor/collection_status";
    //举报接口
    public static final String REPORT_URL = BASE_URL + "/neighbor/report";
    //删除接口
    public static final String NEIGHBOR_DELETE_URL = BASE_URL + "/neighbor/delete";
    //提交回复
    public static final String ADD_REPLY_URL = BASE_URL + "/neighbor/add_reply";
    //回复列表
    public static final String POSTS_REPLY_URL = BASE_URL + "/neighbor/posts_reply";
    //回复详情
    public static final String REPLY_INFO_URL = BASE_URL + "/neighbor/reply_info";
    //回复评论
    public static final String REPLY_COMMIT_URL = BASE_URL + "/neighbor/reply_commit";
    //个人历史记录
    public static final String OWN_HISTORY_URL = BASE_URL + "/neighbor/own_history";
    //个人中心列表
    public static final String OWN_LIST_URL = BASE_URL + "/neighbor/own_list";
    //我的回复
    public static final String OWN_REPLY_URL = BASE_URL + "/neighbor/own_reply";
    //我的帖子
    public static final String OWN_POSTS_URL = BASE_URL + "/neighbor/own_posts";
    //添加帖子
    public static final String ADD_POSTS_URL = BASE_URL + "/neighbor/add_posts";

     //我的缴费_更多_快捷支付
    //支付成功的回调
    public static final String PAY_CALLBACK_URL = BASE_URL + "/index/pay_callback";
    //更多菜单列表
    public static final String MENU_MORE_URL = BASE_URL + "/index/menu_more";

    //物业公司
    //公司分类
    public static final String COMPANY_TYPE_LIST_URL = BASE_URL + "/company/typelist";
    //公司分类下的服务
    public static final String COMPANY_SERVICE_LIST_URL = BASE_URL + "/company/servicelist";
    //物业公司列表
    public static final String COMPANY_LIST_URL = BASE_URL + "/company/companylist";
    //小区列表
    public static final String ESTATE_LIST_URL = BASE_URL + "/estate/estate_list";

    //我的认证弹出的菜单
    public static final String CERTIFIED_MENU_URL = BASE_URL + "/menu/certified_menu";

    //团购分享表
    public static final String SHARE_FROM_APP_URL = BASE_URL + "/group_buying/share_from_app";


}
