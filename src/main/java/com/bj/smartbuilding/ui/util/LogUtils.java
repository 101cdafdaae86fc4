/*
 * Wraps android.util.Log behind a global on/off switch. Each message is prefixed with the caller's
 * file name, line number and method name, taken from the current stack trace. Every v/d/i/w/e
 * overload funnels into llog with a level code, a tag and a message, and a null tag means the
 * caller's file name is used. The no-argument forms log defaultMsg.
 */
package com.bj.smartbuilding.ui.util;

import android.util.Log;

public class LogUtils {

  public static final String TAG = "LogUtils";

  /**
   * Checked first in llog; when it is false, every logging call returns before reading the stack
   * trace.
   */
  public static boolean isShowLog = true;

  /**
   * Level codes matched in llog's switch. Any other value builds the message but logs nothing.
   */
  public static final int V = 0x1;
  public static final int D = 0x2;
  public static final int I = 0x3;
  public static final int W = 0x4;
  public static final int E = 0x5;

  public static String defaultMsg = "LogUtils";

  public static void init(boolean isShow) {
    isShowLog = isShow;
  }

  public static void init(boolean isShow, String defaultMessage) {
    isShowLog = isShow;
    defaultMsg = defaultMessage;
  }

  /**
   * Verbose Logg - TAG - msg
   */
  public static void v(String tag, Object msg) {
    llog(V, tag, msg);
  }

  public static void v(Object msg) {
    llog(V, null, msg);
  }

  public static void v() {
    llog(V, null, defaultMsg);
  }

  /**
   * Debug Log
   */
  public static void d(String tag, Object msg) {
    llog(D, tag, msg);
  }

  public static void d(Object msg) {
    llog(D, null, msg);
  }

  public static void d() {
    llog(D, null, defaultMsg);
  }

  /**
   * Info Loginfo - TAG - msg
   */
  public static void i(String tag, Object msg) {
    llog(I, tag, msg);
  }

  public static void i(Object msg) {
    llog(I, null, msg);
  }

  public static void i() {
    llog(I, null, defaultMsg);
  }

  /**
   * Warning Log logWarn - TAG - msg
   */
  public static void W(String tag, Object msg) {
    llog(W, tag, msg);
  }

  public static void w(Object msg) {
    llog(W, null, msg);
  }

  public static void w() {
    llog(W, null, defaultMsg);
  }

  /**
   * Error Log Loge - TAG - msg
   */
  public static void e(String tag, Object msg) {
    llog(E, tag, msg);
  }

  public static void e(Object msg) {
    llog(E, null, msg);
  }

  public static void e() {
    llog(E, null, defaultMsg);
  }

  /**
   * 根据不同标志，打印对应类型的log
   *
   * @param type log级别 V/D/I/W/E
   * @param msgOrTag 日志tag，为null时使用调用者的文件名
   * @param msgOrTagAsMsg 日志内容
   */
  public static void llog(int type, String msgOrTag, Object msgOrTagAsMsg) {
    //是否打印出log信息
    if (!isShowLog) {
      return;
    }
    // Frame 4 is taken as the caller, which holds when llog is reached through exactly one wrapper
    // such as d() or e(). Calling llog directly reports the frame one level further up.
    StackTraceElement[] sts = Thread.currentThread().getStackTrace();
    String callerClazzName = sts[4].getFileName();
    String callerMethodName = sts[4].getMethodName();
    int callerLineNumber = sts[4].getLineNumber();

    if (msgOrTag == null) {
      msgOrTag = callerClazzName;
    }
    // 修饰打印出去的消息，加上打印此消息的类，方法名，行号
    callerMethodName = callerMethodName.substring(0, 1).toUpperCase() +
        callerMethodName.substring(1);
    // For a call in onCreate, the prefix reads like [ (MainActivity.java:42)-->OnCreate ], with
    // the method's first letter upper-cased above.
    StringBuilder strBuilder = new StringBuilder();
    strBuilder.append("[ (");
    strBuilder.append(callerClazzName);
    strBuilder.append(":");
    strBuilder.append(callerLineNumber);
    strBuilder.append(")-->");
    strBuilder.append(callerMethodName);
    strBuilder.append(" ] ");

    String defaultMessage = "Log with null Obect";
    // A null message is replaced by fixed text, so the null check below always passes.
    if (msgOrTagAsMsg == null) {
      msgOrTagAsMsg = defaultMessage;
    } else {
      msgOrTagAsMsg = msgOrTagAsMsg.toString();
    }
    if (null != msgOrTagAsMsg) {
      strBuilder.append(msgOrTagAsMsg);
    }
    String sufixedMsg = strBuilder.toString();
    switch (type) {
      case V:
        Log.v(msgOrTag, sufixedMsg);
        break;
      case D:
        Log.d(msgOrTag, sufixedMsg);
        break;
      case I:
        Log.i(msgOrTag, sufixedMsg);
        break;
      case W:
        Log.w(msgOrTag, sufixedMsg);
        break;
      case E:
        Log.e(msgOrTag, sufixedMsg);
        break;
    }
  }
}
