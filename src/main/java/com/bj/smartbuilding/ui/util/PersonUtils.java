/*
 * Checks a resident ID number's format, birth date and check character.
 */
package com.bj.smartbuilding.ui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks of personal data.
 */
public class PersonUtils {

    /**
     * Weights for the first 17 digits; WEIGHTS[i] multiplies digit i.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * True for a valid mainland resident ID number: 18 characters (17 digits, a real birth date at
     * 7-14 and a matching check character 0-9/X) or the old 15-digit form (birth date yyMMdd).
     */
    public static boolean validateCard(String card) {
        if (card == null) {
            return false;
        }
        // Upper-casing lets a lower-case 'x' check character match.
        card = card.trim().toUpperCase();
        if (card.length() == 15) {
            // The 15-digit form carries a two-digit year, so "19" is put in front before the date
            // check.
            return card.matches("\\d{15}") && isDate("19" + card.substring(6, 12));
        }
        if (card.length() != 18 || !card.matches("\\d{17}[0-9X]") || !isDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 indexes CHECK_CODES: a sum of 200 gives 200 % 11 = 2, so the
        // last character must be 'X'.
        return CHECK_CODES.charAt(sum % 11) == card.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as the 30th of February instead of rolling them
        // into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // A birth date later than now is rejected.
            return date.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
