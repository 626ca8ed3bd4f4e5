/*
 * Static helpers that rebuild Strings from encoded input. decodeChars XORs a slice of a short
 * array with a caller-chosen key. decodeString reads pairs of hex digits into bytes and XORs them
 * with a text key it builds again on every call. xorConstant and hashOf turn a shared field or an
 * object into an int.
 */
package app.layout;

import com.gyf.immersionbar.KeyHolder;

import java.io.ByteArrayOutputStream;

public class ByteDecoder {

    public static int decodeKey = -880;

    public static int xorConstant() {
        return 0xaa ^ KeyHolder.key;
    }

    public static int hashOf(Object object) {
        // Throws NullPointerException when object is null.
        return object.hashCode();
    }

    // XORs each char of the given slice with the key
    public static String decodeChars(short[] chars, int position, int length, int xorKey) {
        // Reads chars[position] through chars[position + length - 1], so position + length must
        // not exceed chars.length. For example, 0x48 ^ 0x20 gives 'h'.
        char[] responseChars = new char[length];

        for (int i = 0; i < length; i++) {
            responseChars[i] = (char) (chars[position + i] ^ xorKey);
        }
        return new String(responseChars);
    }

    // Hex-decodes the input and XORs it with a randomly generated hint
    public static String decodeString(String encoded) {
        int index = 0;
        String hexlookup = "";
        String hint = "";
        for (int i = 0; i < 15; i++) {
            hexlookup += Integer.toHexString(i);
            // Each step appends the decimal text of a random 0–9 XORed with i, so one entry can be
            // two digits (7 ^ 9 = 14).
            hint += (((int) (Math.random() * 10) ^ i));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Two chars make one byte, high digit first, each taking its index in hexlookup as its
            // value, so "4a" gives (4 << 4) | 10 = 74.
            baos.write((hexlookup.indexOf(encoded.charAt(i)) << 4) | hexlookup.indexOf(encoded.charAt(i + 1)));
        }
        byte[] retarr = baos.toByteArray();
        for (int i = 0; i < retarr.length; i++) {
            retarr[i] ^= hint.charAt(i % hint.length());
        }
        for (; index < retarr.length; index = "".length() + 1) {
        }
        return new String(retarr);
    }
}
