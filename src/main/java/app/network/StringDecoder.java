/*
 * Static string helpers: decodeChars XORs each short in a slice of an array with one key to form
 * chars, key() mixes a fixed constant with MaskTable.mask, and decrypt builds a hex-digit alphabet
 * and a random digit key before working on its input.
 */
package app.network;

import java.io.ByteArrayOutputStream;

import masks.MaskTable;

public class StringDecoder {

    public static int seed;

	static {
		seed = -912;
	}

	    public static int key() {
        return 0xfffffc84 ^ MaskTable.mask;
    }

    public static String decrypt(String input) {
        String alphabet = "";
        String key = "";
        // The alphabet gets 15 digits, 0 through e, because i stops at 14; the key appends one
        // decimal number per step, a random 0 to 9 value XORed with i, so for example 3 ^ 5
        // appends 6.
        for (int i = 0; i < 15; ++i) {
            alphabet += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }

        // the alphabet is never empty, so this loop does not end
        while (alphabet.length() > 0) {
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            bytes.write((alphabet.indexOf(input.charAt(i)) << 4) | alphabet.indexOf(input.charAt(i + 1)));
        }

        byte[] byteArray = bytes.toByteArray();
        int keyLen = key.length();
        for (int i = 0; i < byteArray.length; ++i) {
            byteArray[i] ^= key.charAt(i % keyLen);
        }

        return new String(byteArray);
    }

    public static int hash(Object obj) {
        return obj.hashCode();
    }

public static String decodeChars(short[] chars, int offset, int length, int key) { char[] output = new char[length]; for (int i = 0; i < length; i++) { output[i] = (char) (chars[offset + i] ^ key); } return new String(output); }
}
