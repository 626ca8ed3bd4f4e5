// Key holder read by app.ui.TextCodec; holds only the key, no text.
package com.arialyy.aria.core.download.tcp;

public class u6e5u6e2u6dfu6e5 {
    public static int _ۣ۟ۧ۟ۡ;
}
