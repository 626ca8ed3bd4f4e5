// Key holder read by app.decode.StringDecoderFour; holds only the key, no text.
package com.arialyy.aria.core.group;

public class _u6e1u6e5u6dfu6e5 {
    public static int _۟ۧ۟ۧۡ;
}
