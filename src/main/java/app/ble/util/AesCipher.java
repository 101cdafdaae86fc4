/*
 * Both methods delegate to AesHelper: padInput only pads, while encryptHex encrypts and turns the
 * resulting bytes back into hex.
 */
package app.ble.util;

/**
 * Hex-string front end of {@link AesHelper}: pads a hex string to whole AES blocks and encrypts it.
 */
public final class AesCipher {

    public static String padInput(String hex) {
        return AesHelper.padToBlockSize(hex);
    }

    /** The encrypted hex string, or "" when encryption fails (for example without key material). */
    public static String encryptHex(String hex) {
        byte[] encrypted = AesHelper.encrypt(hex);
        return encrypted == null ? "" : AesHelper.toHex(encrypted);
    }
}
