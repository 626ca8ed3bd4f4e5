/*
 * Static helpers for turning encoded data into strings: decodeChars XORs shorts with one key,
 * decrypt reads hex pairs into bytes, and xorConstant and hashOf stand alone with no shared state.
 */
package support;

import com.zhpan.indicator.base.KeyHolder;

import java.io.ByteArrayOutputStream;

public class XorHexDecoder {
    public static int offset = -898;

    /**
     * Each short XORed with xorKey becomes one char, so 0x41 with key 2 gives 0x43.
     */
    public static String decodeChars(short[] data, int start, int length, int xorKey) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char)(data[start + i] ^ xorKey);
        }
        return new String(out);
    }

    /**
     * The result follows KeyHolder.key as read at call time.
     */
    public static int xorConstant() {
        return 0xfffffc84 ^ KeyHolder.key;
    }

    public static String decrypt(String src) {
        String hexDigits = "";
        String keyDigits = "";
        
        // hexDigits becomes "0123456789abcde"; each key entry is a random digit XORed with i,
        // written in decimal.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ i).toString();
        }
        
        // The size is only the starting capacity; the stream grows as needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(src.length() / 2);
        // High nibble first: "3b" gives 3 << 4 | 11 = 59; an odd-length src throws at charAt(i +
        // 1).
        for (int i = 0; i < src.length(); i += 2) {
            char c = src.charAt(i + 0);
            int high = hexDigits.indexOf(c);
            char hexChar = src.charAt(i + 1);
            int low = hexDigits.indexOf(hexChar);
            int value = (high << 4) | low;
            baos.write(value);
        }
        
        byte[] bs = baos.toByteArray();
        String marker = "a";
        
        // Never ends: the marker is always set back to "a".
        while (marker.length() > 0) {
            marker = "";
            boolean isEmpty = "".length() == 0;
            
            if (isEmpty) {
                marker = "a";
            }
        }
        
        int length = marker.length();
        int keyLength = keyDigits.length();
        
        for (int index = 0; index < length; index++) {
            byte b = bs[index];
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

    /**
     * A null obj throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
