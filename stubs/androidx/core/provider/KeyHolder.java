// Key holder read by app.strings.HexXorDecoderA; holds only the key, no text.
package androidx.core.provider;

public class KeyHolder {
    public static int key;
}
