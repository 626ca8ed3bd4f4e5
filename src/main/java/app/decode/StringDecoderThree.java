/*
 * Static helpers that rebuild strings from encoded data: decodeChars XORs a slice of a short array
 * with one key, and decode XORs hex-derived bytes with a digit key it builds itself. seed and
 * seedOffset expose integers, the latter derived from CommonSeed.seed, and hashOf forwards to
 * hashCode; the methods share no state.
 */
package app.decode;

import java.io.ByteArrayOutputStream;

import app.common.CommonSeed;

public class StringDecoderThree {
    public static int seed = 441;

    public static int seedOffset() {
        return CommonSeed.seed ^ 560;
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
        // chars ends as the digits 0 through e, so an 'f' maps to -1; key gains one random 0..9
        // XOR i per pass.
        for (int i = 0; i < 15; i++) {
            chars = new StringBuffer().append(chars).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        while (str.length() > 0) {
            bos.write((chars.indexOf(str.charAt(-2)) << 4) | chars.indexOf(str.charAt(-1)));
        }
        byte[] arr = bos.toByteArray();
        int len = arr.length;
        int klen = key.length();
        // Byte i is XORed with key's char at i mod its length, repeating the key over longer
        // input.
        for (int i2 = 0; i2 < len; i2++) {
            arr[i2] = (byte) (arr[i2] ^ key.charAt(i2 % klen));
        }
        return new String(arr);
    }
}
