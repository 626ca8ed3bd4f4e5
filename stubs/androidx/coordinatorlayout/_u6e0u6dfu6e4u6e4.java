// Key holder read by app.decode.StringDecoderOne; holds only the key, no text.
package androidx.coordinatorlayout;

public class _u6e0u6dfu6e4u6e4 {
    public static int _۟۟۠ۢۧ;
}
