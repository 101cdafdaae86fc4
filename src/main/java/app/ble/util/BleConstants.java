/*
 * Holds shared string keys, fixed text values, numeric codes, process-wide mutable flags and one
 * static cache map. The only code that runs here creates the cache when the class loads. Other
 * code reads these fields directly, so a changed value reaches every reader at once, while data
 * stored under an old key string stops matching.
 */
package app.ble.util;

import java.util.Map;

import com.dh.bluelock.util.CacheMap;

public class BleConstants {

    /**
     * CommandHandler tests message.what against the literal 13, not this field, so changing this
     * value alone leaves that branch as it is.
     */
    public static final int OPERATION_13 = 13;
    // 数据头
    public static final String HEADER_AA55 = "AA55";
    /**
     * Holds the bytes of HEADER_AA55 in swapped order, so string comparisons treat the two headers
     * as distinct.
     */
    public static final String HEADER_55AA = "55AA";
    public static final int KIND_3 = 0x03;
    // 广播地址
    public static final String BROADCAST_ADDRESS = "255.255.255.255";
    // 服务名称
    public static final String ACTION_SERVICE = "serviceAction";
    /**
     * Action strings match only by exact text, so sender and receiver must both use these fields,
     * not separate copies of the value.
     */
    public static final String ACTION_APP = "com.dh.bluelock.app_action";
    // 数据到达
    public static final String ACTION_DATA_ARRIVE = "dataArrive";
    // 连接设备
    public static final String ACTION_CONN_DEVICE = "connDevice";
    // 自动开锁
    public static final String ACTION_AUTO_UNLOCK = "com.dh.bluelock.autoUnLock";
    // 绑定设备
    public static final String ACTION_BOND_DEVICE = "bondDevice";
    // 扫描设备
    public static final String ACTION_SCAN_DEVICE = "scanDevice";
    // 数据类型
    public static final String EXTRA_DATA_TYPE = "dataType";
    // 外带数据1
    public static final String EXTRA_DATA_ARG1 = "dataArg1";
    // 外带数据2
    public static final String EXTRA_DATA_ARG2 = "dataArg2";
    /**
     * These key strings mix upper-case and lower-case styles; each is matched as exact text, so
     * the case must be kept when reading values stored under them.
     */
    public static final String EXTRA_DEVICE_NAME = "DEVICE_NAME";
    public static final String EXTRA_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    public static final String EXTRA_KEY_OBJ = "KEY_OBJ";
    public static final String EXTRA_LOCK_OBJ = "extra_lock_obj";
    /**
     * Differs from EXTRA_KEY_OBJ in value as well as name, so data stored under one cannot be read
     * with the other.
     */
    public static final String EXTRA_KEY_OBJ_2 = "extra_key_obj";
    public static final String EXTRA_LE_DEVICE_OBJ = "extra_leDevice_obj";
    public static final String EXTRA_KEY_MNG_OBJ = "extra_keyMng_obj";
    // 传递锁类型
    public static final String EXTRA_LOCK_TYPE = "extra_lock_type";
    public static final String EXTRA_KEY_TYPE = "KEY_TYPE";
    // 已绑定状态
    public static final String STATE_DEVICE_BONDED = "DEVICE_BONDED_STATE";
    // 未绑定状态
    public static final String STATE_UNDEVICE_BONDED = "UNDEVICE_BONDED_STATE";
    public static final String EXTRA_LIGHT_OBJ= "extra_light_obj";
    /**
     * Non-final, like the other FLAG_ fields, DEBUG and acceptAllDevices: any code can reassign it
     * at runtime, and the change affects every reader in the process.
     */
    public static boolean FLAG_ENABLED = true;
    // 打印调试日志
    public static boolean DEBUG = false;
    // 扫描时不按设备类别过滤
    public static boolean acceptAllDevices = false;
    public static final String PASSWORD_DEFAULT_0000 = "0000";
    public static final String PASSWORD_DEFAULT_12345678= "12345678";
    public static final String PASSWORD_DEFAULT_08080808 = "08080808";
    public static boolean FLAG_CHECKED = false;
    public static boolean FLAG_SELECTED = false;
    public static boolean FLAG_ALLOWED = true;
    public static final String FILE_LIST_NAME = "filelist.bin";
    // 二维码目录
    public static final String DIR_QRCODE = "/DH8156/QRCODE/";
    // 二维码名称
    public static final String FILE_QRCODE = "qrcode.jpg";
    public static final String APP_NAME = "acmelock";
    // 软件版本号
    public static final String VERSION_INFO = "V1.1 2016-04-04:";
    /**
     * Key strings for stored values; changing any value makes entries written under the old text
     * unreachable.
     */
    public static final String PREF_LOCK_DEFAULT = "lock_default";
    public static final String PREF_LOCK_NAME = "lock_name";
    public static final String PREF_LOCK_PSW = "lock_psw";
    public static final String PREF_LOCK_REMOTE = "lock_remote";
    // 登录页面
    public static final String PREF_LOGIN_PAGE = "login_page";
    // 有效日期
    public static final String PREF_VALID_DATE = "valid_date";
    // 有效次数
    public static final String PREF_VALID_TIMES = "valid_times";
    public static final String PREF_KEY_NAME = "key_name";
    // 持有人
    public static final String PREF_KEY_HOLDER = "key_holder";
    public static final String PREF_MODIFY_KEY_TYPE = "modify_key_type";
    public static final String PREF_KEY_TYPE = "key_type";
    /********************* 数字的定义***********************/
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int ROLE_1 = 1;
    public static final int ROLE_2 = 2;
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int COUNT_8 = 8;
    public static final int PERIOD_30 = 30;
    public static final int PERIOD_7 = 7;
    public static final int PERIOD_180 = 180;
    public static final int SIZE_4 = 4;
    public static final int SIZE_6 = 6;
    /**
     * RANGE_LOW_2/RANGE_HIGH_4 and LIMIT_LOW_2/LIMIT_HIGH_4 carry the same bounds as separate
     * fields.
     */
    public static final int RANGE_LOW_2 = 2;
    public static final int RANGE_HIGH_4 = 4;
    public static final int LIMIT_LOW_2 = 2;
    public static final int LIMIT_HIGH_4 = 4;
    public static final int OPERATION_1 = 1;
    public static final int OPERATION_2 = 2;
    public static final int OPERATION_3 = 3;
    public static final int OPERATION_4 = 4;
    /**
     * CommandHandler compares against the literal 5, not this field, so changing this value alone
     * does not move that branch.
     */
    public static final int OPERATION_5 = 5;
    public static final int OPERATION_6 = 6;
    public static final int OPERATION_7 = 7;
    public static final int OPERATION_8 = 8;
    public static final int OPERATION_9 = 9;
    public static final int OPERATION_10 = 10;
    public static final int OPERATION_11 = 11;
    /**
     * CommandHandler compares against the literal 12, not this field, so changing this value alone
     * does not move that branch.
     */
    public static final int OPERATION_12 = 12;
    public static final int HOURS_24 = 24;
    public static final int EVENT_6 = 6;
    public static final int COUNT_4 = 4;
    public static final int DELAY_10 = 10;
    public static final int KIND_4 = 4;
    public static final int EVENT_8 = 8;
    public static final int DELAY_20 = 20;
    public static final int KIND_5 = 5;
    /**
     * Every ERROR_CODE_ field is negative and no two share a value.
     */
    public static final int ERROR_CODE_MINUS99 = -99;
    public static final int ERROR_CODE_MINUS1 = -1;
    public static final int ERROR_CODE_MINUS2 = -2;
    public static final int ERROR_CODE_MINUS3 = -3;
    public static final int ERROR_CODE_MINUS4 = -4;
    public static final int ERROR_CODE_MINUS5 = -5;
    public static final int ERROR_CODE_MINUS6 = -6;
    public static final int ERROR_CODE_MINUS8 = -8;
    public static final int ERROR_CODE_MINUS9 = -9;
    public static final int ERROR_CODE_MINUS10 = -10;
    public static final int ERROR_CODE_MINUS11 = -11;
    public static final int ERROR_CODE_MINUS12 = -12;
    /**
     * The DELAY_ values are plain ints with no unit attached; the unit is whatever the consuming
     * call expects.
     */
    public static final int DELAY_50 = 50;
    public static final int LENGTH_8 = 8;
    /**
     * Equals the 16-byte block size that AesHelper.padToBlockSize writes as a literal, so changing
     * this field does not change that padding.
     */
    public static final int LENGTH_16 = 16;
    public static final int DELAY_100 = 100;
    public static final int DELAY_150 = 150;
    public static final int DELAY_200 = 200;
    public static final int DELAY_250 = 250;
    public static final int DELAY_500 = 500;
    public static final int DELAY_1000 = 1000;
    public static final int DELAY_1500 = 1500;
    public static final int DELAY_2000 = 2000;
    public static final int DELAY_4000 = 4000;
    public static final int DELAY_5000 = 5000;
    public static final int DELAY_8000 = 8000;
    public static final int EVENT_7 = 7;
    public static final int PHASE_7 = 7;
    public static final int PHASE_8 = 8;
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;
    public static final int ENABLE = 1;
    public static final int DISABLE = 0;
    public static final int NO = 0;
    public static final int YES = 1;
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_5 = 5;
    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_6 = 6;
    public static final int KIND_7 = 7;
    public static final int KIND_8 = 8;
    public static final int KIND_11 = 11;
    public static final int KIND_12 = 12;
    public static final int PHASE_0 = 0;
    public static final int PHASE_1 = 1;
    public static final int PHASE_2 = 2;
    public static final int PHASE_3 = 3;
    public static final int PHASE_4 = 4;
    public static final int PHASE_5 = 5;
    public static final int PHASE_6 = 6;
    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    public static final int OPTION_6 = 6;
    public static final int SIZE_14 = 14;
    public static final int SIZE_17 = 17;
    public static final int WIDTH_2 = 2;
    public static final int HEIGHT_2 = 2;
    public static final int COUNT_1 = 1;
    public static final int SECONDS_15 = 15;
    public static final int SECONDS_5 = 5;
    public static final int STAGE_0 = 0;
    public static final int STAGE_1 = 1;
    public static final int STAGE_2 = 2;
    public static final int STAGE_3 = 3;
    public static final int STAGE_4 = 4;
    public static final int STAGE_5 = 5;
    public static final int SLOT_0 = 0;
    public static final int SLOT_1 = 1;
    public static final int SLOT_2 = 2;
    public static final int SLOT_3 = 3;
    public static final int SLOT_4 = 4;
    public static final int UNIT_1 = 1;
    public static final int SIZE_40 = 40;
    /**
     * Final, unlike FLAG_ENABLED, which starts with the same value but can be reassigned.
     */
    public static final boolean ENABLED_BY_DEFAULT = true;
    public static final int ITEM_1 = 1;
    public static final int ROW_0 = 0;
    public static final int ROW_1 = 1;
    public static final int ROW_2 = 2;
    public static final int ROW_3 = 3;
    public static final int EVENT_0 = 0;
    public static final int EVENT_1 = 1;
    public static final int EVENT_2 = 2;
    public static final int EVENT_3 = 3;
    public static final int EVENT_4 = 4;
    public static final int EVENT_5 = 5;
    public static final int RESULT_1 = 1;
    public static final int RESULT_2 = 2;
    public static final int RESULT_3 = 3;
    public static final int RESULT_4 = 4;
    public static final int RESULT_5 = 5;
    public static final int RESULT_6 = 6;
    public static final int REASON_1 = 1;
    public static final int REASON_2 = 2;
    public static final int REASON_3 = 3;
    public static final int REASON_4 = 4;
    public static final int REASON_5 = 5;
    public static final int REASON_6 = 6;

    /********************** 字符串的定义 **********************/
    public static final String TAG_KEY = "KEY";
    public static final String TAG_LOG = "LOG";
    public static final String TAG_LOCK = "LOCK";
    public static final String TAG_SETTING = "SETTING";
    /**
     * Two-character hex text values; CMD_00 and SUB_00 hold the same string.
     */
    public static final String CMD_00 = "00";
    public static final String CMD_01 = "01";
    public static final String CMD_02 = "02";
    public static final String CMD_03 = "03";
    public static final String CMD_04 = "04";
    public static final String CMD_05 = "05";
    public static final String CMD_06 = "06";
    public static final String CMD_07 = "07";
    public static final String CMD_81 = "81";
    public static final String CMD_82 = "82";
    public static final String CMD_84 = "84";
    /**
     * SUB_00B and SUB_00 are both "00"; SUB_01B, SUB_01 and SUB_01C are all "01"; SUB_02B and
     * SUB_02C are both "02". equals cannot tell these apart, and because they are compile-time
     * constant literals they are interned, so even == sees the same object.
     */
    public static final String SUB_00B= "00";
    public static final String SUB_01B = "01";
    public static final String SUB_02B= "02";
    public static final String SUB_00 = "00";
    public static final String SUB_01 = "01";
    public static final String SUB_02C = "02";
    public static final String SUB_07 = "07";
    public static final String SUB_01C = "01";
    // 其它变量
    public static final String HEX_CODE_0B = "0B";
    public static final String VERSION_NUMBER = "02";
    // 分隔符
    public static final String SEPARATOR = ";";
    /**
     * String.split takes a regular expression; neither ";" nor "##" contains a metacharacter, so
     * both split literally.
     */
    public static final String SEPARATOR_HASH = "##";
    // 目录定义
    public static final String DIR_DH8281 = "/ACMELOCK/DH8281/";
    /**
     * Directory strings begin and end with '/', so a root path and a file name can be joined by
     * plain concatenation, for example a root plus DIR_QRCODE plus FILE_QRCODE.
     */
    public static final String DIR_LIST_INFO = "/ACMELOCK/DH8281_LIST_INFO/";
    /**
     * 0xFFFF is 65535, the largest value an unsigned 16-bit field can hold.
     */
    public static final int MAX_PORT_65535 = 0xFFFF;
    /**
     * Clears bit 0 of a byte: 0xB7 & 0xFE = 0xB6.
     */
    public static final int MASK_FE = 0xFE;

    /**
     * MASK_E0 keeps the top three bits of a byte and MASK_1F the low five; together they split a
     * byte with no overlap, so 0xB7 gives 0xA0 and 0x17.
     */
    public static final int MASK_E0 = 0xE0;

    public static final int MASK_1F = 0x1F;

    /**
     * Raw Map type, so values come back as Object and need casts; one instance is created when the
     * class loads, and every user shares it.
     */
    public static final Map CACHE = new CacheMap();
}
