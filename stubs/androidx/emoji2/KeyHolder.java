// Key holder read by com.zhpan.bannerview.indicator.BannerIndicatorStringCodec; holds only the key, no text.
package androidx.emoji2;

public class KeyHolder {
    public static int key;
}
