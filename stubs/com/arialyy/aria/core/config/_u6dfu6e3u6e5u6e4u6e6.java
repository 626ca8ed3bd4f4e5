// Key holder read by app.util.StringDecoder; holds only the key, no text.
package com.arialyy.aria.core.config;

public class _u6dfu6e3u6e5u6e4u6e6 {
    public static int _ۤۡۦۨ;
}
