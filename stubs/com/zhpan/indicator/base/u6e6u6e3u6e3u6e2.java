// Key holder read by support.XorHexDecoder; holds only the key, no text.
package com.zhpan.indicator.base;

public class u6e6u6e3u6e3u6e2 {
    public static int _۟۟ۤ۠ۦ;
}
