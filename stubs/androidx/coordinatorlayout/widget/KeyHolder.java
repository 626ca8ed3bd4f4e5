// Key holder read by app.codec.secondary.StringDecoder5; holds only the key, no text.
package androidx.coordinatorlayout.widget;

public class KeyHolder {
    public static int key;
}
