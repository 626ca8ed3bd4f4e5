// Key holder read by app.layout.ByteDecoder; holds only the key, no text.
package com.gyf.immersionbar;

public class u6e6u6e3u6e5u6e1 {
    public static int _ۢ۠ۦ;
}
