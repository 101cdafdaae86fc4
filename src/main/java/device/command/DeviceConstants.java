/*
 * Holds string keys and integer codes as compile-time constants, with no logic or state. Each
 * string key is a fully qualified name under one shared prefix, and each integer's name spells its
 * own value, so Code_48 is 48 and Code_Minus7 is -7. Codes and keys alternate in the listing, but
 * nothing in the code links a code to the key beside it. That pairing is by position only.
 */
package device.command;

public class DeviceConstants {
    /**
     * Key strings must stay distinct from one another, because two constants with the same text
     * would name the same entry in any map or Bundle keyed by them.
     */
    public static final String DEV_TYPE = "com.intelligoo.sdk.ConstantsUtils.DEV_TYPE";
    /**
     * Code_48 to Code_55 form an unbroken positive run, 48 through 55.
     */
    public static final int Code_48 = 48;
    public static final int Code_49 = 49;
    public static final int Code_50 = 50;
    public static final int Code_51 = 51;
    public static final int Code_52 = 52;
    public static final int Code_53 = 53;
    public static final int Code_54 = 54;
    public static final int Code_55 = 55;
    public static final String CONTROL = "com.intelligoo.sdk.ConstantsUtils.CONTROL";
    /**
     * The negative codes count down one at a time, from Code_Minus1 to Code_Minus25. The run then
     * jumps to Code_Minus41, so no constant exists for -26 through -40.
     */
    public static final int Code_Minus1 = -1;
    public static final String OPEN_DELAY = "com.intelligoo.sdk.ConstantsUtils.OPEN_DELAY";
    public static final int Code_Minus2 = -2;
    public static final String IP_ADDRESS = "com.intelligoo.sdk.ConstantsUtils.IP_ADDRESS";
    public static final int Code_Minus3 = -3;
    public static final String PORT = "com.intelligoo.sdk.ConstantsUtils.PORT";
    public static final int Code_Minus4 = -4;
    public static final String WIEGAND = "com.intelligoo.sdk.ConstantsUtils.WIEGAND";
    public static final int Code_Minus5 = -5;
    public static final String REG_CARDS_NUMS = "com.intelligoo.sdk.ConstantsUtils.REG_CARDS_NUMS";
    public static final int Code_Minus6 = -6;
    public static final String REG_PHONE_NUMS = "com.intelligoo.sdk.ConstantsUtils.REG_PHONE_NUMS";
    public static final int Code_Minus7 = -7;
    public static final String MAX_CONTAINER = "com.intelligoo.sdk.ConstantsUtils.MAX_CONTAINER";
    public static final int Code_Minus8 = -8;
    public static final String AP_NAME = "com.intelligoo.sdk.ConstantsUtils.AP_NAME";
    public static final int Code_Minus9 = -9;
    public static final String AP_PASSWORD = "com.intelligoo.sdk.ConstantsUtils.AP_PASSWORD";
    public static final int Code_Minus10 = -10;
    public static final String DEV_VERSION = "com.intelligoo.sdk.ConstantsUtils.DEV_VERSION";
    public static final int Code_Minus11 = -11;
    public static final String DEV_SUPPORT_FUN = "com.intelligoo.sdk.ConstantsUtils.DEV_SUPPORT_FUN";
    public static final int Code_Minus12 = -12;
    public static final String DEV_MAC = "com.intelligoo.sdk.ConstantsUtils.DEV_MAC";
    public static final int Code_Minus13 = -13;
    public static final String DEVICE_MANAGER_PWD = "com.intelligoo.sdk.ConstantsUtils.DEVICE_MANAGER_PWD";
    public static final int Code_Minus14 = -14;
    public static final String CARDNO = "com.intelligoo.sdk.ConstantsUtils.CARDNO";
    public static final int Code_Minus15 = -15;
    public static final String CardsManageActivity_CARD_NUMBER = "com.intelligoo.sdk.ConstantsUtils.CardsManageActivity.CARD_NUMBER";
    public static final int Code_Minus16 = -16;
    public static final String DEVICE_ID = "com.intelligoo.sdk.ConstantsUtils.DEVICE_ID";
    public static final int Code_Minus17 = -17;
    public static final String DEVICE_DOOR_NO = "com.intelligoo.sdk.ConstantsUtils.DEVICE_DOOR_NO";
    public static final int Code_Minus18 = -18;
    public static final String DHCP_ENABLE = "com.intelligoo.sdk.ConstantsUtils.DHCP_ENABLE";
    public static final int Code_Minus19 = -19;
    public static final String STATIC_IP = "com.intelligoo.sdk.ConstantsUtils.STATIC_IP";
    public static final int Code_Minus20 = -20;
    public static final String SUBNET_MASK = "com.intelligoo.sdk.ConstantsUtils.SUBNET_MASK";
    public static final int Code_Minus21 = -21;
    public static final String GATEWAY = "com.intelligoo.sdk.ConstantsUtils.GATEWAY";
    public static final int Code_Minus22 = -22;
    public static final String DNS_SERVER = "com.intelligoo.sdk.ConstantsUtils.DNS_SERVER";
    public static final int Code_Minus23 = -23;
    public static final String SERVER_IP = "com.intelligoo.sdk.ConstantsUtils.SERVER_IP";
    public static final int Code_Minus24 = -24;
    public static final String SERVER_PORT = "com.intelligoo.sdk.ConstantsUtils.SERVER_PORT";
    public static final int Code_Minus25 = -25;
    public static final String DEV_SN = "com.intelligoo.sdk.ConstantsUtils.DEV_SN";
    /**
     * Code_Minus41 to Code_Minus44 resume the negative sequence after the gap, each followed by
     * one key.
     */
    public static final int Code_Minus41 = -41;
    public static final String SYC_SET_TIME = "com.intelligoo.sdk.ConstantsUtils.SYC_SET_TIME";
    public static final int Code_Minus42 = -42;
    public static final String MODIFY_OLD_PWD = "com.intelligoo.sdk.ConstantsUtils.MODIFY_OLD_PWD";
    public static final int Code_Minus43 = -43;
    public static final String MODIFY_NEW_PWD = "com.intelligoo.sdk.ConstantsUtils.MODIFY_NEW_PWD";
    public static final int Code_Minus44 = -44;
    public static final String SET_SHAKE_RSSI = "com.intelligoo.sdk.ConstantsUtils.SET_SHAKE_RSSI";
    /**
     * After Code_Minus44 the sequence switches to the positive run Code_91, Code_92 and Code_93,
     * each again placed beside a key.
     */
    public static final int Code_91 = 91;
    public static final String MANAGER_ADD_DEV = "com.intelligoo.sdk.ConstantsUtils.MANAGER_ADD_DEV";
    public static final int Code_92 = 92;
    public static final String TMP_DEV_KEY = "com.intelligoo.sdk.ConstantsUtils.TMP_DEV_KEY";
    public static final int Code_93 = 93;
    public static final String MIFARE_SECTION = "com.intelligoo.sdk.ConstantsUtils.MIFARE_SECTION";
    /**
     * Code_0 to Code_13 form a separate contiguous run of fourteen values, with no keys between
     * them.
     */
    public static final int Code_0 = 0;
    public static final int Code_1 = 1;
    public static final int Code_2 = 2;
    public static final int Code_3 = 3;
    public static final int Code_4 = 4;
    public static final int Code_5 = 5;
    public static final int Code_6 = 6;
    public static final int Code_7 = 7;
    public static final int Code_8 = 8;
    public static final int Code_9 = 9;
    public static final int Code_10 = 10;
    public static final int Code_11 = 11;
    public static final int Code_12 = 12;
    public static final int Code_13 = 13;
    /**
     * Code_Minus100 to Code_Minus112 form a third contiguous run of thirteen values, also with no
     * keys. It does not overlap the -1 to -44 range.
     */
    public static final int Code_Minus100 = -100;
    public static final int Code_Minus101 = -101;
    public static final int Code_Minus102 = -102;
    public static final int Code_Minus103 = -103;
    public static final int Code_Minus104 = -104;
    public static final int Code_Minus105 = -105;
    public static final int Code_Minus106 = -106;
    public static final int Code_Minus107 = -107;
    public static final int Code_Minus108 = -108;
    public static final int Code_Minus109 = -109;
    public static final int Code_Minus110 = -110;
    public static final int Code_Minus111 = -111;
    public static final int Code_Minus112 = -112;
    /**
     * These seven keys close the class and have no code beside them. Because all fields are static
     * final constants, other classes compile their values in, so changing any value here requires
     * recompiling every class that uses it.
     */
    public static final String PRIVILEGE = "com.intelligoo.sdk.ConstantsUtils.PRIVILEGE";
    public static final String OPEN_TYPE = "com.intelligoo.sdk.ConstantsUtils.OPEN_TYPE";
    public static final String VERIFIED = "com.intelligoo.sdk.ConstantsUtils.VERIFIED";
    public static final String START_DATE = "com.intelligoo.sdk.ConstantsUtils.START_DATE";
    public static final String END_DATE = "com.intelligoo.sdk.ConstantsUtils.END_DATE";
    public static final String USE_COUNT = "com.intelligoo.sdk.ConstantsUtils.USE_COUNT";
    public static final String EKEY = "com.intelligoo.sdk.ConstantsUtils.EKEY";
}
