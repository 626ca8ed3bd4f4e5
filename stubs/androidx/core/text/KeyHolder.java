// Key holder read by com.app.music2.activity.StringDecoder; holds only the key, no text.
package androidx.core.text;

public class KeyHolder {
    public static int key;
}
