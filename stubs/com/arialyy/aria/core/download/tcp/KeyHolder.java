// Key holder read by app.ui.TextCodec; holds only the key, no text.
package com.arialyy.aria.core.download.tcp;

public class KeyHolder {
    public static int key;
}
