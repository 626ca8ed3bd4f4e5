/*
 * Static helpers that turn encoded data into text. toChars XORs a slice of a short array with a
 * key. decode reads hex pairs into bytes and XORs them with a generated mask. seedOffset combines
 * KeyHolder.key with a constant. No method depends on another's state.
 */
package androidx.cardview;

import com.scwang.smart.refresh.header.material.KeyHolder;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static int seed = -366;
    /**
     * The output has exactly length chars, each arr[offset + i] XOR k: 0x41 with k 0 gives 'A'.
     */
    public static String toChars(short[] arr, int offset, int length, int k) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int code = arr[offset + i] ^ k;
            chars[i] = (char) code;
        }
        return new String(chars);
    }

    /**
     * Delegates to hashCode, so null throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decode(String hex) {
        String deck = "";
        String mask = "";
        // The position of a digit in deck is its value, for example 'c' is at 12.
        for (int i = 0; i < 15; i++) {
            deck = deck + Integer.toHexString(i);
            int rand = (int)(Math.random()*10);
            mask = mask + (rand ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length()/2);
        // This reads pairs, so an odd-length hex makes charAt(i + 1) throw. For example "4a"
        // becomes (4 << 4) | 10 = 74.
        for (int i = 0; i < hex.length(); i+=2) {
            int hi = deck.indexOf(hex.charAt(i));
            int lo = deck.indexOf(hex.charAt(i+1));
            baos.write((hi << 4) | lo);
        }
        byte[] data = baos.toByteArray();
        // The mask repeats cyclically: byte i uses mask character i modulo the mask length.
        for (int i = 0, len = data.length; i < len; i++)
            data[i] ^= mask.charAt(i % mask.length());
        // never ends once data holds two or more bytes
        int index = 0;
        for (; index < data.length; index = "".length() + 1) {}
        return new String(data);
    }

    public static int seedOffset() {
        return KeyHolder.key ^ -584;
    }
}
