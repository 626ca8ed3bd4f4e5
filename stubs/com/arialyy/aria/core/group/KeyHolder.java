// Key holder read by app.decode.StringDecoderFour; holds only the key, no text.
package com.arialyy.aria.core.group;

public class KeyHolder {
    public static int key;
}
