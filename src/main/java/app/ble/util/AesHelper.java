/*
 * Handles hex-string and byte conversions and encrypts with one Cipher that is built at class load
 * from the algorithm, mode and padding names MessageCodec returns. encrypt turns a hex string into
 * bytes and encrypts it with the key from getKeyMaterial. decryptToHex decrypts part of a byte
 * array and renders the result as uppercase hex. padToBlockSize extends hex text with zero bytes
 * up to a multiple of 16 bytes. Failures are printed and reported as null or an empty string, not
 * thrown.
 */
package app.ble.util;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesHelper {
    public static Cipher cipher;

    static {
        // If the transformation is unavailable, cipher stays null; encrypt and decryptToHex then
        // fail at init inside their catch blocks and return null and an empty string.
        try {
            cipher = Cipher.getInstance(
                    new StringBuilder(
                            String.valueOf(MessageCodec.getAlgorithm())).append("/").append(
                            MessageCodec.getCipherMode()).append("/").append(
                            MessageCodec.getPadding()).toString());
        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (final NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Solve the problem which zeros are lost before the string.
     *
     * @param buf the bytes to be converted to hex string value.
     * @return the hex string value.
     */
    public static String toHex(final byte[] buf) {
        String result = "";
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending, so (byte)0xFF gives
            // "ff", not "ffffffff".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            // Single digits get a leading zero, so {0x0A, (byte)0xFF} becomes "0AFF"; an empty
            // array gives an empty string.
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            result = new StringBuilder(String.valueOf(result)).append(
                    hex.toUpperCase()).toString();
        }
        return result;
    }

    public static String decryptToHex(final byte[] src, final int srcLength) {
        String result = "";
        try {
            final byte[] raw = MessageCodec.getKeyMaterial();
            final SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            // The shared cipher is re-initialised on every call because encrypt may have left it
            // in the other mode.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // Reads srcLength bytes starting at offset 3, skipping the first three bytes; src must
            // hold at least srcLength + 3 bytes, or doFinal throws and the method returns an empty
            // string.
            final byte[] decrypted = cipher.doFinal(src, 3, srcLength);
            result = toHex(decrypted);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 加密hex字符串
     *
     * @param hexSource  源字符 (hex))
     * @return 返回加密后的字节数组, 失败时返回null
     */
    public static byte[] encrypt(final String hexSource) {
        byte[] bytes_src = null;
        try {
            final String algorithm = MessageCodec.getAlgorithm();
            // 获取秘钥字节数组
            final byte[] raw = MessageCodec.getKeyMaterial();
            // 第一个参数:加密秘钥;第二个参数:加密算法
            final SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // 根据密码器的初始化方式加密
            bytes_src = cipher.doFinal(hexToBytes(hexSource));
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return bytes_src;
    }

    /**
     * Pad the hex string with "00" until its byte length is a multiple of 16.
     *
     * @param hexSource the source data need padding to 16's multiple.
     * @return the processed data.
     */
    public static String padToBlockSize(final String hexSource) {
        String tmp = hexSource;
        final int destLen = 16;
        // Byte count modulo 16: 20 hex characters are 10 bytes, pslen becomes 16 - 10 = 6, and six
        // "00" pairs bring the text to 32 characters; input that is already a multiple of 16 bytes
        // is returned unchanged.
        int pslen = hexSource.length() / 2 % destLen;
        if (pslen != 0) {
            pslen = destLen - pslen;
            for (int i = 0; i < pslen; i++) {
                tmp = new StringBuilder(String.valueOf(tmp)).append("00")
                        .toString();
            }
        }
        return tmp;
    }

    /**
     * hex字符串转bytes数组
     *
     * @param hexString 要转换的参数
     * @return 转换后的bytes数组
     */
    public static byte[] hexToBytes(final String hexString) {
        final byte[] bytes = new byte[hexString.length() / 2];
        final byte[] bytes_hex = hexString.getBytes();
        // Walks pairs of characters; an odd trailing character is ignored, and a non-hex character
        // makes Byte.decode throw NumberFormatException.
        for (int i = 0; i < bytes_hex.length / 2; i++) {
            final int first = 2 * i;
            final int second = first + 1;
            final byte highDigit = bytes_hex[first];
            final byte lowDigit = bytes_hex[second];
            // Each digit is decoded on its own; for "A5", 'A' gives 10, which is shifted to 0xA0,
            // and XOR with 5 yields 0xA5, since the high and low nibbles never overlap.
            final byte highBits = (byte) (Byte.decode(
                    "0x" + new String(new byte[]{highDigit})
            ).byteValue() << 4);
            bytes[i] = (byte) (Byte.decode(
                    "0x" + new String(new byte[]{lowDigit})
            ).byteValue() ^ highBits);
        }
        return bytes;
    }
}
