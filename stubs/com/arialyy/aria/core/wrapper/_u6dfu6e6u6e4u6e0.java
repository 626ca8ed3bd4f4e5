// Key holder read by com.zhpan.bannerview.indicator.BannerIndicatorConstants; holds only the key, no text.
package com.arialyy.aria.core.wrapper;

public class _u6dfu6e6u6e4u6e0 {
    public static int _۟۠ۦ۟ۤ;
}
