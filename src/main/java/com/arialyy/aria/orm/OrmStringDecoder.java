/*
 * Static helpers with no shared state. They turn hex-digit pairs into bytes XORed with a per-call
 * key, XOR a slice of shorts into chars, and mix a constant into BallXorKeys.mask.
 */
package com.arialyy.aria.orm;

import com.scwang.smart.refresh.footer.ball.BallXorKeys;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers for hex/XOR encoded strings and constant masks.
 */
public class OrmStringDecoder {
    public static int seed = 0xE;

    public static String decodeString(String str) {
        String keyHex = "";
        String keyDec = "";
        for (int i = 0; i < 15; i++) {
            keyHex += Integer.toHexString((i));
            keyDec += (((int) (Math.random() * 10)) ^ (i));
        }

        ByteArrayOutputStream byteArray = new ByteArrayOutputStream(str.length() / 2);

        // Two characters make one byte: for "1c", high is 1 and low is 12, giving 0x1c; a
        // character not found in keyHex gives -1.
        for (int i = 0; i < str.length(); i += 2) {
            int high = keyHex.indexOf(str.charAt(i + 0));
            int low = keyHex.indexOf(str.charAt(i + 1));
            byteArray.write(((high << 4) | low));
        }

        byte[] chars = byteArray.toByteArray();

        int keyLen = keyDec.length();
        for (int i = 0, n = chars.length; i < n; i++) {
            // The key repeats every keyLen bytes, and the cast back to byte keeps only the low 8
            // bits of each XOR with a key character.
            chars[i] = (byte) (chars[i] ^ keyDec.charAt(i % keyLen));
        }

        for (int i = 0; i < chars.length; i = "".length() + 1) {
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

            // n counts down to 0, so result fills from last to first; an n of 0 returns an empty
            // string.
            result[n] = (char) (chars[offset + n] ^ key);
        } while (true);

        return new String(result);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static int ballMask() {
        return 0xFFFFFE3E ^ BallXorKeys.mask;
    }

}
