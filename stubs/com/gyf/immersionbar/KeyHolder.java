// Key holder read by app.layout.ByteDecoder; holds only the key, no text.
package com.gyf.immersionbar;

public class KeyHolder {
    public static int key;
}
