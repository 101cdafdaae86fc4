/*
 * Percent-encodes text as UTF-8 for use in request parameters.
 */
package com.bj.smartbuilding.ui.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Text conversions for request parameters.
 */
public class ConvertUtils {

    /** URL-encodes the text as UTF-8 (emoji and other characters survive the form post). */
    public static String setURLEncoderString(String str) {
        // Null gives an empty string, and so does the unsupported-charset path; spaces become '+',
        // so "a b" gives "a+b".
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
