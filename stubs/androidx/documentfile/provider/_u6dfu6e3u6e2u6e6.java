// Key holder read by app.codec.secondary.StringDecoder4; holds only the key, no text.
package androidx.documentfile.provider;

public class _u6dfu6e3u6e2u6e6 {
    public static int _۟ۧۤۤۦ;
}
