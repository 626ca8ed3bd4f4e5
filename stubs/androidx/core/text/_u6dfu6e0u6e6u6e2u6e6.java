// Key holder read by com.app.music2.activity.StringDecoder; holds only the key, no text.
package androidx.core.text;

public class _u6dfu6e0u6e6u6e2u6e6 {
    public static int _۟۟ۧۢۤ;
}
