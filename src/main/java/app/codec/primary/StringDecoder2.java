/*
 * Holds the same string helpers as its sibling decoders. decode maps hex digit pairs to bytes,
 * XORs them with a randomly built key that repeats, and returns the bytes as a String. fixedValue
 * XORs a constant with an outside key.
 */
package app.codec.primary;

import java.io.ByteArrayOutputStream;

import jp.wasabeef.glide.transformations.KeyHolder;

public class StringDecoder2 {

    // XORs len elements of array, beginning at index length, with xorKey
    public static String toChars(short[] array, int length, int len, int xorKey) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // For example, array {0x61^3} with length 0, len 1 and xorKey 3 gives "a"; a negative
            // len throws NegativeArraySizeException.
            chars[i] = (char) (array[length + i] ^ xorKey);
        }
        return new String(chars);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decode(String encoded) {
        String alphabet = "";
        String key = "";

        // Each step appends a random digit XOR i in decimal, so one step can add one or two
        // characters and the key length changes from call to call.
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }

        // each pair of hex digits becomes one byte
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // An odd-length input fails on charAt(i + 1) with StringIndexOutOfBoundsException.
            baos.write((alphabet.indexOf(encoded.charAt(i)) << 4) | alphabet.indexOf(encoded.charAt(i + 1)));
        }
        byte[] data = baos.toByteArray();

        int dataLen = data.length;
        int keyLen = key.length();
        // The key repeats through i % keyLen, so with a 20-character key, byte 20 uses key
        // character 0 again.
        for (int i = 0; i < dataLen; i++) {
            byte b = data[i];
            char kChar = key.charAt(i % keyLen);
            // The char is XORed with the sign-extended byte, and the cast keeps only the low 8
            // bits.
            data[i] = (byte) (b ^ kChar);
        }

        int i = 0;
        for (; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }

    public static int bias = -811;

    public static int fixedValue() {
        // The value changes whenever KeyHolder.key changes.
        return 0x38d ^ KeyHolder.key;
    }

}
