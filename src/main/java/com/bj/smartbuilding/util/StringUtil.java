/*
 * Static text checks: blankness, emoji detection by code-point ranges, and masking of all but the
 * first character.
 */
package com.bj.smartbuilding.util;

/**
 * String checks used by the screens.
 */
public class StringUtil {

    /** True for null, "" or text of only whitespace. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** True when the text holds an emoji (a supplementary-plane symbol, dingbat or misc symbol). */
    public static boolean isEmoji(String str) {
        if (str == null) {
            return false;
        }
        // Steps by code point, so a surrogate pair is read once as a single character.
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            // Any code point beyond U+FFFF counts. So do the Miscellaneous Symbols and Dingbats
            // blocks, U+2B00-2BFF, the zero-width joiner, variation selector-16 and the combining
            // keycap mark.
            if (Character.isSupplementaryCodePoint(cp) || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2B00 && cp <= 0x2BFF) || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** Keeps the first character and masks the rest with '*', e.g. "张三丰" -> "张**". */
    public static String getStarString(String str) {
        // Null, "" and single characters come back unchanged, so a one-character name is not
        // masked.
        if (str == null || str.length() <= 1) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, 1));
        for (int i = 1; i < str.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
