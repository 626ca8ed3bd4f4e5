// Key holder read by support.XorHexDecoder; holds only the key, no text.
package com.zhpan.indicator.base;

public class KeyHolder {
    public static int key;
}
