/*
 * Returns the lowercase hex MD5 digest of a string's bytes, or the input unchanged if hashing
 * throws. A main method prints two sample digests.
 */
package com.bj.smartbuilding.ui.util;

import java.security.MessageDigest;

public class MD5 {

  public static void main(String[] args) {
    System.out.println(md5("user@mail.example123456"));
    System.out.println(md5("user1"));
  }

  public static String md5(String str) {
    StringBuffer sb = null;
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(str.getBytes());
      byte[] byteStr = md.digest();
      sb = new StringBuffer("");
      int temp;
      for (int i = 0; i < byteStr.length; i++) {
        // Java bytes are signed, so -1 becomes 255 and prints as ff, and 10 is padded to 0a, which
        // keeps the result at 32 hex characters.
        temp = byteStr[i];
        if (temp < 0)
          temp += 256;
        if (temp < 16)
          sb.append("0");
        sb.append(Integer.toHexString(temp));
      }
      str = sb.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return str;
  }
}
