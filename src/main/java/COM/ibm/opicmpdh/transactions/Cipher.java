/*
 * A static helper with no instances. decryptUidPw turns each byte array into a string by XORing
 * every byte with one fixed key byte, then decoding the result as UTF-8.
 */
package COM.ibm.opicmpdh.transactions;

import java.nio.charset.StandardCharsets;

/**
 * Decrypts the credentials of a secure login. The scheme is symmetric: every byte of the UTF-8
 * text is XORed with KEY, so applying it twice gives the text back.
 */
public final class Cipher {

    private static final byte KEY = 0x5A;

    private Cipher() {
    }

    /** element i of the result is element i of _aUidPw decrypted (0 = user id, 1 = password) */
    public static String[] decryptUidPw(byte[][] _aUidPw) {
        // One string per input array, in the same order. Each inner array is copied before the
        // XOR, so the input is left unchanged.
        String[] astr = new String[_aUidPw.length];
        for (int i = 0; i < _aUidPw.length; i++) {
            byte[] ab = new byte[_aUidPw[i].length];
            for (int j = 0; j < ab.length; j++) {
                ab[j] = (byte) (_aUidPw[i][j] ^ KEY);
            }
            astr[i] = new String(ab, StandardCharsets.UTF_8);
        }
        return astr;
    }
}
