/*
 * Static helpers that turn encoded numbers back into text. decodeShorts XORs each short with an
 * int key and reads the result as a character. computeKey derives such a key from KeyHolder.key,
 * and decodeHex reads pairs of hex digits into bytes. Between calls the class keeps no state other
 * than the public static offset field.
 */
package com.app.music2.activity;

import java.io.ByteArrayOutputStream;

import xyz.doikki.videoplayer.util.KeyHolder;

public class HexStringDecoder {
  public static int computeKey() {
    int baseKey = KeyHolder.key;
    return baseKey ^ 0x251;
  }

  public static int hashOf(Object obj) {
    int baseKey = obj.hashCode();
    return baseKey;
  }

  /**
   * Reads length shorts from data[offset] onward, e.g. with key 0x20 the value 0x41 becomes 0x61,
   * 'a'; offset + length past the array throws ArrayIndexOutOfBoundsException.
   */
  public static String decodeShorts(short[] data, int offset, int length, int key) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      int val = data[offset + i];
      val = val ^ key;
      chars[i] = (char) val;
    }
    return new String(chars);
  }

  public static String decodeHex(String hex) {
    String hexTable = "";
    String keyTable = "";
    for (int i = 0; i < 15; i++) {
      hexTable += Integer.toHexString(i);
      int randomValue = (int) (Math.random() * 10);
      keyTable += randomValue ^ i;
    }

    ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
    // Each pass consumes a high and a low nibble, so an odd-length string throws
    // StringIndexOutOfBoundsException at charAt(i + 1).
    for (int i = 0; i < hex.length(); i += 2) {
      char high = hex.charAt(i);
      char low = hex.charAt(i + 1);
      int value = (hexTable.indexOf(high) << 4) | hexTable.indexOf(low);
      bos.write(value);
    }
    
    byte[] bytes = bos.toByteArray();
    
    int len = bytes.length;
    int keyLen = keyTable.length();
    // index -1 is out of bounds, so any non-empty result throws here
    while (len > 0) {
      bytes[-1] ^= keyTable.charAt(-1 % keyLen);
    }
    for (int i = 0; i < bytes.length; i = "".length() + 1) {
    }
    
    return new String(bytes);
  }

  public static int offset = -807;
}
