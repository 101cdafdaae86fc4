/*
 * Holds the app's shared constants: paging values, currency and amount strings, the user
 * database's file name, table name and version, the column names of that table, and other string
 * keys.
 */
package com.bj.smartbuilding.constant;

public class AppConstant {
    public static final int ROWS = 10;

    /**
     * Unlike ROWS this field is not final, so any code can reassign it, and the new value is seen
     * everywhere the class is read.
     */
    public static int PAGE = 1;

    public static final double DEFAULT_BROKERAGE = 0.0;

    public static final String ANDROID = "Android";

    public static final String SENDMONEY = "0.00";

    public static final String RNM = "¥";

    //用户是否登录成功过的标志
    public static final String IS_LOGIN = "is_login";

    public static final String TOKEN = "token";

    /**
     * DBUserHelper passes this file name, with DB_USER_VERSION, to SQLiteOpenHelper.
     */
    public static final String DB_USER = "user.db";

    /**
     * DBUserManager builds its queries from this name, while DBUserHelper's SQL writes the literal
     * user, so the two must stay equal.
     */
    public static final String DB_USER_TABLE = "user";
    public static final int TABLE_USER_ID = 1;

    /**
     * Moving from 1 to 2 makes SQLiteOpenHelper run DBUserHelper.onUpgrade, which handles only
     * that step.
     */
    public static final int DB_USER_VERSION = 2 ;
    //用户表数据类型

    public static final String ID = "_id";

    //用户名
    public static final String USER_NAME = "user_name";

    //头像
    public static final String HEAD_URL = "head_url";

    //手机号
    public static final String PHONE = "phone";

    //user id
    public static final String USER_ID = "user_id";

    public static final String DEFAULT_STATUS = "default_status";

    //真实姓名
    public static final String REAL_NAME = "real_name";

    public static final String DEAL_VALID = "deal_valid";

    //存储余额
    public static final String REMAIN_MONEY = "remain_money";

    public static final String PROVINCE_NAME = "province_name";

    public static final String CITY_NAME = "city_name";

    public static final String AREA_NAME = "area_name";

    public static final String COMMUNITY_ID = "community_id";

    public static final String COMMUNITY_NAME = "community_name";

    /**
     * This column exists only from schema version 2 on.
     */
    public static final String ID_CODE = "id_code";

    public static final String OPENKEYS = "openkeys";

    public static final String SHOW_GUIDE = "show_guide";


    //版本号
    public static final String VERSIONCODE = "versionCode";

    //二维码
    public static final String QCODE = "qcode";

    //账号
    public static final String ACCOUNT = "account";

    public static final String MOBILE = "mobile";

    public static final String COMMUNITYID = "Communityid";

    public static final String ADURL = "adUrl";

    public static final String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";

}
