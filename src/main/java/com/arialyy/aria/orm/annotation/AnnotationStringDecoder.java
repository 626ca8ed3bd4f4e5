/*
 * Static helpers with no shared state. decodeString pairs hex digits into bytes and XORs them with
 * a key drawn at random on each call. decodeChars XORs shorts with one key into a string.
 * groupMask mixes a constant into GroupXorKeys.mask.
 */
package com.arialyy.aria.orm.annotation;

import com.arialyy.aria.core.group.GroupXorKeys;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers for hex/XOR encoded strings and constant masks.
 */
public class AnnotationStringDecoder {
    public static int seed = 0x19B;

    public static String decodeString(String str) {
        String keyHex = "";
        String keyDec = "";
        // keyHex becomes "0123456789abcde", so indexOf maps a digit to its value 0 to 14; keyDec
        // is random and changes on every call.
        for (int i = 0; i < 15; i++) {
            keyHex += Integer.toHexString((i));
            keyDec += (((int) (Math.random() * 10)) ^ (i));
        }

        ByteArrayOutputStream byteArray = new ByteArrayOutputStream(str.length() / 2);

        // Negative indices: any non-empty input throws here
        while (str.length() > 0) {
            int high = keyHex.indexOf(str.charAt(-2));
            int low = keyHex.indexOf(str.charAt(-1));
            byteArray.write(((high << 4) | low));
        }

        byte[] chars = byteArray.toByteArray();

        int keyLen = keyDec.length();
        for (int i = 0, n = chars.length; i < n; i++) {
            chars[i] = (byte) (chars[i] ^ keyDec.charAt(i % keyLen));
        }

        return new String(chars);
    }

    public static String decodeChars(short[] chars, int offset, int n, int key) {
        // A negative n throws NegativeArraySizeException here, and offset plus n must stay inside
        // chars.
        char[] result = new char[n];

        do {
            --n;
            if (n < 0) {
                break;
            }

            result[n] = (char) (chars[offset + n] ^ key);
        } while (true);

        return new String(result);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static int groupMask() {
        // XORing the result with the same constant again gives back GroupXorKeys.mask.
        return 0xFFFFFDFB ^ GroupXorKeys.mask;
    }

}
