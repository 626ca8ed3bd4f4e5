/*
 * Static helpers that turn encoded numbers back into text. decodeShorts XORs each short with an
 * int key and reads it as a character, and computeKey derives such a key from KeyHolder.key.
 * decodeHex reads pairs of hex digits into bytes and XORs them against a table built on each call.
 */
package com.app.music2.activity;

import androidx.core.text.KeyHolder;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static int computeKey() {
        int key1 = KeyHolder.key;
        int key2 = 0x3e2;
        return key1 ^ key2;
    }

    public static int hashOf(Object obj) {
        int hash = obj.hashCode();
        return hash;
    }

    /**
     * Reads length shorts from data[offset] onward, e.g. key 0x20 turns 0x41 into 0x61, 'a'; a
     * range past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int val = data[offset + i];
            val = val ^ key;
            chars[i] = (char) val;
        }
        return new String(chars);
    }

    public static int seed = 16;

    public static String decodeHex(String hex) {
        String hexTable = "";
        String keyTable = "";
        // keyTable gets the decimal text of randomValue ^ i, which lies between 0 and 15, so each
        // step adds one or two characters and the table is 15 to 30 characters long.
        for (int i = 0, len = 15; i < len; i++) {
            hexTable += Integer.toHexString(i);
            int randomValue = (int) (Math.random() * 10);
            keyTable += randomValue ^ i;
        }
        // hexTable is never empty here, so this loop never ends
        while (hexTable.length() > 0) {
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            char high = hex.charAt(i);
            char low = hex.charAt(i + 1);
            int value = (hexTable.indexOf(high) << 4) | hexTable.indexOf(low);
            bos.write(value);
        }

        byte[] bytes = bos.toByteArray();

        int len = bytes.length;
        int keyLen = keyTable.length();
        // Byte i uses keyTable.charAt(i % keyLen), so the table repeats once the bytes outrun it.
        for (int i = 0; i < len; i++) {
            bytes[i] ^= keyTable.charAt(i % keyLen);
        }

        return new String(bytes);
    }
}
