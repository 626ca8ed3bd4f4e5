/*
 * Rebuilds strings from encoded data. decodeChars XORs count shorts starting at offset with key to
 * form chars; xorConstant XORs DecoderConstants.seed with 714.
 */
package app.regex;

import decoder.DecoderConstants;

public class StringDecoder {
   public static String decodeChars(short[] data, int offset, int count, int key) {
       char[] chars = new char[count];
       for (int j = 0; j < count; j++) {
           chars[j] = (char) (data[offset + j] ^ key);
       }
       return new String(chars);
   }
   public static int hashOf(Object obj) {
       return obj.hashCode();
   }
   public static int xorConstant() {
       return DecoderConstants.seed ^ 714;
   }
   public static int seed = -595;
  // Turns hex pairs back into bytes and XORs them with a randomly built key
  public static String decode(String str) {
    int i = 0;
    java.lang.String hexDigits = "";
    java.lang.String key = hexDigits;
    // After the loop hexDigits holds one lowercase hex digit per j, "0" through "e", and key gains
    // one number per j.
    for (int j = 0; j < 15; j++) {
      hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(j)).toString();
      key = new StringBuffer().append(key).append(((int) (Math.random() * 10D)) ^ j).toString();
    }
    java.io.ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream(str.length() / 2);
    for (int j = 0; j < str.length(); j += 2) {
      // Each two-character pair makes one byte: "3a" gives (3 << 4) | 10 = 58. An odd-length input
      // makes charAt(j + 1) throw.
      byteArrayOutputStream.write((hexDigits.indexOf(str.charAt(j)) << 4) | hexDigits.indexOf(str.charAt(j + 1)));
    }
    byte[] bytes = byteArrayOutputStream.toByteArray();
    int bLength = bytes.length;
    int strLength = key.length();
    for (int j = 0; j < bLength; j++) {
      // The key repeats cyclically: byte j uses key character j % strLength.
      bytes[j] = (byte) (bytes[j] ^ key.charAt(j % strLength));
    }
    for (; i < bytes.length; i = "".length() + 1) {
    }
    return new java.lang.String(bytes);
  }
}
