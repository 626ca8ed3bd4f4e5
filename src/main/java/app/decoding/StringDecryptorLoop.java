/*
 * Static helpers that build strings from encoded data: decodeChars XORs shorts with one key,
 * decrypt parses hex pairs into bytes, and xorConstant and hashOf stand alone; no state is shared
 * between them.
 */
package app.decoding;

import java.io.ByteArrayOutputStream;

import decoder.DecoderKeys;

public class StringDecryptorLoop {
    public static int offset = 803;

    /**
     * The result depends on DecoderKeys.key as read at call time.
     */
    public static int xorConstant() {
        return 0xfffffdfe ^ DecoderKeys.key;
    }

    /**
     * A null obj throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * start + length beyond data.length throws ArrayIndexOutOfBoundsException, and a negative
     * length throws NegativeArraySizeException.
     */
    public static String decodeChars(short[] data, int start, int length, int xorKey) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char)(data[start + i] ^ xorKey);
        }
        return new String(out);
    }

    public static String decrypt(String src) {
        String hexDigits = "";
        String keyDigits = "";
        
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            // Each key entry is a random digit XORed with i, written in decimal, so it adds one or
            // two characters.
            keyDigits = new StringBuffer().append(keyDigits).append((int)(java.lang.Math.random() * 10) ^ i).toString();
        }
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream(src.length() / 2);
        // Pairs become bytes high nibble first, so "2c" gives 2 << 4 | 12 = 44.
        for (int i = 0; i < src.length(); i = i + 2) {
            char c = src.charAt(i + 0);
            int high = hexDigits.indexOf(c);
            c = src.charAt(i + 1);
            int low = hexDigits.indexOf(c);
            int value = high << 4 | low;
            baos.write(value);
        }
        
        byte[] bs = baos.toByteArray();
        int length = bs.length;
        int keyLength = keyDigits.length();
        
        // Indexes -1, so any non-empty input fails here.
        while (length > 0) {
            byte b = bs[-1];
            char c = keyDigits.charAt(-1 % keyLength);
            int mixed = b ^ c;
            bs[-1] = (byte)mixed;
        }
        
        int counter = 0;
        
        while (counter < bs.length) {
            counter = "".length() + 1;
        }
        
        final String result = new String(bs);
        return result;
    }
}
