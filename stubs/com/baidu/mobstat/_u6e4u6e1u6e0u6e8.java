// Key holder read by app.codec.secondary.StringDecoder3; holds only the key, no text.
package com.baidu.mobstat;

public class _u6e4u6e1u6e0u6e8 {
    public static int _۟۟ۡۨۢ;
}
