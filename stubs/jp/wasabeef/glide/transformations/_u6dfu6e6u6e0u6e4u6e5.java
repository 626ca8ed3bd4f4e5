// Key holder read by app.codec.primary.StringDecoder2; holds only the key, no text.
package jp.wasabeef.glide.transformations;

public class _u6dfu6e6u6e0u6e4u6e5 {
    public static int _ۣۧۡ۠;
}
