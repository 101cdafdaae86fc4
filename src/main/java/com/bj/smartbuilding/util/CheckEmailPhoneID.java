/*
 * Static format checks for a mobile number and, through PersonUtils.validateCard, a resident ID
 * number.
 */
package com.bj.smartbuilding.util;

import com.bj.smartbuilding.ui.util.PersonUtils;

/**
 * Checks of the phone numbers and ID numbers the older screens take.
 */
public class CheckEmailPhoneID {

    /** True for a mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobileNO(String mobile) {
        // trim() lets surrounding spaces pass; ten digits, twelve digits or a second digit of 0-2
        // fail.
        return mobile != null && mobile.trim().matches("1[3-9]\\d{9}");
    }

    /** "" for a valid resident ID number, else the reason it is refused. */
    public static String IDCardValidate(String idCard) {
        return PersonUtils.validateCard(idCard) ? "" : "身份证号码无效";
    }
}
