/*
 * Holds the shared server port and the integer codes separating success, feedback and failure
 * results.
 */
package com.bj.smartbuilding.http;

public class StaticApi {

    public static final String IP = "";
    public static final String PORT = "8008";
    public static final int HTTP_SUCCESS = 10000;
    public static final int FEEDBACK = 10001;
    public static final int HTTP_FAILURE = 40001;
}
