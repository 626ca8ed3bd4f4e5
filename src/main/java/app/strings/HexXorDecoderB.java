/*
 * Static string helpers: xorDecode XORs a slice of a short array with one value to form
 * characters, and decodeHex pairs hex digits into bytes XORed with a random digit key. hashOf
 * returns an object's hash code, and mixedKey a constant XORed with Constants.mask.
 */
package app.strings;

import java.io.ByteArrayOutputStream;

import app.constants.Constants;

public class HexXorDecoderB {
    public static int key = -86;

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static int mixedKey() {
        return 0x255 ^ Constants.mask;
    }

    public static String xorDecode(short[] sArr, int i, int i2, int i3) {
        char[] chars = new char[i2];
        for (int j = 0; j < i2; j++) {
            // Entry sArr[i + j] is XORed with i3 and narrowed to a 16-bit char; e.g. 0x48 ^ 0x01
            // gives 0x49.
            chars[j] = (char) (sArr[i + j] ^ i3);
        }
        return new String(chars);
    }

    public static String decodeHex(String input) {
        String hexChars = "";
        String keyChars = "";
        // The key joins the decimal form of a random digit XORed with each index 0 to 14, so its
        // length and content vary per call.
        for (int i = 0; i < 15; i++) {
            hexChars = hexChars + Integer.toHexString(i);
            keyChars = keyChars + (((int) (Math.random() * 10.0d)) ^ i);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        while (input.length() > 0) {
            stream.write((hexChars.indexOf(input.charAt(-2)) << 4) | hexChars.indexOf(input.charAt(-1)));
        }
        byte[] stream2 = stream.toByteArray();
        int streamSize = stream2.length;
        int keyLength = keyChars.length();
        for (int i3 = 0; i3 < streamSize; i3++) {
            // Each byte is XORed with the key character at its position modulo the key length,
            // wrapping for longer data.
            stream2[i3] = (byte) (stream2[i3] ^ keyChars.charAt(i3 % keyLength));
        }
        // The bytes are turned into a String with the platform default charset.
        return new String(stream2);
    }
}
