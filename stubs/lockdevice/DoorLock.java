// Stand-in for a Bluetooth door lock of the kind app.ble talks to (a device, so it can't be had here). It holds
// its lock number and secret key, decodes a frame the app writes with the app's codec (length byte, body,
// XOR checksum; body = secret key + 8-hex-digit lock number) and answers as a lock would: header 55AA, command
// 20, length, two zero bytes, its lock number, status (00 opened, 01 wrong key, 02 another lock, 03 bad frame),
// XOR checksum. Each accepted frame counts as one opening.
package lockdevice;

import app.ble.util.BleConstants;
import app.ble.util.MessageCodec;

public class DoorLock {

    public static final String NAME_PREFIX = "DHLOCK-";
    public final String lockNumber;
    public final String secretKey;
    public int openings;

    public DoorLock(String lockNumber, String secretKey) {
        this.lockNumber = lockNumber;
        this.secretKey = secretKey;
    }

    /** The name the lock advertises: lock class 01. */
    public String advertisedName() {
        return NAME_PREFIX + "01";
    }

    public byte[] answer(byte[] written) {
        String frame = MessageCodec.bytesToHex(written);
        String status;
        int length = frame.length() >= 4 ? Integer.parseInt(frame.substring(0, 2), 16) : -1;
        String body = length * 2 == frame.length() - 2 ? frame.substring(2, frame.length() - 2) : "";
        if (body.length() <= 8 || !MessageCodec.xorChecksum(frame.substring(0, frame.length() - 2))
                .equals(frame.substring(frame.length() - 2))) {
            status = "03";
        } else if (!body.substring(body.length() - 8).equalsIgnoreCase(lockNumber)) {
            status = "02";
        } else if (!body.substring(0, body.length() - 8).equalsIgnoreCase(secretKey)) {
            status = "01";
        } else {
            status = "00";
            openings++;
        }
        String reply = BleConstants.HEADER_55AA + "20" + MessageCodec.toPaddedHex(12, 2) + "0000" + lockNumber + status;
        return MessageCodec.hexToBytes(reply + MessageCodec.xorChecksum(reply));
    }
}
