/*
 * Stream helpers: closing a Closeable while logging instead of throwing, and reading a whole
 * InputStream into a String in a given charset.
 */
package com.bj.smartbuilding.ui.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IOUtils {

  /**
   * 关闭流
   */
  public static void close(Closeable closeable) {
    if (null != closeable) {
      try {
        closeable.close();
      } catch (IOException e) {
        // The IOException is logged and swallowed, so callers cannot tell whether close succeeded.
        Log.e("IOException",closeable.getClass().getSimpleName() + " can't be closed!!" );
      }

    }
  }

  /**
   * 传递参数 InputStream 默认utf-8读出
   */
  public static String stream2String(InputStream in) throws IOException {
    return stream2String(in, "utf-8");
  }

  public static String stream2String(InputStream in, String charSet) throws IOException {
    charSet = TextUtils.isEmpty(charSet) ? "utf-8" : charSet;
    InputStreamReader isr = new InputStreamReader(in, charSet);
    StringBuffer buffer = new StringBuffer();
    int len = 0;
    char[] temp = new char[1024 * 10];
    // Reads in 10240-char chunks until read returns -1. Neither the reader nor the stream is
    // closed here.
    while ((len = isr.read(temp, 0, temp.length)) > 0) {
      buffer.append(String.valueOf(temp, 0, len));
    }
    return buffer.toString();
  }
}
