// Key holder read by app.codec.secondary.StringDecoder3; holds only the key, no text.
package com.baidu.mobstat;

public class KeyHolder {
    public static int key;
}
