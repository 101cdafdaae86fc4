/*
 * Provides hex parsing, in-place reversal of four-byte groups, and XXTEA encryption and decryption
 * for device commands. encrypt and decrypt pack bytes into little-endian ints with bytesToInts,
 * run encipher or decipher with the key packed the same way, and unpack the result with
 * intsToBytes. The ciphers overwrite the int array they receive.
 */
package device.command;

import android.annotation.SuppressLint;

public class ByteUtils {

  /**
   * 获取Hex值的下标
   *
   * @param c Hex字符
   * @return 下标
   */
  public static byte hexValue(final char c) {
    final String hex = "0123456789ABCDEF";
    // indexOf gives -1 for any character outside 0-9 and A-F, which is why hexToBytes upper-cases
    // its input first.
    return (byte) hex.indexOf(c);
  }

  /**
   * 翻转数组字节顺序
   *
   * @param bytes 字节数组
   * @param length 长度
   */
  public static void reverseByteOrder(final byte[] bytes, final int length) {
    DebugLog.check(bytes != null);
    // Each group of four bytes is reversed by swapping positions 0 and 3, then 1 and 2, so 01 02
    // 03 04 becomes 04 03 02 01. Bytes past the last whole group stay unchanged.
    for (int index = 0; index < length / 4; index++) {
      for (int sitindex = 0; sitindex < 2; sitindex++) {
        final byte oldByte = bytes[index * 4 + sitindex];
        bytes[index * 4 + sitindex] = bytes[index * 4 + 4 - sitindex - 1];
        bytes[index * 4 + 4 - sitindex - 1] = oldByte;
      }
    }
  }

  /**
   * 十六进制转字节数组
   *
   * @param hex 十六进制
   * @return 字节数组
   */
  @SuppressLint("DefaultLocale")
  public static byte[] hexToBytes(final String hex) {
    DebugLog.check(hex != null);
    final char[] hexChars = hex.toUpperCase().toCharArray();
    // Two characters make one byte, so an odd final character is dropped: "1A3" gives the single
    // byte 0x1A.
    final int bytesLength = hexChars.length / 2;
    final byte[] bytes = new byte[bytesLength];
    for (int i = 0; i < bytesLength; i++) {
      bytes[i] = (byte) (hexValue(hexChars[i * 2]) << 4 | hexValue(hexChars[i * 2 + 1]));
    }
    return bytes;
  }

  /**
   * XXTEA 加密
   */
  public static byte[] encrypt(final byte[] bytes, final byte[] key) {
    if (bytes.length == 0) {
      return bytes;
    }
    // Data is zero-padded to a multiple of four bytes, so the output can be longer than the input:
    // 5 bytes come back as 8.
    return intsToBytes(encipher(bytesToInts(bytes, false), bytesToInts(key, false)), false);
  }

  /**
   * Converts an int array to a byte array.
   *
   * @param b the int array
   * @param includeLength whether the last int holds the byte length
   * @return the byte array, or null if the stored length is too large
   */
  public static byte[] intsToBytes(final int[] b, final boolean includeLength) {
    DebugLog.check(b != null);
    int n = b.length << 2;
    if (includeLength) {
      n = b[b.length - 1];
      // The last int holds the byte count. A count above four bytes per int cannot be filled, so
      // null is returned.
      if (n > b.length << 2) {
        return null;
      }
    }
    final byte[] bytes = new byte[n];
    for (int i = 0; i < n; i++) {
      // Byte i is taken from int i/4, shifted right by 8*(i%4), so 0x04030201 yields 01 02 03 04.
      bytes[i] = (byte) (b[i >>> 2] >>> ((i & 3) << 3) & 0xFF);
    }
    return bytes;
  }

  /**
   * Converts a byte array to an int array.
   *
   * @param data the byte array
   * @param includeLength whether to append the byte length as last int
   * @return the int array
   */
  public static int[] bytesToInts(final byte[] data, final boolean includeLength) {
    DebugLog.check(data != null);
    // Rounds up, so 5 bytes need 2 ints, and the second int holds only byte 4.
    int n = (data.length & 3) == 0 ? data.length >>> 2 : (data.length >>> 2) + 1;
    int[] result;
    if (includeLength) {
      result = new int[n + 1];
      result[n] = data.length;
    } else {
      result = new int[n];
    }
    n = data.length;
    for (int i = 0; i < n; i++) {
      result[i >>> 2] |= (0x000000FF & data[i]) << ((i & 3) << 3);
    }
    return result;
  }

  /**
   * The encipher function
   *
   * @param v the int array.
   * @param k the key array.
   * @return the encrypted int array.
   */
  public static int[] encipher(final int[] v, final int[] k) {
    DebugLog.check(v != null);
    final int n = v.length - 1;
    int z = v[n], y, sum = 0, e;
    final int DELTA = 0x9e3779b9;
    // 2 ints give 52/2+6 = 32 rounds, and 4 ints give 19. The key is read only at indices 0 to 3,
    // so it must pack to at least 16 bytes.
    int rounds = (52 / v.length) + 6;
    int p;
    do {
      sum += DELTA;
      e = sum >>> 2 & 3;
      for (p = 0; p < n; p++) {
        y = v[p + 1];
        v[p] += ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z));
        z = v[p];
      }
      y = v[0];
      v[n] += ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z));
      z = v[n];
    } while (--rounds > 0);
    return v;
  }

  /**
   * The decrypt function.
   *
   * @param data encrypted data.
   * @param key the key.
   * @return Return decrypto data.
   */
  public static byte[] decrypt(final byte[] data, final byte[] key) {
    if (data.length == 0) {
      return data;
    }
    return intsToBytes(decipher(bytesToInts(data, false), bytesToInts(key, false)), false);
  }

  /**
   * XXTEA 解密
   */
  public static int[] decipher(final int[] v, final int[] k) {
    DebugLog.check(v != null);
    int y = v[0], z = v[v.length - 1], sum, e;
    final int DELTA = 0x9e3779b9;
    final int n = v.length - 1;
    int p = 0;
    final int rounds = (52 / v.length) + 6;
    // Starts at the sum encipher ends with. Each round subtracts the constant until the sum
    // reaches zero, which undoes the rounds in reverse order.
    sum = rounds * DELTA;
    while (true) {
      e = sum >>> 2 & 3;
      // Walks from the last element down to index 1. Afterwards p is 0, which selects the key word
      // used for v[0].
      for (p = n; p > 0; p--) {
        z = v[p - 1];
        y = v[p] - ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (z ^ k[p & 3 ^ e]));
        v[p] = y;
      }
      z = v[n];
      y = v[0] - ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (z ^ k[p & 3 ^ e]));
      v[0] = y;
      sum -= DELTA;
      if (sum == 0) {
        break;
      }
    }

    return v;
  }
}
