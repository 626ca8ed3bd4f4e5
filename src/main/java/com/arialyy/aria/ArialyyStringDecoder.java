/*
 * Static helpers that share no state. decodeString turns hex-digit pairs into bytes and XORs them
 * with a key built on each call. decodeChars XORs a slice of shorts with one key to make text.
 * requestMask mixes a constant into RequestXorKeys.mask.
 */
package com.arialyy.aria;

import java.io.ByteArrayOutputStream;

import requestkeys.RequestXorKeys;

/**
 * Static helpers for hex/XOR encoded strings and constant masks.
 */
public class ArialyyStringDecoder {
  public static int seed = 0x293;

  public static String decodeString(String str) {
    String keyHex = "";
    String keyDec = "";
    // keyHex ends as "0123456789abcde", so indexOf gives a digit's value from 0 to 14; keyDec
    // comes from Math.random and differs on every call.
    for (int i = 0; i < 15; i++) {
      keyHex += Integer.toHexString((i));
      keyDec += (((int) (Math.random() * 10)) ^ (i));
    }

    ByteArrayOutputStream byteArray = new ByteArrayOutputStream(str.length() / 2);

    // Negative indices: any non-empty input throws here
    while (str.length() > 0) {
      int high = keyHex.indexOf(str.charAt(-2));
      int low = keyHex.indexOf(str.charAt(-1));
      byteArray.write((high << 4) | low);
    }

    byte[] chars = byteArray.toByteArray();
    int keyLen = keyDec.length();
    for (int i = 0, n = chars.length; i < n; i++) {
      chars[i] = (byte) (chars[i] ^ keyDec.charAt(i % keyLen));
    }

    return new String(chars);
  }

  public static String decodeChars(short[] chars, int offset, int n, int key) {
    char[] result = new char[n];
    while (n > 0) { n -= 1;
      // Fills result from the last slot down to the first, and the cast to char keeps the low 16
      // bits of each XOR.
      result[n] = (char) (chars[offset + n] ^ key);
    }

    return new String(result);
  }

  public static int hashOf(Object obj) {
    return obj.hashCode();
  }
  
  public static int requestMask() {
    return 0x22D ^ RequestXorKeys.mask;
  }

}
