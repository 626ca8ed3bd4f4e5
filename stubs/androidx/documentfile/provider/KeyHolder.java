// Key holder read by app.codec.secondary.StringDecoder4; holds only the key, no text.
package androidx.documentfile.provider;

public class KeyHolder {
    public static int key;
}
