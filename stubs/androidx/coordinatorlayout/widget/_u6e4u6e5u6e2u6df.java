// Key holder read by app.codec.secondary.StringDecoder5; holds only the key, no text.
package androidx.coordinatorlayout.widget;

public class _u6e4u6e5u6e2u6df {
    public static int _۟ۥۣۨۢ;
}
