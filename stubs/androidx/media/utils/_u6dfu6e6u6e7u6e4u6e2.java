// Key holder read by com.zhpan.indicator.base.BaseIndicatorStringCodec; holds only the key, no text.
package androidx.media.utils;

public class _u6dfu6e6u6e7u6e4u6e2 {
    public static int _ۢۨۨۦ;
}
