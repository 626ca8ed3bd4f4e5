// Key holder read by app.codec.primary.StringDecoder1; holds only the key, no text.
package com.davemorrissey.labs.subscaleview.decoder;

public class _u6e4u6e5u6e6u6e6 {
    public static int ۥۣۤۧ;
}
