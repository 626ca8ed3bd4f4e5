// Key holder read by app.strings.HexXorDecoderA; holds only the key, no text.
package androidx.core.provider;

public class _u6e3u6dfu6e0u6df {
    public static int ۥۡۢ;
}
