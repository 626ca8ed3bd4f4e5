// Key holder read by app.codec.primary.StringDecoder2; holds only the key, no text.
package jp.wasabeef.glide.transformations;

public class KeyHolder {
    public static int key;
}
