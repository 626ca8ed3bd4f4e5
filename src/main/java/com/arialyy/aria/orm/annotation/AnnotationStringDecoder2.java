/*
 * Static helpers with no shared state. decodeString turns pairs of hex digits into bytes and XORs
 * them with a key assembled from Math.random on each call. decodeChars XORs a slice of shorts with
 * one key into text. gpuMask combines a constant with GpuImageXorKeys.mask.
 */
package com.arialyy.aria.orm.annotation;

import java.io.ByteArrayOutputStream;

import jp.co.cyberagent.android.gpuimage.GpuImageXorKeys;

/**
 * Static helpers for hex/XOR encoded strings and constant masks.
 */
public class AnnotationStringDecoder2 {
    public static int seed = -688;

    public static String decodeString(String str) {
        String keyHex = "";
        String keyDec = "";
        // keyHex becomes "0123456789abcde", with no 'f'; keyDec gains the decimal text of a random
        // digit XORed with i, one or two characters per step.
        for (int i = 0; i < 15; i++) {
            keyHex += Integer.toHexString((i));
            keyDec += (((int) (Math.random() * 10)) ^ (i));
        }
        // Never terminates
        boolean check = true;
        while (check) {
            if (keyHex.indexOf("a") > 0) {
                check = true;
            } else {
                check = false;
            }
        }

        ByteArrayOutputStream byteArray = new ByteArrayOutputStream(str.length() / 2);

        // Reads two characters per step, one byte per pair: "4b" gives high 4 and low 11, so 0x4b.
        for (int i = 0; i < str.length(); i += 2) {
            int high = keyHex.indexOf(str.charAt(i + 0));
            int low = keyHex.indexOf(str.charAt(i + 1));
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
        char[] result = new char[n];

        do {
            --n;
            if (n < 0) {
                break;
            }

            // Each char is one short XORed with key: for example, key 0x20 and element 0x41 give
            // 0x61, which is 'a'.
            result[n] = (char) (chars[offset + n] ^ key);
        } while (true);

        return new String(result);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static int gpuMask() {
        return 0x34F ^ GpuImageXorKeys.mask;
    }

}
