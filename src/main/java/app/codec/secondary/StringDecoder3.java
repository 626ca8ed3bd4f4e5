/*
 * Provides string helpers. toChars XORs part of a short array with one key, hashOf forwards to
 * hashCode, and decode builds a hex alphabet and a random key, maps digit pairs to bytes, and XORs
 * each byte with the repeating key. fixedValue mixes a constant with an outside key.
 */
package app.codec.secondary;

import com.baidu.mobstat.KeyHolder;

import java.io.ByteArrayOutputStream;

public class StringDecoder3 {

    // XORs len elements of array, beginning at index length, with xorKey
    public static String toChars(short[] array, int length, int len, int xorKey) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // The short is XORed as an int and then narrowed to char, so only its low 16 bits
            // remain.
            chars[i] = (char) (array[length + i] ^ xorKey);
        }
        return new String(chars);
    }

    public static int hashOf(Object obj) {
        // A null argument throws NullPointerException.
        return obj.hashCode();
    }

    public static String decode(String encoded) {
        String alphabet = "";
        String key = "";

        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }
        while (alphabet.length() > 0) {
        }
        // each pair of hex digits becomes one byte
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // "0f" yields (0 << 4) | 15 only if the alphabet contains the character; indexOf
            // returns -1 otherwise.
            baos.write((alphabet.indexOf(encoded.charAt(i)) << 4) | alphabet.indexOf(encoded.charAt(i + 1)));
        }
        byte[] data = baos.toByteArray();

        int dataLen = data.length;
        int keyLen = key.length();
        for (int i = 0; i < dataLen; i++) {
            byte b = data[i];
            // The key is reused cyclically: index i picks key character i % keyLen.
            char kChar = key.charAt(i % keyLen);
            data[i] = (byte) (b ^ kChar);
        }

        // The platform default charset turns the bytes into text.
        return new String(data);
    }

    public static int salt = 627;

    public static int fixedValue() {
        // The result depends on KeyHolder.key at the moment of the call.
        return 0xfffffc65 ^ KeyHolder.key;
    }

}
