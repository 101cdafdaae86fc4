/*
 * Encodes outgoing lock commands as uppercase hex frames, reads fixed-offset fields out of
 * incoming frames, and derives numeric codes from calendar fields and AES output. Most builders
 * join an optional command byte, the prefix from getPrefixForMode, the key chosen by keyOrEmpty,
 * the lock id and their own fields, then wrap that body with a length byte from toPaddedHex and a
 * trailing xorChecksum. Times go into frames through packDateTime and come back out through
 * decodeTimeString. The time-code builders mix date bits with bits of AesCipher.encryptHex output
 * into zero-padded decimal strings. The static mode field is shared state read by getKeyMaterial,
 * lookupCode and getPrefixForMode, so it must be set before frames or codes are built.
 */
package app.ble.util;

import android.util.Log;

import com.dh.bluelock.util.LookupTableA;
import com.dh.bluelock.util.LookupTableB;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds and parses the hex frames exchanged with the lock.
 * A frame is a one byte length, the body and a one byte XOR checksum.
 */
public final class MessageCodec {

    /**
     * Read only by lookupCode: mode 1 selects primaryMap and every other mode selects
     * secondaryMap.
     */
    public static final Map<String, Integer> primaryMap = new LookupTableA();
    public static final Map<String, Integer> secondaryMap = new LookupTableB();
    /**
     * getKeyMaterial returns this array when mode is 1 and altKeyMaterial for every other mode;
     * the references are final, but the array contents are not protected from writes.
     */
    public static final byte[] keyMaterial = new byte[]{};
    public static final byte[] altKeyMaterial = new byte[]{};
    /**
     * Process-wide switch with two settings, 1 and anything else; changing it changes the prefix,
     * key material and lookup map that every later call uses.
     */
    public static int mode = 1;
    public static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * Shared by decodeTimeString to render decoded packed times as year-month-day
     * hour:minute:second.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(dateTimePattern, Locale.CHINA);

    public static String datePattern = "yyyy-MM-dd";
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.CHINA);


    /**
     * Masking with 255 turns a negative byte into 0 to 255 first, so (byte) -1 renders as FF
     * rather than FFFFFFFF, and single digits get a leading zero, so 10 renders as 0A. An empty
     * array gives an empty string, and the string is rebuilt on each pass, so the cost grows with
     * the square of the length.
     */
    public static String bytesToHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; ++i) {
            String digits = Integer.toHexString(255 & bytes[i]);
            if (digits.length() == 1) {
                digits = "0" + digits;
            }
            result = result + digits.toUpperCase();
        }
        return result;
    }

    /**
     * Renders exactly the first three bytes in the same way as bytesToHex and ignores the rest; an
     * array of fewer than three bytes throws ArrayIndexOutOfBoundsException.
     */
    public static String bytesToHexThree(byte[] bytes) {
        String result = "";
        for (int i = 0; i < 3; i++) {
            String digits = Integer.toHexString(bytes[i] & 255);
            if (digits.length() == 1) {
                digits = "0" + digits;
            }
            result = result + digits.toUpperCase();
        }
        return result;
    }

    /**
     * XORs every byte decoded from hex and keeps only the low byte. Bytes are signed, so negative
     * ones sign-extend and can set high bits of checksum, but toPaddedHex keeps just the last two
     * digits: FF01 gives -1 ^ 1 = -2, hex FFFFFFFE, result FE, while 0302 gives 01.
     */
    public static String xorChecksum(String hex) {
        byte[] bytes = hexToBytes(hex);
        int checksum = 0;
        for (int i = 0; i < bytes.length; i++) {
            checksum ^= bytes[i];
        }
        return toPaddedHex(checksum, 2);
    }

    /**
     * Returns the field itself, not a copy, so writes into the returned array reach every later
     * caller.
     */
    public static byte[] getKeyMaterial() {
        return mode == 1 ? keyMaterial : altKeyMaterial;
    }

    /**
     * Together with getCipherMode and getPadding this names the transformation AES/ECB/NoPadding;
     * with no padding, input to such a cipher must be a whole number of 16-byte blocks.
     */
    public static String getAlgorithm() {
        return "AES";
    }

    public static String getCipherMode() {
        return "ECB";
    }

    public static String getPadding() {
        return "NoPadding";
    }

    /**
     * Picks a map by mode and returns its entry for key; Map.get returns null for a missing key,
     * and unboxing that null into the int return type throws NullPointerException.
     */
    public static final int lookupCode() {
        Map<String, Integer> map;
        String key;
        if (mode == 1) {
            map = primaryMap;
            key = "";
        } else {
            map = secondaryMap;
            key = "";
        }
        return map.get(key);
    }

    /**
     * Returns ffce for every mode but 1; whatever it returns is inserted into the body and counted
     * by each frame's length byte.
     */
    public static String getPrefixForMode() {
        return mode == 1 ? "" : "ffce";
    }

    /**
     * Writes at error level under the tag Utils, and only when BleConstants.DEBUG is set;
     * otherwise the message is dropped.
     */
    public static void logIfDebug(String message) {
        if (!BleConstants.DEBUG) {
            return;
        }
        Log.e("Utils", message);
    }

    /**
     * Turns each pair of hex characters into one byte. The array size and the loop both use length
     * / 2, so an odd trailing character is ignored. Upper- and lowercase digits both decode, and
     * any non-hex character makes Byte.decode throw NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] result = new byte[hex.length() / 2];
        byte[] chars = hex.getBytes();
        for (int i = 0; i < chars.length / 2; i++) {
            byte high = chars[i * 2];
            byte low = chars[i * 2 + 1];
            // Each character is decoded on its own, giving 0 to 15.
            Byte digit = Byte.decode("0x" + new String(new byte[]{high}));
            int value = digit.byteValue();
            // Shifting into the high nibble and casting to byte can go negative: digit A gives
            // 160, stored as -96. The low digit only fills the low nibble, which the shift left at
            // zero, so XOR acts as OR: A5 gives -96 ^ 5 = -91, which is 0xA5.
            value <<= 4;
            high = (byte) value;
            digit = Byte.decode("0x" + new String(new byte[]{low}));
            value = digit.byteValue();
            result[i] = (byte) (value ^ high);
        }
        return result;
    }

    /**
     * Formats input as uppercase hex exactly size digits wide. Longer results keep the rightmost
     * size digits, so 300 (12C) at size 2 gives 2C; shorter ones are left-padded with zeros, so 5
     * at size 4 gives 0005. Negative input first becomes eight two's-complement digits, so -2 at
     * size 2 gives FE. Every field width and length byte in the builders depends on this cutting
     * and padding.
     */
    public static String toPaddedHex(int input, int size) {
        String res = Integer.toHexString(input).toUpperCase();
        int len = res.length();
        if (len > size) {
            return res.substring(len - size, len);
        } else if (len == size) {
            return res;
        } else {
            StringBuffer buffer = new StringBuffer(res);
            for (int i = 0; i < size - len; i++) {
                buffer.insert(0, '0');
            }
            return buffer.toString();
        }
    }

    /**
     * The body is a command byte, the mode prefix, part of the AES output and the current packed
     * time. A type of 2 selects command 21 and any other type selects 20. When encryptHex returns
     * 32 hex characters only the second 16 are kept; a result of any other length is used whole.
     */
    public static String buildDigestFrame(String text, int type) {
        String command = 2 == type ? "21" : "20";
        String digest = AesCipher.encryptHex(AesCipher.padInput(text));
        String half = digest.length() == 32 ? digest.substring(16, 32) : digest;
        String body = command + getPrefixForMode() + half + currentTimeCode();
        // The length counts the body's bytes plus one: a body of 16 hex characters, eight bytes,
        // gives 09. Only two digits are kept, so a body of 255 bytes gives 100, cut to 00.
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        // The checksum covers the length byte as well as the body, so both must be final before it
        // is computed.
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * No command byte and no payload: the body is just the prefix, the key and the lock id. With a
     * lock id of any length but eight the key is left out, and btName then plays no part in the
     * frame.
     */
    public static String buildFrameSimple(String btName, String lockId) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Returns exactly the frame buildFrameSimple returns for the same arguments.
     */
    public static String buildFrameSimple2(String btName, String lockId) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same output as buildFrameSimple for the same arguments.
     */
    public static String buildFrameSimple3(String btName, String lockId) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same output as buildFrameSimple for the same arguments.
     */
    public static String buildFrameSimple4(String btName, String lockId) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same output as buildFrameSimple for the same arguments.
     */
    public static String buildFrameSimple5(String btName, String lockId) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same output as buildFrameSimple for the same arguments.
     */
    public static String buildFrameSimple6(String btName, String lockId) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same output as buildFrameSimple for the same arguments.
     */
    public static String buildFrameSimple7(String btName, String lockId) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * After the lock id comes a one-byte entry count and then the entries joined unchanged, so
     * each entry must already be hex with an even number of digits for the length byte to count it
     * correctly. An empty list still writes count 00, and 256 entries or more wrap the count
     * because only two digits are kept.
     */
    public static String buildFrameWithStringList(String btName, String lockId, List<String> list) {
        String key = keyOrEmpty(btName, lockId);
        int size = list.size();
        String listString = "";
        for (int i = 0; i < list.size(); i++) {
            String msg = list.get(i);
            listString = listString + msg;
        }
        String body = "" + getPrefixForMode() + key + lockId + toPaddedHex(size, 2) + listString;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Command 85 with the list entries joined as given after the lock id; no count byte is
     * written, so an empty list adds nothing at all.
     */
    public static String buildFrameWithPrefix85(String btName, String lockId, List<String> list) {
        String key = keyOrEmpty(btName, lockId);
        String listString = "";
        for (int i = 0; i < list.size(); i++) {
            listString = listString + list.get(i);
        }
        String body = "85" + getPrefixForMode() + key + lockId + listString;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Command 18 with data appended as given after the lock id, so data must already be hex.
     */
    public static String buildFrameWithString(String btName, String lockId, String data) {
        String key = keyOrEmpty(btName, lockId);
        String body = "18" + getPrefixForMode() + key + lockId + data;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same layout as buildFrameWithString under command 59.
     */
    public static String buildFrameWithPrefix59(String btName, String lockId, String data) {
        String key = keyOrEmpty(btName, lockId);
        String body = "59" + getPrefixForMode() + key + lockId + data;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * After command 02, prefix, key and lock id come number as a two-byte word, data as given, a
     * 00 byte, the text's byte count and the text's bytes in hex. text.getBytes uses the platform
     * default charset, which is UTF-8 on Android, so the count is in encoded bytes: é adds two
     * bytes and a count of 02.
     */
    public static String buildFrameWithData(String btName, String lockId, String data, int number, String text) {
        String key = keyOrEmpty(btName, lockId);
        String textHex = bytesToHex(text.getBytes());
        // Two hex digits per byte, so halving gives the byte count; a text of 256 bytes or more
        // wraps in the one-byte field.
        int textLength = textHex.length() / 2;
        String body = "02" + getPrefixForMode() + key + lockId + toPaddedHex(number, 4) + data + "00" + toPaddedHex(textLength, 2) + textHex;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Command 19, then the text's encoded byte count and its bytes in hex: ABC gives 03 followed
     * by 414243.
     */
    public static String buildFrameWithAsciiText(String btName, String lockId, String text) {
        String key = keyOrEmpty(btName, lockId);
        byte[] bytes = text.getBytes();
        String body = "19" + getPrefixForMode() + key + lockId + toPaddedHex(bytes.length, 2) + bytesToHex(bytes);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same layout as buildFrameWithAsciiText under command 53; the text is encoded twice, once for
     * its count and once for its bytes, with the same default charset both times, so the two
     * agree.
     */
    public static String buildFrameWithPrefix53(String btName, String lockId, String text) {
        String key = keyOrEmpty(btName, lockId);
        int textLength = text.getBytes().length;
        byte[] bytes = text.getBytes();
        String body = "53" + getPrefixForMode() + key + lockId + toPaddedHex(textLength, 2) + bytesToHex(bytes);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * No command byte; a fixed 0000 word comes before the text's byte count and bytes, and that
     * word is the only difference from buildFrameWithTextType1, which writes 0001.
     */
    public static String buildFrameWithTextType0(String btName, String lockId, String text) {
        String key = keyOrEmpty(btName, lockId);
        String textHex = bytesToHex(text.getBytes());
        String body = "" + getPrefixForMode() + key + lockId + "0000" + toPaddedHex(textHex.length() / 2, 2) + textHex;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same layout as buildFrameWithTextType0 with the fixed word 0001.
     */
    public static String buildFrameWithTextType1(String btName, String lockId, String text) {
        String key = keyOrEmpty(btName, lockId);
        String textHex = bytesToHex(text.getBytes());
        String body = "" + getPrefixForMode() + key + lockId + "0001" + toPaddedHex(textHex.length() / 2, 2) + textHex;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Does not call keyOrEmpty: btName is always sent, and it comes after the lock id rather than
     * before it, followed by the current packed time and then text. A null text adds nothing, so
     * the frame then ends at the time code.
     */
    public static String buildFrameWithNullableText(String btName, String lockId, String text) {
        String suffix = "";
        if (text != null) {
            suffix = text;
        }
        String body = "" + getPrefixForMode() + lockId + btName + currentTimeCode() + suffix;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Command 44, a one-byte count, then each integer as one byte; values above 255 keep only
     * their low byte, so 300 is sent as 2C.
     */
    public static String buildFrameWithList(String btName, String lockId, List<Integer> list) {
        String key = keyOrEmpty(btName, lockId);
        String size = toPaddedHex(list.size(), 2);

        String listString = "";
        for (int i = 0; i < list.size(); i++) {
            int msg = list.get(i);
            listString = listString + toPaddedHex(msg, 2);
        }
        String body = "44" + getPrefixForMode() + key + lockId + size + listString;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * One byte after the lock id and no command byte; only the low byte of value survives, so 256
     * is sent as 00.
     */
    public static String buildFrameWithByte(String btName, String lockId, int value) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId + toPaddedHex(value, 2);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }
    /**
     * Unlike buildFrameWithByte, btName is sent whatever the lock id length.
     */
    public static String buildFrameWithByte4(String btName, String lockId, int value) {
        String body = "" + getPrefixForMode() + btName + lockId + toPaddedHex(value, 2);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same output as buildFrameWithByte for the same arguments.
     */
    public static String buildFrameWithByte2(String btName, String lockId, int value) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId + toPaddedHex(value, 2);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same output as buildFrameWithByte for the same arguments.
     */
    public static String buildFrameWithByte3(String btName, String lockId, int value) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId + toPaddedHex(value, 2);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Two single bytes after the lock id, first and then second, each cut to its low byte.
     */
    public static String buildFrameWithTwoBytes(String btName, String lockId, int first, int second) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId + toPaddedHex(first, 2) + toPaddedHex(second, 2);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * The current packed time, then value as a two-byte word: 4660 is sent as 1234.
     */
    public static String buildFrameWithTimeAndWord(String btName, String lockId, int value) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId + currentTimeCode() + toPaddedHex(value, 4);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * btName is always sent ahead of the lock id, and nothing follows them.
     */
    public static String buildFrameNoKey(String btName, String lockId) {
        String body = "" + getPrefixForMode() + btName + lockId;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same output as buildFrameNoKey for the same arguments.
     */
    public static String buildFrameNoKey2(String btName, String lockId) {
        String body = "" + getPrefixForMode() + btName + lockId;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * btName and the lock id are always sent, followed by data as given.
     */
    public static String buildFrameNoKeyJ(String btName, String lockId, String data) {
        String body = "" + getPrefixForMode() + btName + lockId + data;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * A two-byte word after the lock id; values of 65536 or more lose their upper digits, so 65537
     * is sent as 0001.
     */
    public static String buildFrameNoKeyWithWord(String btName, String lockId, int value) {
        String body = "" + getPrefixForMode() + btName + lockId + toPaddedHex(value, 4);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Field order differs from the other builders: data sits between btName and the lock id, and
     * the current packed time comes last.
     */
    public static String buildFrameNoKeyWithTime(String btName, String lockId, String data) {
        String body = "" + getPrefixForMode() + btName + data + lockId + currentTimeCode();
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * One byte and then a two-byte word after the lock id.
     */
    public static String buildFrameNoKeyWithByteAndWord(String btName, String lockId, int first, int second) {
        String body = "" + getPrefixForMode() + btName + lockId + toPaddedHex(first, 2) + toPaddedHex(second, 4);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Widths in argument order are word, byte, word, word: seven bytes after the lock id.
     */
    public static String buildFrameNoKeyWithFields(String btName, String lockId, int first, int second, int third, int fourth) {
        String body = "" + getPrefixForMode() + btName + lockId + toPaddedHex(first, 4) + toPaddedHex(second, 2) + toPaddedHex(third, 4) + toPaddedHex(fourth, 4);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * One byte, then data as given.
     */
    public static String buildFrameNoKeyWithByteAndText(String btName, String lockId, int value, String data) {
        String body = "" + getPrefixForMode() + btName + lockId + toPaddedHex(value, 2) + data;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Command 23, a type byte, data and extra as given, then the packed end time followed by the
     * packed start time, end before start. A null date adds nothing, so with both null the frame
     * stops after extra.
     */
    public static String buildFrameWithDates(String btName, String lockId, int type, String data, String extra, Date start, Date end) {
        Calendar c;
        String startCode = "";
        String endCode = "";
        if (end != null) {
            c = Calendar.getInstance();
            c.setTime(end);
            // Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
            // MINUTE and SECOND; MONTH counts from 0, hence the + 1, and packDateTime takes 2000
            // off the full year.
            endCode = packDateTime(c.get(1), c.get(2) + 1, c.get(5), c.get(11), c.get(12), c.get(13));
        }
        if (start != null) {
            c = Calendar.getInstance();
            c.setTime(start);
            startCode = packDateTime(c.get(1), c.get(2) + 1, c.get(5), c.get(11), c.get(12), c.get(13));
        }
        String key = keyOrEmpty(btName, lockId);
        String body = "23" + getPrefixForMode() + key + lockId + toPaddedHex(type, 2) + data + extra + endCode + startCode;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Widths word, word, byte, word after the lock id: seven bytes.
     */
    public static String buildFrameWithDateTime4(String btName, String lockId, int first, int second, int third, int fourth) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId + toPaddedHex(first, 4) + toPaddedHex(second, 4) + toPaddedHex(third, 2) + toPaddedHex(fourth, 4);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same as buildFrameWithDateTime4 with one more byte for fifth at the end.
     */
    public static String buildFrameWithDateTime5(String btName, String lockId, int first, int second, int third, int fourth, int fifth) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId + toPaddedHex(first, 4) + toPaddedHex(second, 4) + toPaddedHex(third, 2) + toPaddedHex(fourth, 4) + toPaddedHex(fifth, 2);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Sends six single bytes from year to second. Years above 2000 lose 2000, so 2024 is sent as
     * 18; a year of 2000 or less is sent as its low byte.
     */
    public static String buildFrameWithDateTime6(String btName, String lockId, int year, int month, int day, int hour, int minute, int second) {
        if (year > 2000) {
            year -= 2000;
        }
        // Only the seconds are reduced, so 61 is sent as 01; month, day, hour and minute are sent
        // as passed.
        int seconds = second % 60;
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2) + toPaddedHex(hour, 2) + toPaddedHex(minute, 2) + toPaddedHex(seconds, 2);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Only the current packed time follows the lock id.
     */
    public static String buildFrameWithTime(String btName, String lockId) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId + currentTimeCode();
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same output as buildFrameWithTime for the same arguments.
     */
    public static String buildFrameWithTime2(String btName, String lockId) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId + currentTimeCode();
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Command 42 with text, which must already be hex, placed before a two-byte number and a type
     * byte.
     */
    public static String buildFrameWithText(String btName, String lockId, int number, int type, String text) {
        String key = keyOrEmpty(btName, lockId);
        String body = "42" + getPrefixForMode() + key + lockId + text + toPaddedHex(number, 4) + toPaddedHex(type, 2);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * No command byte; data as given after the lock id.
     */
    public static String buildFrameWithText2(String btName, String lockId, String data) {
        String key = keyOrEmpty(btName, lockId);

        String body = "" + getPrefixForMode() + key + lockId + data;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Extends buildFrameWithText's layout with up to two trailing option bytes, first before
     * second.
     */
    public static String buildFrameWithOptionalBytes(String btName, String lockId, int number, int type, String text, int firstOption, int secondOption) {
        String key = keyOrEmpty(btName, lockId);
        String options = "";
        // -1 leaves an option out of the frame
        if (-1 != firstOption) {
            options = options + toPaddedHex(firstOption, 2);
        }
        if (-1 != secondOption) {
            options = options + toPaddedHex(secondOption, 2);
        }
        String body = "42" + getPrefixForMode() + key + lockId + text + toPaddedHex(number, 4) + toPaddedHex(type, 2) + options;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Builds a command 24 frame with a type byte and data. In mode 1 that frame is thrown away and
     * the result comes from buildFrameWithDates instead: command 23, extra FFFFFFFF, no start date
     * and the current time as the end date.
     */
    public static String buildFrameWithCode(String btName, String lockId, int type, String data) {
        String key = keyOrEmpty(btName, lockId);
        String body = "24" + getPrefixForMode() + key + lockId + toPaddedHex(type, 2) + data;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        String frame = "" + length + body + xorChecksum(length + body);
        if ("".equals(getPrefixForMode())) {
            // key goes where buildFrameWithDates expects btName; it calls keyOrEmpty again with
            // the same lock id, so an eight-character lock id still yields the original btName and
            // any other length still yields nothing.
            frame = buildFrameWithDates(key, lockId, type, data, "FFFFFFFF", (Date) null, Calendar.getInstance().getTime());
        }
        return frame;
    }

    /**
     * Command 23 as in buildFrameWithDates, but with one packed time for the given day at
     * 23:59:59. The year is reduced here, and packDateTime then finds it small enough to leave
     * alone.
     */
    public static String buildFrameWithTimeSpan(String btName, String lockId, int type, String data, String extra, int year, int month, int day) {
        if (year > 2000) {
            year -= 2000;
        }
        String key = keyOrEmpty(btName, lockId);
        String body = "23" + getPrefixForMode() + key + lockId + toPaddedHex(type, 2) + data + extra + packDateTime(year, month, day, 23, 59, 59);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Starts with command 70, then the first four characters of data, the key, the lock id and the
     * rest of data. No length byte is prepended, and the checksum is computed over FF followed by
     * the frame, while only the checksum itself is appended. A data shorter than four characters
     * throws StringIndexOutOfBoundsException.
     */
    public static String buildFrameWithPrefix70(String btName, String lockId, String data) {
        String key = keyOrEmpty(btName, lockId);
        String frame = "70" + data.substring(0, 4) + key + lockId + data.substring(4, data.length());
        frame = "" + frame + xorChecksum("FF" + frame);

        return frame;
    }

    /**
     * ffffffff stands where a lock id would go, with no key; lowercase is accepted because
     * hexToBytes decodes either case for the checksum.
     */
    public static String buildWildcardFrame() {
        String body = "" + getPrefixForMode() + "ffffffff";
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Same as buildWildcardFrame with data appended after ffffffff.
     */
    public static String buildFrameFFFFFFFF(String data) {
        String body = "" + getPrefixForMode() + "ffffffff" + data;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Writes a fixed 05 byte, type, then the first two list entries as two-byte words. Entries
     * after the second are ignored, and a list of fewer than two throws IndexOutOfBoundsException.
     */
    public static String buildFrameWithIntList(String btName, String lockId, int type, List<Integer> list) {
        String key = keyOrEmpty(btName, lockId);
        String body = "" + getPrefixForMode() + key + lockId + toPaddedHex(5, 2) + toPaddedHex(type, 2) + toPaddedHex(list.get(0), 4) + toPaddedHex(list.get(1), 4);
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Each entry becomes one byte and no count byte is written, unlike buildFrameWithList; an
     * empty list leaves just prefix, key and lock id.
     */
    public static String buildFrameWithHexList(String btName, String lockId, List<Integer> list) {
        String key = keyOrEmpty(btName, lockId);
        String listString = "";
        for (int i = 0; i < list.size(); i++) {
            int msg = list.get(i);
            listString = listString + toPaddedHex(msg, 2);
        }
        String body = "" + getPrefixForMode() + key + lockId + listString;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Command 27 with btName always sent, then type and a count taken from list.size(). Each entry
     * is a list string followed by the packed time from times at the same index, so times needs at
     * least as many dates as list. A non-empty list2 has its first size dates packed and appended
     * after all entries, and a shorter list2 throws IndexOutOfBoundsException.
     */
    public static String buildFrameWithDateLists(String btName, String lockId, int type, List<String> list, List<Date> list2, List<Date> times) {
        String endTimes = "";
        int size = list.size();
        String entries = "";
        for (int i = 0; i < size; i++) {
            Calendar c = Calendar.getInstance();
            Date t = times.get(i);
            c.setTime(t);
            String pt = packDateTime(c.get(1), c.get(2) + 1, c.get(5), c.get(11), c.get(12), c.get(13));
            entries = entries + list.get(i) + pt;
        }
        if (list2 != null && !list2.isEmpty()) {
            for (int i = 0; i < size; i++) {
                Calendar c = Calendar.getInstance();
                Date t = list2.get(i);
                c.setTime(t);
                String packed = packDateTime(c.get(1), c.get(2) + 1, c.get(5), c.get(11), c.get(12), c.get(13));
                endTimes = endTimes + packed;
            }
        }
        String body = "27" + getPrefixForMode() + btName + lockId + toPaddedHex(type, 2) + toPaddedHex(size, 2) + entries + endTimes;
        String length = toPaddedHex(body.length() / 2 + 1, 2);
        return "" + length + body + xorChecksum(length + body);
    }

    /**
     * Parses base 16 without a 0x prefix; an empty or non-hex string, or a value above 7FFFFFFF,
     * throws NumberFormatException.
     */
    public static int parseHexInt(String hex) {
        int value = Integer.parseInt(hex, 16);
        return value;
    }

    /**
     * Reads the third byte, characters 4 to 6, once spaces are removed: 06 20 1A 00 becomes
     * 06201A00 and gives 1A, which is 26. Fewer than eight characters after removal gives 0.
     */
    public static int parseIntField(String frame) {
        String compact = frame.replace(" ", "");
        String field = "00";
        if (8 <= compact.length()) {
            field = compact.substring(4, 6);
        }
        int value = Integer.parseInt(field, 16);
        return value;
    }

    public static String extractCheckByte(String frame) {
        String compact = frame.replace(" ", "");
        String result = "";
        if (8 <= compact.length() && "".equals(compact.substring(0, 4))) {
            result = compact.substring(6, 8);
        }
        return result;
    }

    /**
     * Returns the first two bytes once spaces are removed, or an empty string when fewer than
     * eight characters remain.
     */
    public static String extractHeader(String frame) {
        String compact = frame.replace(" ", "");
        return 8 <= compact.length() ? compact.substring(0, 4) : "";
    }

    /**
     * Skips the first twelve hex characters, six bytes, then appends the four bytes at 12 to 20
     * and the byte at 20 to 22. The caller's list is changed in place and returned. A frame under
     * 20 characters throws before anything is added; one of 20 or 21 adds the first entry and then
     * throws.
     */
    public static List<String> parseFieldsA(List<String> fields, String frame) {
        String hex = removeSpaces(frame);
        String id = hex.substring(12, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * After the two common fields it adds a word at 22 to 26 and a byte at 26 to 28. When at least
     * 34 characters remain, start + 16 and start + 18 pick the bytes at 28 and 30 as fifth and
     * sixth entries.
     */
    public static List<String> parseFieldsB(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        String third = hex.substring(22, 26);
        fields.add(third);
        String fourth = hex.substring(26, 28);
        fields.add(fourth);
        if (hex.length() >= start + 22) {
            String fifth = hex.substring(start + 16, start + 18);
            fields.add(fifth);
            String sixth = hex.substring(start + 18, start + 20);
            fields.add(sixth);
        }
        return fields;
    }

    /**
     * Same two entries as parseFieldsA; the byte local only holds the offset 12.
     */
    public static List<String> parseFieldsC(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Four fixed entries, then a count byte at 26 kept as its hex text, then that many one-byte
     * items from 28. A count of 03 reads items at 28, 30 and 32 and needs at least 34 characters,
     * or substring throws partway with the earlier items already added.
     */
    public static List<String> parseFieldsD(List<String> fields, String frame) {
        String hex = removeSpaces(frame);
        String id = hex.substring(12, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        String third = hex.substring(22, 24);
        fields.add("" + third);
        String fourth = hex.substring(24, 26);
        fields.add("" + fourth);
        String countField = hex.substring(26, 28);
        int count = parseHexInt(countField);
        int offset = 28;
        fields.add("" + countField);

        for (int i = 0; i < count; i++) {
            int next = offset + 2;
            String item = hex.substring(offset, next);
            fields.add(item);
            offset = next;
        }

        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseFieldsE(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseFieldsF(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * After four header entries ending at character 30 it reads records of a type byte, eight data
     * bytes, a flag byte and a packed time, adding four entries per record with the time rendered
     * by decodeTimeString.
     */
    public static List<String> parseFieldsG(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        String third = hex.substring(22, 26);
        fields.add(third);
        int offset = 30;
        String fourth = hex.substring(26, offset);
        fields.add(fourth);
        // each record is 28 hex characters
        int recordCount = (hex.length() - 30) / 28;

        // The record count uses integer division, so a trailing partial record such as a checksum
        // is ignored: 88 characters give (88 - 30) / 28 = 2 records.
        for (int i = 0; i < recordCount; i++) {
            int typeEnd = offset + 2;
            String type = hex.substring(offset, typeEnd);
            fields.add(type);
            int dataEnd = typeEnd + 16;
            String data = hex.substring(typeEnd, dataEnd);
            fields.add(data);
            int flagEnd = dataEnd + 2;
            String flag = hex.substring(dataEnd, flagEnd);
            fields.add(flag);
            int timeEnd = flagEnd + 8;
            String time = hex.substring(flagEnd, timeEnd);
            // An undecodable time adds an empty string instead of stopping the loop.
            String formatted = decodeTimeString(time);
            fields.add(formatted);
            offset = timeEnd;
        }

        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseFieldsH(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * The byte at 22 is a text length in bytes, added as its hex text, and that many bytes from 24
     * are decoded as UTF-8. A length of 03 reads characters 24 to 30.
     */
    public static List<String> parseFieldsI(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        String lengthField = hex.substring(22, 24);
        fields.add(lengthField);

        try {
            // A length that runs past the frame throws at substring, before the text is added, so
            // the list keeps the length entry but no text.
            int end = 24 + parseHexInt(lengthField) * 2;
            String textHex = hex.substring(24, end);
            String text = new String(hexToBytes(textHex), "utf-8");
            fields.add(text);
        } catch (Exception e) {
            // a malformed text leaves the list without it
        }

        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseFieldsJ(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Five single bytes from 22 to 32 follow the two common entries, each as its own entry.
     */
    public static List<String> parseFieldsK(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        fields.add(hex.substring(22, 24));
        fields.add(hex.substring(24, 26));
        fields.add(hex.substring(26, 28));
        fields.add(hex.substring(28, 30));
        fields.add(hex.substring(30, 32));
        return fields;
    }

    public static List<String> parseFieldsL(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseFieldsM(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseFieldsN(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Adds the byte at 22 as a third entry.
     */
    public static List<String> parseFieldsO(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        String value = hex.substring(22, 24);
        fields.add(value);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseFieldsP(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Adds word, word, byte, word from 22 to 36 after the two common entries.
     */
    public static List<String> parseFieldsQ(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        fields.add(hex.substring(22, 26));
        fields.add(hex.substring(26, 30));
        fields.add(hex.substring(30, 32));
        fields.add(hex.substring(32, 36));
        // The byte at 36 is read only when the frame has at least 40 characters, so at least one
        // byte remains after it.
        if (36 <= hex.length() - 4) {
            fields.add(hex.substring(36, 38));
        }
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseFieldsR(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseFieldsS(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseFieldsT(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseFieldsU(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseFieldsV(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * The third entry is the byte at 22 only when the frame is longer than 24 characters; at
     * exactly 24 the byte at 22 is present but 00 is added instead.
     */
    public static List<String> parseFieldsW(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        String value = "00";
        if (24 < hex.length()) {
            value = hex.substring(22, 24);
        }
        fields.add(value);
        return fields;
    }

    /**
     * The third entry depends on the byte at 22. Up to 100 decimal it is added as read, in hex, so
     * 64 stays 64. Above 100 two entries are added: the low seven bits as two hex digits, then the
     * value shifted right by seven as a decimal string. C8 (200) adds 48 and then 1; 65 (101) adds
     * 65 and then 0.
     */
    public static List<String> parseFieldsX(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        String value = hex.substring(22, 24);
        int parsed = Integer.parseInt(value, 16);
        // values above 100 carry a low part in the lower seven bits
        if (parsed > 100) {
            String lowPart = toPaddedHex(parsed & 127, 2);
            fields.add(lowPart);
            value = String.valueOf(parsed >> 7);
        }
        fields.add(value);
        return fields;
    }

    /**
     * Adds the byte at 22 as a third entry, like parseFieldsO.
     */
    public static List<String> parseFieldsY(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        String value = hex.substring(22, 24);
        fields.add(value);
        return fields;
    }

    /**
     * Adds the byte at 22 as a third entry, like parseFieldsO.
     */
    public static List<String> parseFieldsZ(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        String value = hex.substring(22, 24);
        fields.add(value);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseRecordA(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseRecordB(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * The bytes at 22 and 24 are joined with a dot, and the next four bytes are read as year,
     * month, day and hour, printed in decimal without padding after a literal 20: 01 02 18 03 05
     * 0E gives 01.02 2024-3-5:14. The byte at 34 becomes the fourth entry.
     */
    public static List<String> parseRecordC(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        String major = hex.substring(22, 24);
        String minor = hex.substring(24, 26);
        String yearField = hex.substring(26, 28);
        String monthField = hex.substring(28, 30);
        String dayField = hex.substring(30, 32);
        String hourField = hex.substring(32, 34);
        int year = Integer.parseInt(yearField, 16);
        int month = Integer.parseInt(monthField, 16);
        int day = Integer.parseInt(dayField, 16);
        int hour = Integer.parseInt(hourField, 16);
        String version = "" + major + "." + minor + " 20" + year + "-" + month + "-" + day + ":" + hour;
        fields.add(version);
        String last = hex.substring(34, 36);
        fields.add(last);
        return fields;
    }

    /**
     * Two single bytes, a four-byte field from 26 to 34 and a byte at 34 follow the common
     * entries.
     */
    public static List<String> parseRecordD(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        fields.add(hex.substring(22, 24));
        fields.add(hex.substring(24, 26));
        fields.add(hex.substring(26, 34));
        fields.add(hex.substring(34, 36));
        return fields;
    }

    /**
     * Two single bytes at 22 and 24 follow the common entries.
     */
    public static List<String> parseRecordE(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        fields.add(hex.substring(22, 24));
        fields.add(hex.substring(24, 26));
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseRecordF(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Six single bytes from 22 to 34 follow the common entries.
     */
    public static List<String> parseRecordG(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        fields.add(hex.substring(22, 24));
        fields.add(hex.substring(24, 26));
        fields.add(hex.substring(26, 28));
        fields.add(hex.substring(28, 30));
        fields.add(hex.substring(30, 32));
        fields.add(hex.substring(32, 34));
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseRecordH(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseRecordI(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseRecordJ(List<String> fields, String frame) {
        int start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseRecordK(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseRecordL(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Two words from 22 to 30, then five four-byte fields up to character 70; a shorter frame
     * throws partway, leaving the earlier entries in the list.
     */
    public static List<String> parseRecordM(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        fields.add(hex.substring(22, 26));
        fields.add(hex.substring(26, 30));
        fields.add(hex.substring(30, 38));
        fields.add(hex.substring(38, 46));
        fields.add(hex.substring(46, 54));
        fields.add(hex.substring(54, 62));
        fields.add(hex.substring(62, 70));
        return fields;
    }

    /**
     * Same two entries as parseFieldsA.
     */
    public static List<String> parseRecordN(List<String> fields, String frame) {
        byte start = 12;
        String hex = removeSpaces(frame);
        String id = hex.substring(start, 20);
        fields.add(id);
        String status = hex.substring(20, 22);
        fields.add(status);
        return fields;
    }

    /**
     * Removes only the space character, not tabs or line breaks; every parser runs this before
     * measuring offsets.
     */
    public static String removeSpaces(String text) {
        return text.replace(" ", "");
    }

    /**
     * Reverses packDateTime: 60CAE78F splits into year 24 + 2000, month 3, day 5, hour 14, minute
     * 30 and second 15, then is formatted with dateTimeFormat. A non-hex string is caught, its
     * stack trace printed, and an empty string returned.
     */
    public static String decodeTimeString(String s) {
        String result = "";

        try {
            long packed = Long.parseLong(s, 16);
            // The mask keeps everything from bit 26 up, so eight hex digits give a six-bit year;
            // longer input would push its higher bits into the year.
            int year = (int) ((packed & ~0x3ffffffL) >> 26) + 2000;
            int month = (int) ((packed & 0x3c00000L) >> 22);
            int day = (int) ((packed & 0x3e0000L) >> 17);
            int hour = (int) ((packed & 0x1f000L) >> 12);
            int minute = (int) ((packed & 0xfc0L) >> 6);
            int second = (int) (packed & 0x3fL);

            try {
                Calendar calendar = Calendar.getInstance();
                // Calendar months count from 0, hence month - 1; Calendar is lenient by default,
                // so out-of-range fields such as a month of 0 roll into the neighbouring unit
                // instead of throwing.
                calendar.set(year, month - 1, day, hour, minute, second);
                Date time = calendar.getTime();
                result = dateTimeFormat.format(time);
            } catch (Exception e) {
                // an unformattable date yields an empty string
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    // Packs a date into 32 bits: 6 bits year, 4 month, 5 day, 5 hour, 6 minute, 6 second.
    public static String packDateTime(int year, int month, int day, int hour, int minute, int second) {
        // Full years above 2000 are reduced to fit six bits; a year already small, as
        // currentTimeCode passes, is used as it is.
        if (year > 2000) {
            year -= 2000;
        }

        // Each field is shifted into place and masked, so oversize values are cut rather than
        // spilling into their neighbours: year 24, month 3, day 5, hour 14, minute 30 and second
        // 15 give 60000000 + C00000 + A0000 + E000 + 780 + F = 60CAE78F. The fields never overlap,
        // so + acts as OR. A year of 32 or more sets the sign bit, which toPaddedHex still renders
        // as eight digits.
        int packed = (year << 26 & 0xfc000000) + (month << 22 & 0x3c00000) + (day << 17 & 0x3e0000) + (hour << 12 & 0x1f000) + (minute << 6 & 0xfc0) + (second & 0x3f);
        String hex = toPaddedHex(packed, 8);
        return hex;
    }

    /**
     * Reads the device's local time and subtracts 2000 itself, so packDateTime's own subtraction
     * does not run again.
     */
    public static String currentTimeCode() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1) - 2000;
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        int second = calendar.get(13);
        return packDateTime(year, month, day, hour, minute, second);
    }

    /**
     * Builds a six-digit code from a checksum over prefix, key, lock id, today's date and an end
     * slot, with the slot number mixed into the digits. ChecksumUtil.compute must return hex,
     * since its result is parsed base 16.
     */
    public static String buildTimedCode(String btName, String lockId, int minutes) {
        if (lockId.length() <= 8 && "ffff".equals(getPrefixForMode())) {
            lockId = AesCipher.encryptHex(AesCipher.padInput(btName + lockId)).substring(0, 16);
        }
        String key = keyOrEmpty(btName, lockId);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1) - 2000;
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        // The minus 15 and plus 15 cancel, leaving the current minute of the day plus minutes: at
        // 10:20 with minutes 60 it is 620 + 60 = 680.
        int endMinute = calendar.get(11) * 60 + (calendar.get(12) - 15) + (minutes + 15);
        double limited = endMinute <= 1440 ? endMinute : 1440;
        // Rounds to the nearest quarter hour: (680 + 7.5) / 15 = 45.8, truncated to 45. The cap at
        // 1440 keeps slot at most 96, so it never needs more than two digits.
        int slot = (int) ((limited + 7.5) / 15.0);
        String input = getPrefixForMode() + key + lockId + toPaddedHex(year, 2) + toPaddedHex(month, 2)
                + toPaddedHex(day, 2) + toPaddedHex(slot, 2);
        int hash = Integer.parseInt(ChecksumUtil.compute(input), 16);
        StringBuilder builder = new StringBuilder();
        // The remainder keeps the last four decimal digits, and the loop below left-pads a shorter
        // one with zeros, so 123 becomes 0123.
        builder.append(hash % 10000);
        while (true) {
            String digits = builder.toString();
            if (digits.length() >= 4) {
                String slotText = String.valueOf(slot);
                // The slot is padded to two digits, so a non-negative remainder always gives six
                // characters here.
                String paddedSlot = 1 == slotText.length() ? "0" + slot : slotText;
                char[] chars = (digits + paddedSlot).toCharArray();
                char[] shuffled = new char[chars.length];
                if (chars.length >= 6) {
                    // Positions 0, 4, 2, 3, 5 and 1 of the joined string are taken in that order,
                    // so digits 0123 with slot 45 give 042351.
                    shuffled[0] = chars[0];
                    shuffled[1] = chars[4];
                    shuffled[2] = chars[2];
                    shuffled[3] = chars[3];
                    shuffled[4] = chars[5];
                    shuffled[5] = chars[1];
                }
                return String.valueOf(shuffled);
            }
            builder = new StringBuilder("0");
            builder.append(digits);
        }
    }

    /**
     * Derives a six-digit code from the first byte of AES output over prefix, id, type and date,
     * plus the half-hour slots of start and end. A slot is the minute of the day divided by 30, so
     * 0 to 47.
     */
    public static String buildTimeCodeA(int id, int type, Date date, Date start, Date end) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(1) - 2000;
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        String digest = AesCipher.encryptHex(AesCipher.padInput(getPrefixForMode() + toPaddedHex(id, 4)
                + toPaddedHex(type, 2) + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2)));
        // When encryptHex returns 32 hex characters only the first 16 count; the first byte of
        // those is used.
        byte hashByte = (byte) (hexToBytes(digest.length() == 32 ? digest.substring(0, 16) : digest)[0] & 0xff);
        calendar.setTime(start);
        int startSlot = (calendar.get(11) * 60 + calendar.get(12)) / 30 & 0x3f;
        calendar.setTime(end);
        int endSlot = (calendar.get(11) * 60 + calendar.get(12)) / 30 & 0x3f;
        String code;
        // From the top nibble down: start slot >> 2, the hash's low nibble, the end slot's low
        // nibble, the hash's high nibble, then start slot bits 0-1 above end slot bits 4-5. Start
        // 08:15 (slot 16), end 17:45 (slot 35) and hash byte A7 give 473A2, printed as 291746.
        // Shorter numbers are left-padded with zeros to six digits.
        for (code = String.valueOf(((hashByte & 0xf0) >> 4 & 0xf) << 4
                | (((startSlot & 0xfc) >> 2 & 0xf) << 16 | (hashByte & 0xf) << 12 | (endSlot & 0xf) << 8)
                | ((endSlot & 0x30) >> 4 | (startSlot & 3) << 2) & 0xf); code.length() < 6; code = "0" + code) {
        }
        // A decimal form longer than six digits returns the string -12 instead of a code.
        return code.length() > 6 ? "-12" : code;
    }

    /**
     * Builds a six-digit code from the hour, tens of minutes and the allowed duration in quarter
     * hours, plus the low nibble of AES output over btName from index 4, lockId's first four
     * characters and the date to the hour. Both strings need at least four characters or substring
     * throws.
     */
    public static String buildTimeCodeB(String btName, String lockId, Date date, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(1) - 2000;
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        double minuteValue = calendar.get(12);
        // Tens of minutes, 0 to 5: minute 25 gives 2.
        int tenMinutes = (int) ((minuteValue + 0.0) / 10.0);
        double durationValue = minutes;
        // Duration rounded to the nearest quarter hour: 60 minutes give (60 + 7.5) / 15 = 4.5,
        // truncated to 4.
        int durationSlots = (int) ((durationValue + 7.5) / 15.0);
        double remaining = 1440 - (hour * 60 + minute);
        // Quarter hours left until midnight plus three: at 14:25, (575 + 45) / 15 = 41.3,
        // truncated to 41. The smaller of this and the duration is used.
        int remainingSlots = (int) ((remaining + 45.0) / 15.0);
        if (durationSlots <= remainingSlots) {
            remainingSlots = durationSlots;
        }

        String digest = AesCipher.encryptHex(AesCipher.padInput(btName.substring(4, btName.length()) + lockId.substring(0, 4)
                + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2) + toPaddedHex(hour, 2)));
        String part = digest.length() == 32 ? digest.substring(0, 16) : digest;
        int hourHigh = (hour & 0x1f) >> 2;
        int hourLow = (hour & 3) << 2 | (tenMinutes & 7) >> 1;
        int mixed = (tenMinutes & 1) << 3 | (remainingSlots & 0x7f) >> 4;
        int slotLow = remainingSlots & 0xf;
        String code;
        // From the top: hour >> 2 at bit 16, hash nibble at bit 12, tens-of-minutes bit 0 above
        // slot bits 4-6 at bit 8, slot bits 0-3 at bit 4, hour bits 0-1 above tens-of-minutes bits
        // 1-2 at bit 0. 14:25 for 60 minutes with hash nibble 0 gives 30049, printed as 196681.
        for (code = String.valueOf(mixed << 8 | ((hexToBytes(part)[0] & 0xf) << 12 | hourHigh << 16) | slotLow << 4 | hourLow);
                code.length() < 6; code = "0" + code) {
        }
        return code.length() > 6 ? "-12" : code;
    }

    /**
     * Builds a seven-digit code from value, two flags, month and day, plus seven bits of AES
     * output over btName from index 4, lockId's first four characters, the year counted from 2016,
     * month, day and value.
     */
    public static String buildTimeCodeC(String btName, String lockId, Date date, int value, int first, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(1) - 2016;
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        String digest = AesCipher.encryptHex(AesCipher.padInput(btName.substring(4, btName.length()) + lockId.substring(0, 4)
                + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2) + toPaddedHex(value, 2)));
        byte hashByte = hexToBytes(digest.length() == 32 ? digest.substring(0, 16) : digest)[0];
        String code;
        // Layout: hash bits 4-6 at bit 20, value bits 0-3 at bit 16, first at bit 15, second at
        // bit 14, month bits 2-3 at bit 12, month bits 0-1 above day bits 3-4 at bit 8, day bits
        // 0-2 above value bit 4 at bit 4, hash bits 0-3 at bit 0. first and second are shifted
        // without masking, so anything but 0 or 1 reaches neighbouring bits.
        for (code = String.valueOf(hashByte & 0xf | ((hashByte >> 4 & 7) << 20 | (value & 0xf) << 16
                | (first << 3 | second << 2 | month >> 2 & 3) << 12 | ((month & 3) << 2 | day >> 3 & 3) << 8
                | (1 & value >> 4 | (day & 7) << 1) << 4)); code.length() < 7; code = "0" + code) {
        }
        // A decimal form longer than seven digits returns -12; shorter ones are padded with zeros
        // to seven.
        return code.length() > 7 ? "-12" : code;
    }

    /**
     * Uses the same digest input as buildTimeCodeC and packs first, second, third, month, day and
     * value around six bits of the first digest byte.
     */
    public static String buildTimeCodeD(String btName, String lockId, Date date, int value, int first, int second, int third) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(1) - 2016;
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        String digest = AesCipher.encryptHex(AesCipher.padInput(btName.substring(4, btName.length()) + lockId.substring(0, 4)
                + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2) + toPaddedHex(value, 2)));
        String part = digest.length() == 32 ? digest.substring(0, 16) : digest;
        int firstBits = first & 7 & 0xf;
        int flagBits = ((second & 1) << 3 | (third & 1) << 2 | (month & 0xf) >> 2) & 0xf;
        int monthDayBits = ((month & 3) << 2 | (day & 0x1f) >> 3) & 0xf;
        int dayValueBits = ((day & 7) << 1 | (value & 0x1f) >> 4) & 0xf;
        int valueLow = value & 0xf;
        String code;
        // Below the hash and first fields: month bits 0-1 above day bits 3-4 at bit 12, day bits
        // 0-2 above value bit 4 at bit 8, value bits 0-3 at bit 4, and second, third and month
        // bits 2-3 in the bottom nibble.
        for (code = String.valueOf((hexToBytes(part)[0] & 0x3f) << 16 | firstBits << 20 | monthDayBits << 12
                | dayValueBits << 8 | valueLow << 4 | flagBits); code.length() < 7; code = "0" + code) {
        }
        return code.length() > 7 ? "-12" : code;
    }

    /**
     * Builds an eight-digit code; its digest input is the current month, btName from index 2 and
     * the whole lockId, so btName needs at least two characters.
     */
    public static String buildTimeCodeE(String btName, String lockId, Date date, int value, boolean flag) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(1) - 2016;
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        // This month comes from the clock, not from date, so codes for dates in another month
        // still hash the current month.
        String currentMonth = toPaddedHex(Calendar.getInstance().get(2) + 1, 2);
        String input = currentMonth + btName.substring(2, btName.length());
        String digest = AesCipher.encryptHex(AesCipher.padInput(input + lockId));
        if (digest.length() == 32) {
            digest = digest.substring(0, 16);
        }
        byte hashByte = (byte) (hexToBytes(digest)[0] & 0xff);
        // Only the lowest bit of the second digest byte is used.
        byte hashBit = (byte) (hexToBytes(digest)[1] & 1);
        int yearBits = year & 0xf;
        int valueHigh = value >> 1 & 0xf;
        int valueDay = ((value & 1) << 3 | day >> 2) & 0xf;
        int dayMonth = ((day & 3) << 2 | month >> 2) & 0xf;
        int flagBits = (hashBit & 1 | (((flag ? 1 : 0) & 1) << 1 | (month & 3) << 2)) & 0xf;
        int hashHigh = (hashByte & 0xf0) >> 4 & 0xf;
        int hashLow = hashByte & 0xf;
        logIfDebug("" + yearBits + "" + valueHigh + "" + valueDay + "" + dayMonth + "" + flagBits + "" + hashHigh + "" + hashLow);
        // By nibbles from bit 24 down: year since 2016, value bit 0 above day bits 2-4, the hash's
        // low nibble, value bits 1-4, day bits 0-1 above month bits 2-3, the hash's high nibble,
        // then month bits 0-1, flag and the hash bit.
        int packed = flagBits | (hashLow << 16 | (valueDay << 20 | yearBits << 24) | valueHigh << 12 | dayMonth << 8 | hashHigh << 4);
        logIfDebug("code: " + packed);
        String code;
        for (code = String.valueOf(packed); code.length() < 8; code = "0" + code) {
        }
        // A decimal form longer than eight digits returns -12; shorter ones are padded with zeros
        // to eight.
        return code.length() > 8 ? "-12" : code;
    }

    /**
     * Builds a seven-digit code for an end time relative to start: span is 2 when the end year is
     * later, otherwise 1 when the end month field is later, else 0; afternoon is set when start's
     * hour is past 12, and value's low bit is kept. The digest covers btName from index 4,
     * lockId's first four characters and start's date and hour.
     */
    public static String buildTimeCodeF(String btName, String lockId, Date start, Date end, int value) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(end);
        startCalendar.setTime(start);
        int endYear = endCalendar.get(1);
        int startYear = startCalendar.get(1);
        int bit = 0;
        int span = endYear > startYear ? 2 : endCalendar.get(2) > startCalendar.get(2) ? 1 : 0;
        int endDay = endCalendar.get(5);
        int endHour = endCalendar.get(11);
        int afternoon = startCalendar.get(11) > 12 ? 1 : 0;
        String digest = AesCipher.encryptHex(AesCipher.padInput(btName.substring(4, btName.length()) + lockId.substring(0, 4)
                + toPaddedHex(startCalendar.get(1) - 2000, 2) + toPaddedHex(startCalendar.get(2) + 1, 2)
                + toPaddedHex(startCalendar.get(5), 2) + toPaddedHex(startCalendar.get(11), 2)));
        if (digest.length() == 32) {
            digest = digest.substring(0, 16);
        }
        byte hashByte = hexToBytes(digest)[0];
        // hash has nine bits: the low bit of the second digest byte above the whole first byte.
        int hash = (hexToBytes(digest)[1] & 1) << 8 | hashByte & 0xff;
        // The 0x19 mask keeps end day bits 0, 3 and 4; hash bits 0 and 1 take the places of day
        // bits 1 and 2.
        int dayBits = (hash & 1) << 1 | (endDay & 0x1f & 0x19 | (hash & 2) >> 1 << 2);
        // The end hour is treated the same way, with hash bits 3 and 2 in hour bits 2 and 1.
        int hourBits = endHour & 0x1f & 0x19 | (hash & 8) >> 3 << 2 | (hash & 4) >> 2 << 1;
        // The displaced hour and day bits land in mixed's low nibble next to hash bits 4 to 8, and
        // that nibble doubles as the rotation count.
        int mixed = hash & 0x1f0 | ((endHour & 4) >> 2 << 3 | (endHour & 2) >> 1 << 2 | (endDay & 4) >> 2 << 1 | (endDay & 2) >> 1);
        int shift = mixed & 0xf;
        int packed = ((hourBits & 7) << 1 | (mixed & 0x100) >> 8 & 1) << 4 | ((span & 3 | (value & 1) << 2) << 16
                | (dayBits >> 1 & 0xf) << 12 | ((dayBits & 1) << 3 | (afternoon & 1) << 2 | hourBits >> 3 & 3) << 8)
                | (mixed & 0xf0) >> 4;
        int mask = 0;
        for (; bit < shift; bit++) {
            mask += 1 << bit;
        }
        // rotate the 20-bit value right by shift bits
        int rotated = (packed & mask) << (19 - shift) | packed >> shift;
        String code;
        // Each nibble of rotated moves up one place and shift fills the bottom nibble, so the
        // number is rotated * 16 + shift, printed zero-padded to seven digits; a shift of 0 leaves
        // mask at 0 and packed unrotated.
        for (code = String.valueOf(shift | ((rotated & 0xf) << 4 | ((0xf0000 & rotated) >> 16 << 20
                | (0xf000 & rotated) >> 12 << 16 | (rotated & 0xf00) >> 8 << 12 | (rotated & 0xf0) >> 4 << 8)));
                code.length() < 7; code = "0" + code) {
        }
        return code.length() > 7 ? "-12" : code;
    }

    /**
     * Builds a six-digit code from ten bits of value, one flag bit and both nibbles of the first
     * digest byte over prefix, id, type and date; no rotation is applied.
     */
    public static String buildTimeCodeG(Date date, int id, int type, int value, int flag) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(1) - 2000;
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        String digest = AesCipher.encryptHex(AesCipher.padInput(getPrefixForMode() + toPaddedHex(id, 4)
                + toPaddedHex(type, 2) + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2)));
        byte hashByte = (byte) (hexToBytes(digest.length() == 32 ? digest.substring(0, 16) : digest)[0] & 0xff);
        int bits = value & 0x3ff;
        String code;
        // Layout: value bits 7-9 at bit 16, the hash's high nibble at bit 12, value bits 3-6 at
        // bit 8, value bits 0-2 above the flag at bit 4, the hash's low nibble at bit 0. The top
        // field has three bits, so the number is at most 7FFFF, 524287, and always fits six
        // digits.
        for (code = String.valueOf(((1 & flag | (bits & 7) << 1) & 0xf) << 4
                | (((bits & 0x380) >> 7 & 0xf) << 16 | (hashByte & 0xf0) >> 4 << 12 | ((bits & 0x78) >> 3 & 0xf) << 8)
                | hashByte & 0xf); code.length() < 6; code = "0" + code) {
        }
        return code.length() > 6 ? "-12" : code;
    }

    /**
     * Takes the same inputs as buildTimeCodeA, but rotates the 16-bit value by the hash byte's low
     * nibble before printing it.
     */
    public static String buildTimeCodeH(int id, int type, Date date, Date start, Date end) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(1) - 2000;
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        String digest = AesCipher.encryptHex(AesCipher.padInput(getPrefixForMode() + toPaddedHex(id, 4)
                + toPaddedHex(type, 2) + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2)));
        int length = digest.length();
        int bit = 0;
        byte hashByte = (byte) (hexToBytes(length == 32 ? digest.substring(0, 16) : digest)[0] & 0xff);
        calendar.setTime(start);
        int startSlot = (calendar.get(11) * 60 + calendar.get(12)) / 30 & 0x3f;
        calendar.setTime(end);
        int endSlot = (calendar.get(11) * 60 + calendar.get(12)) / 30 & 0x3f;
        int shift = hashByte & 0xf;
        // Layout: start slot bits 3-5 at bit 12, start slot bits 0-2 above end slot bit 5 at bit
        // 8, end slot bits 1-4 at bit 4, end slot bit 0 above hash bits 4-6 at bit 0.
        int packed = (endSlot & 1) << 3 | hashByte >> 4 & 7
                | (((startSlot & 7) << 1 | endSlot >> 5 & 1) << 8 | (startSlot >> 3 & 7) << 12 | (endSlot >> 1 & 0xf) << 4);
        int mask = 0;
        for (; bit < shift; bit++) {
            mask += 1 << bit;
        }
        // rotate the 16-bit value right by shift bits
        int rotated = (packed & mask) << (15 - shift) | packed >> shift;
        String code;
        // As in buildTimeCodeF, the number is rotated * 16 + shift, so the receiver finds the
        // rotation count in the last nibble.
        for (code = String.valueOf(shift & 0xf
                | ((rotated & 0xf) << 4 | ((0xf000 & rotated) >> 12 << 16 | (rotated & 0xf00) >> 8 << 12
                | (rotated & 0xf0) >> 4 << 8))); code.length() < 6; code = "0" + code) {
        }
        // A decimal form longer than six digits returns -12; shorter ones are padded with zeros to
        // six.
        return code.length() > 6 ? "-12" : code;
    }

    /**
     * Builds a seven-digit code for how far date + amount lies from date: amount days when unit is
     * 0, otherwise amount months. Differences are taken field by field, not as elapsed time, and
     * their signs are kept as flags.
     */
    public static String buildTimeCodeI(String btName, String lockId, Date date, int amount, int type, int unit) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(date);
        startCalendar.setTime(date);
        if (unit == 0) {
            endCalendar.add(5, amount);
        } else {
            endCalendar.add(2, amount);
        }
        int yearDiff = endCalendar.get(1) - startCalendar.get(1);
        int none = 0;
        int yearFlag = yearDiff > 0 ? 1 : 0;
        int monthDiff = endCalendar.get(2) - startCalendar.get(2);
        // Day 30 of month 0 plus 3 days lands on day 2 of month 1, giving monthDiff 1 and dayDiff
        // 2 - 30 = -28; a start in month 11 that ends in month 0 of the next year gives yearFlag 1
        // and monthDiff -11.
        int dayDiff = endCalendar.get(5) - startCalendar.get(5);
        // lockId contributes its first six characters here, not four as in the hour-based codes.
        String input = AesCipher.padInput(btName.substring(4, btName.length()) + lockId.substring(0, 6)
                + toPaddedHex(startCalendar.get(1) - 2000, 2) + toPaddedHex(startCalendar.get(2) + 1, 2)
                + toPaddedHex(startCalendar.get(5), 2));
        String part = AesCipher.encryptHex(input);
        if (part.length() == 32) {
            part = part.substring(0, 16);
        }
        byte hashByte = hexToBytes(part)[0];
        byte hashByte2 = hexToBytes(part)[1];
        int monthFlag = monthDiff > 0 ? 1 : 0;
        int dayFlag = dayDiff > 0 ? 1 : none;
        int months = Math.abs(monthDiff);
        int days = Math.abs(dayDiff);
        String code;
        // Layout: monthFlag, yearFlag and type from bit 20, the hash's low nibble at bit 16,
        // dayFlag above days bits 2-4 at bit 12, days bits 0-1 above two bits of the second digest
        // byte at bit 8, the hash's high nibble at bit 4, and months at bit 0. A type above 1
        // reaches bit 23 or higher.
        for (code = String.valueOf((hashByte2 & 3 | (days & 3) << 2) << 8 | ((hashByte & 0xf) << 16
                | (monthFlag & 1 | (type << 2 | (yearFlag & 1) << 1)) << 20 | ((1 & dayFlag) << 3 | (days & 0x1f) >> 2) << 12)
                | (hashByte & 0xf0) >> 4 << 4 | months & 0xf); code.length() < 7; code = "0" + code) {
        }
        return code.length() > 7 ? "-12" : code;
    }

    /**
     * Builds a six-digit code from the fields of buildTimeCodeG, but rotated. The digest input
     * orders day, month, year and begins with value's low byte and characters 2 to 4 of the mode
     * prefix, so the prefix must be at least four characters long or substring throws.
     */
    public static String buildTimeCodeJ(Date date, int id, int type, int value, int flag) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(1) - 2000;
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        String valueHex = toPaddedHex(value & 0xff, 2);
        String digest = AesCipher.encryptHex(AesCipher.padInput(valueHex + getPrefixForMode().substring(2, 4)
                + toPaddedHex(id, 4) + toPaddedHex(type, 2) + toPaddedHex(day, 2) + toPaddedHex(month, 2)
                + toPaddedHex(year, 2)));
        byte hashByte = (byte) (hexToBytes(digest.length() == 32 ? digest.substring(0, 16) : digest)[0] & 0xff);
        int bits = value & 0x3ff;
        int shift = hashByte & 0xf;
        // Layout: value bits 7-9 at bit 12, value bits 3-6 at bit 8, value bits 0-2 above the flag
        // at bit 4, the hash's high nibble at bit 0; the hash's low nibble is the rotation count.
        int packed = (((bits & 7) << 1 | flag & 1) & 0xf) << 4
                | (((bits & 0x380) >> 7 & 0xf) << 12 | ((bits & 0x78) >> 3 & 0xf & 0xf) << 8) | (hashByte & 0xf0) >> 4 & 0xf;
        int mask = 0;
        for (int bit = 0; bit < shift; bit++) {
            mask += 1 << bit;
        }
        // rotate the 16-bit value right by shift bits
        int rotated = packed >> shift | (packed & mask) << (15 - shift);
        String code;
        // The number is rotated * 16 + shift, as in buildTimeCodeH.
        for (code = String.valueOf((rotated & 0xf) << 4
                | ((0xf000 & rotated) >> 12 << 16 | (rotated & 0xf00) >> 8 << 12 | (rotated & 0xf0) >> 4 << 8)
                | shift & 0xf); code.length() < 6; code = "0" + code) {
        }
        return code.length() > 6 ? "-12" : code;
    }

    /**
     * Uses the same field differences and digest as buildTimeCodeI, but builds the rotation count
     * from the low two bits of days and months and puts bits of the hash's low nibble in their
     * places.
     */
    public static String buildTimeCodeK(String btName, String lockId, Date date, int amount, int type, int unit) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(date);
        startCalendar.setTime(date);
        if (unit == 0) {
            endCalendar.add(5, amount);
        } else {
            endCalendar.add(2, amount);
        }
        int yearFlag = endCalendar.get(1) - startCalendar.get(1) > 0 ? 1 : 0;
        int monthDiff = endCalendar.get(2) - startCalendar.get(2);
        int dayDiff = endCalendar.get(5) - startCalendar.get(5);
        String digest = AesCipher.encryptHex(AesCipher.padInput(btName.substring(4, btName.length()) + lockId.substring(0, 6)
                + toPaddedHex(startCalendar.get(1) - 2000, 2) + toPaddedHex(startCalendar.get(2) + 1, 2)
                + toPaddedHex(startCalendar.get(5), 2)));
        if (digest.length() == 32) {
            digest = digest.substring(0, 16);
        }
        byte hashByte = hexToBytes(digest)[0];
        byte hashByte2 = hexToBytes(digest)[1];
        int monthFlag = monthDiff > 0 ? 1 : 0;
        int dayFlag = dayDiff > 0 ? 1 : 0;
        int months = Math.abs(monthDiff);
        int days = Math.abs(dayDiff);
        int hashLow = hashByte & 0xf;
        // This is (days & 3) << 2 | (months & 3): 5 days and 2 months give 4 + 2 = 6.
        int shift = (days & 2) >> 1 << 3 | (days & 1) << 2 | (months & 2) >> 1 << 1 | months & 1;
        // days keeps bits 2 and up, and hash bits 3 and 2 fill its low two bits; months is handled
        // the same way below with hash bits 1 and 0.
        int dayBits = days >> 2 << 2 | (hashLow & 8) >> 3 << 1 | (hashLow & 4) >> 2;
        // Layout: monthFlag, yearFlag and type from bit 16, the changed months at bit 12, dayFlag
        // above changed day bits 2-4 at bit 8, changed day bits 0-1 above two bits of the second
        // digest byte at bit 4, the hash's high nibble at bit 0.
        int packed = (hashByte2 & 3 | (dayBits & 3) << 2) << 4 | (((yearFlag & 1) << 1 | type << 2 | monthFlag & 1) << 16
                | ((months >> 2 << 2 | (hashLow & 2) >> 1 << 1 | hashLow & 1) & 0xf) << 12
                | ((dayFlag & 1) << 3 | (dayBits & 0x1f) >> 2) << 8) | (hashByte & 0xf0) >> 4;
        int mask = 0;
        for (int bit = 0; bit < shift; bit++) {
            mask += 1 << bit;
        }
        // rotate the 20-bit value right by shift bits
        int rotated = (packed & mask) << (19 - shift) | packed >> shift;
        String code;
        // The number is rotated * 16 + shift, so the rotation count sits in the bottom nibble.
        for (code = String.valueOf((rotated & 0xf) << 4 | ((0xf0000 & rotated) >> 16 << 20 | (0xf000 & rotated) >> 12 << 16
                | (rotated & 0xf00) >> 8 << 12 | (rotated & 0xf0) >> 4 << 8) | shift); code.length() < 7; code = "0" + code) {
        }
        return code.length() > 7 ? "-12" : code;
    }

    // The key is only sent when the lock id has eight hex digits.
    public static String keyOrEmpty(String btName, String lockId) {
        String key = "";
        // Only the length is checked, not whether the characters are hex, and a null lockId throws
        // NullPointerException.
        if (lockId.length() == 8) {
            key = btName;
        }
        return key;
    }

}
