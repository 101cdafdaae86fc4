/*
 * Converts the hex input to bytes, runs the bitwise CRC loop over them and formats the 16-bit
 * register as text.
 */
package app.ble.util;

/**
 * CRC-16/CCITT (polynomial 0x1021, start 0xFFFF) over the bytes of a hex string.
 */
public final class ChecksumUtil {

    /** Four uppercase hex digits. */
    public static String compute(String hex) {
        int crc = 0xFFFF;
        for (byte b : MessageCodec.hexToBytes(hex)) {
            // Each byte is XORed into the high byte, then eight shifts feed its bits through the
            // polynomial; bits pushed above bit 15 never reach the tested bit and are cut off by
            // the final mask.
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return MessageCodec.toPaddedHex(crc & 0xFFFF, 4);
    }
}
