/*
 * Static helpers that rebuild strings from encoded data: decodeChars XORs a slice of a short array
 * with one key, while decode reads a hex string into bytes and XORs them with a digit key it
 * builds itself. seed and seedOffset expose integers, the latter derived from KeyHolder.key, and
 * hashOf forwards to hashCode; the methods share no state.
 */
package app.decode;

import com.arialyy.aria.core.group.KeyHolder;

import java.io.ByteArrayOutputStream;

public class StringDecoderFour {
    public static int seed = 696;

    public static int seedOffset() {
        return KeyHolder.key ^ -816;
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

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decode(String str) {
        String chars = "";
        String key = "";
        // chars ends as the fifteen hex digits 0 through e, so an 'f' in str maps to -1; each pass
        // appends a random 0..9 XOR i, in decimal, to key.
        for (int i = 0; i < 15; i++) {
            chars = new StringBuffer().append(chars).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        // Each character pair becomes one byte, high nibble first: "4a" gives (4 << 4) | 10 = 74.
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            bos.write((chars.indexOf(str.charAt(i2)) << 4) | chars.indexOf(str.charAt(i2 + 1)));
        }
        byte[] arr = bos.toByteArray();
        int len = arr.length;
        int klen = key.length();
        // Byte i is XORed with key's char at i mod its length, so the key repeats over longer
        // input.
        for (int i3 = 0; i3 < len; i3++) {
            arr[i3] = (byte) (arr[i3] ^ key.charAt(i3 % klen));
        }
        for (int i4 = 0; i4 < arr.length; i4 = "".length() + 1) {
        }
        return new String(arr);
    }
}
