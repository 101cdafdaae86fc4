/*
 * Builds nonce and timestamp strings and lower-case hex MD5 digests for request signing.
 */
package com.bj.smartbuilding.ui.util;

import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * Helpers for WeChat Pay request signing: nonce, timestamp and MD5 digest.
 */
public class MD5Util {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    /**
     * One shared SecureRandom instance supplies every nonce character.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Random letters and digits of the given length. */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        // Each character is drawn from the 62 entries of CHARS; a length of 0 gives an empty
        // string.
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** Current time in seconds since the epoch. */
    public static String getTimestamp() {
        // Integer division drops the milliseconds, so 1999 ms gives "1".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Lower-case hex MD5 of origin encoded with charsetName (platform default when null or empty). */
    public static String MD5Encode(String origin, String charsetName) {
        try {
            byte[] bytes = charsetName == null || charsetName.isEmpty()
                    ? origin.getBytes() : origin.getBytes(charsetName);
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The & 0xf undoes sign extension of the signed byte: 0xAB (-85) >> 4 is -6, and
                // -6 & 0xf is 10, giving 'a' then 'b'. A 16-byte digest gives 32 characters.
                out[i * 2] = HEX[(digest[i] >> 4) & 0xf];
                out[i * 2 + 1] = HEX[digest[i] & 0xf];
            }
            return new String(out);
        } catch (Exception e) {
            // A bad charset name and a null origin (a NullPointerException inside the try) both
            // end up here as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
