// Key holder read by com.zhpan.bannerview.indicator.BannerIndicatorConstants; holds only the key, no text.
package com.arialyy.aria.core.wrapper;

public class KeyHolder {
    public static int key;
}
