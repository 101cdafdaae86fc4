/*
 * Wraps android.util.Base64: encoding gives a single line with no line breaks, and decoding uses
 * the DEFAULT flags.
 */
package com.bj.smartbuilding.security;

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks).
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
