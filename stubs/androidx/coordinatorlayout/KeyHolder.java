// Key holder read by app.decode.StringDecoderOne; holds only the key, no text.
package androidx.coordinatorlayout;

public class KeyHolder {
    public static int key;
}
