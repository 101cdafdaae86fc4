/*
 * Holds shared location constants: coordinate-type strings for map SDKs and five ascending
 * weights, 0.1 through 0.8.
 */
package com.bj.smartbuilding.service;

public class LocationUtils {
    public static final String CoorType_BD09LL = "bd09ll";//百度

    public static final String CoorType_GCJ02 = "gcj02";//高德

    public static final String CoorType_BD09MC = "bd09";

    public static float[] EARTH_WEIGHT = {0.1f * 1, 0.1f * 2, 0.1f * 4, 0.1f * 6,
            0.1f * 8};
}
