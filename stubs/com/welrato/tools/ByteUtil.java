// Stand-in for the video-intercom SDK: header fields to bytes, most significant byte first.
package com.welrato.tools;

public class ByteUtil {

    public static byte[] toBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] toBytes(short value) {
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }
}
