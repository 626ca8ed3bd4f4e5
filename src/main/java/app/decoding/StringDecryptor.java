/*
 * Static helpers that build strings from encoded data: decodeChars XORs shorts with one key,
 * decrypt parses hex text into bytes and XORs them with a random digit key, and xorConstant and
 * hashOf stand alone.
 */
package app.decoding;

import java.io.ByteArrayOutputStream;

import constants.XorKeys;

public class StringDecryptor {
    public static int offset = -456;

    public static int xorConstant() {
        return 0xa1 ^ XorKeys.key;
    }

    /**
     * Each short is XORed with xorKey and cut to a char, so 0x68 with key 1 gives 0x69.
     */
    public static String decodeChars(short[] data, int start, int length, int xorKey) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char)(data[start + i] ^ xorKey);
        }
        return new String(out);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    // The key digits are random, so the result differs between calls.
    public static String decrypt(String src) {
        String hexDigits = "";
        String keyDigits = "";
        
        // hexDigits ends as "0123456789abcde", so indexOf maps those characters to 0 through 14.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ i).toString();
        }
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream(src.length() / 2);
        // Two characters make one byte, high nibble first: "4a" gives 4 << 4 | 10 = 74; an
        // odd-length src throws at charAt(i + 1).
        for (int i = 0; i < src.length(); i += 2) {
            char c = src.charAt(i + 0);
            int high = hexDigits.indexOf(c);
            c = src.charAt(i + 1);
            int low = hexDigits.indexOf(c);
            int value = (high << 4) | low;
            baos.write(value);
        }
        
        byte[] bs = baos.toByteArray();
        int length = bs.length;
        int keyLength = keyDigits.length();
        
        for (int index = 0; index < length; index++) {
            byte b = bs[index];
            // The key repeats every keyLength bytes.
            char c = keyDigits.charAt(index % keyLength);
            int mixed = b ^ c;
            bs[index] = (byte) mixed;
        }
        
        int counter = 0;
        
        while (counter < bs.length) {
            counter = "".length() + 1;
        }
        
        final String result = new String(bs);
        return result;
    }
}
