/*
 * Static helpers that rebuild strings from encoded data: decodeChars XORs a slice of a short array
 * with one key, and decode turns a hex string into bytes XORed with a digit key it builds itself.
 * seed and seedOffset expose integers, the latter derived from KeyHolder.key, and hashOf forwards
 * to hashCode; the methods share no state.
 */
package app.decode;

import androidx.coordinatorlayout.KeyHolder;

import java.io.ByteArrayOutputStream;

public class StringDecoderOne {
    public static int seed = 740;

    public static int seedOffset() {
        return KeyHolder.key ^ 830;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * Each char is arr[off + i] XOR key cut to 16 bits, e.g. 0x61 ^ 0x20 = 0x41, 'A'; off + len
     * must stay within arr.
     */
    public static String decodeChars(short[] arr, int off, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (arr[off + i] ^ key);
        }
        return new String(out);
    }

    public static String decode(String str) {
        String chars = "";
        String key = "";
        // chars ends as the digits 0 through e, so an 'f' maps to -1; key gains one random 0..9
        // XOR i per pass.
        for (int i = 0; i < 15; i++) {
            chars = new StringBuffer().append(chars).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        while (chars.length() > 0) {
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        // Two characters make one byte, high nibble first: "4a" gives 74.
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            bos.write((chars.indexOf(str.charAt(i2)) << 4) | chars.indexOf(str.charAt(i2 + 1)));
        }
        byte[] arr = bos.toByteArray();
        int len = arr.length;
        int klen = key.length();
        // Byte i is XORed with key's char at i mod its length.
        for (int i3 = 0; i3 < len; i3++) {
            arr[i3] = (byte) (arr[i3] ^ key.charAt(i3 % klen));
        }
        return new String(arr);
    }
}
