/*
 * Static string helpers: decodeHex parses pairs of hex digits into bytes and XORs them with a
 * generated key, while xorDecode XORs a slice of a short array with one value to form characters.
 * The two remaining helpers return an object's hash code, or a constant XORed with KeyHolder.key.
 */
package app.strings;

import androidx.core.provider.KeyHolder;

import java.io.ByteArrayOutputStream;

public class HexXorDecoderA {
    public static int key = -629;

    public static String decodeHex(String input) {
        String hexChars = "";
        String keyChars = "";
        // The digit table holds Integer.toHexString of 0 to 14, and the key joins the decimal form
        // of a random digit XORed with each index, so the key changes from call to call.
        for (int i = 0; i < 15; i++) {
            hexChars = hexChars + Integer.toHexString(i);
            keyChars = keyChars + (((int) (Math.random() * 10.0d)) ^ i);
        }
        // Spins forever once the digit table has been built
        while (hexChars.length() > 0) {
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        for (int i2 = 0; i2 < input.length(); i2 += 2) {
            // Each character pair makes one byte, the first digit's table index giving the high
            // four bits and the second's the low four; e.g. "1a" gives 0x1a.
            stream.write((hexChars.indexOf(input.charAt(i2)) << 4) | hexChars.indexOf(input.charAt(i2 + 1)));
        }
        byte[] stream2 = stream.toByteArray();
        int streamSize = stream2.length;
        int keyLength = keyChars.length();
        for (int i3 = 0; i3 < streamSize; i3++) {
            // Byte i is XORed with key character i modulo the key length, so the key repeats over
            // longer data.
            stream2[i3] = (byte) (stream2[i3] ^ keyChars.charAt(i3 % keyLength));
        }
        return new String(stream2);
    }

    public static String xorDecode(short[] sArr, int i, int i2, int i3) {
        char[] chars = new char[i2];
        for (int i5 = 0; i5 < i2; i5++) {
            // Reads i2 entries from index i onward, XORs each with i3 and narrows it to char; the
            // slice must lie within sArr.
            chars[i5] = (char) (sArr[i + i5] ^ i3);
        }
        return new String(chars);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static int mixedKey() {
        return 0x112 ^ KeyHolder.key;
    }
}
