// Key holder read by com.zhpan.bannerview.indicator.BannerIndicatorStringCodec; holds only the key, no text.
package androidx.emoji2;

public class _u6e8u6e1u6e3u6e4 {
    public static int _ۣ۟۟ۦۨ;
}
