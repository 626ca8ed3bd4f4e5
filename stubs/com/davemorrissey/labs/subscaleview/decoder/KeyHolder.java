// Key holder read by app.codec.primary.StringDecoder1; holds only the key, no text.
package com.davemorrissey.labs.subscaleview.decoder;

public class KeyHolder {
    public static int key;
}
