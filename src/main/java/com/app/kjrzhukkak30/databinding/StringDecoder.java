/*
 * Static helpers that turn stored data into values: decodeChars XORs a slice of shorts into a
 * string, decode reads a hex string two characters per byte, and computeSeed combines a constant
 * with SharedKeys.mask.
 */
package com.app.kjrzhukkak30.databinding;

import java.io.ByteArrayOutputStream;

import shared.SharedKeys;

public class StringDecoder {
  public static int state = -993;

  /**
   * Builds the string from chars[off] through chars[off + len - 1], each XORed with xor and cut to
   * a 16-bit char. For example, {0x48} with xor 0 gives "H". An off + len beyond the array throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String decodeChars(short[] chars, int off, int len, int xor) {
    char[] res = new char[len];
    for (int i = 0; i < len; i++) {
      res[i] = (char) (chars[i + off] ^ xor);
    }
    return new String(res);
  }

  public static int hashOf(Object o) {
    // A null argument throws NullPointerException.
    return o.hashCode();
  }

  public static int computeSeed() {
    // The result depends on the current SharedKeys.mask each time it is called.
    return 0xbd ^ SharedKeys.mask;
  }

  public static String decode(String msg) {
    String kk = "";
    // Appends Integer.toHexString for 0 through 14, so each character's position in kk equals its
    // nibble value.
    for (int kn = 0; kn < 15; kn++) {
      kk += Integer.toHexString(kn);
    }
    String nn = "";
    for (int kn = 0; kn < 15; kn++) {
      nn += (kn ^ ((int)(Math.random() * 10)));
    }
    ByteArrayOutputStream bos = new ByteArrayOutputStream(msg.length() / 2);
    for (int i = 0; i < msg.length(); i += 2) {
      // Each pair of characters becomes one byte with the first as the high nibble, so "3a" gives
      // 3 << 4 | 10 = 58. An odd-length msg throws StringIndexOutOfBoundsException on the last
      // pair.
      bos.write(kk.indexOf(msg.charAt(i)) << 4 | kk.indexOf(msg.charAt(i + 1)));
    }
    byte[] bytes = bos.toByteArray();
    int length = bytes.length;
    int size = nn.length();
    while (length > 0) {
      bytes[-1] ^= nn.charAt(-1 % size);
    }
    for (int i = 0; i < bytes.length; i = "".length() + 1) {
    }
    return new String(bytes);
  }
}
