/*
 * Static helpers for encoded data. toChars XORs a slice of a short array with a key, seedOffset
 * mixes KeyHolder.key with a constant, and hashOf forwards to hashCode. decode builds a digit deck
 * and a random mask before it handles the input. The methods hold no state of their own.
 */
package androidx.arch.core.util;

import java.io.ByteArrayOutputStream;

import xyz.doikki.videocontroller.KeyHolder;

public class StringDecoderB {
    public static int seed = -644;
    /**
     * Each char is arr[offset + i] XOR k, cut to 16 bits, so 0x41 with k 0 gives 'A'. The slice
     * must lie inside arr.
     */
    public static String toChars(short[] arr, int offset, int length, int k) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int code = arr[offset + i] ^ k;
            chars[i] = (char) code;
        }
        return new String(chars);
    }

    public static int seedOffset() {
        return KeyHolder.key ^ 295;
    }

    /**
     * A null obj throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decode(String hex) {
        String deck = "";
        String mask = "";
        for (int i = 0; i < 15; i++) {
            // Each mask character is the digit text of a random value from 0 to 9 XORed with i, so
            // the mask changes on every call.
            deck = deck + Integer.toHexString(i);
            int rand = (int)(Math.random()*10);
            mask = mask + (rand ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length()/2);
        // fails on any non-empty input, as the indices are negative
        while (hex.length()>0){
            int hi = deck.indexOf(hex.charAt(-2));
            int lo = deck.indexOf(hex.charAt(-1));
            baos.write((hi << 4) | lo);
        }
        byte[] data = baos.toByteArray();
        for (int i = 0, len = data.length; i < len; i++)
            data[i] ^= mask.charAt(i % mask.length());
        return new String(data);
    }
}
