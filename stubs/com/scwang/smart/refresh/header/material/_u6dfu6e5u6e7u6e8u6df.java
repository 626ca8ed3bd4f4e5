// Key holder read by androidx.cardview._u6dfu6e1u6e2u6e8u6e0; holds only the key, no text.
package com.scwang.smart.refresh.header.material;

public class _u6dfu6e5u6e7u6e8u6df {
    public static int _۟ۢۥۧ۠;
}
