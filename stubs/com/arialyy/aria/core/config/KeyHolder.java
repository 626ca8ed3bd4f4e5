// Key holder read by app.util.StringDecoder; holds only the key, no text.
package com.arialyy.aria.core.config;

public class KeyHolder {
    public static int key;
}
