// Key holder read by com.zhpan.indicator.base.BaseIndicatorStringCodec; holds only the key, no text.
package androidx.media.utils;

public class KeyHolder {
    public static int key;
}
