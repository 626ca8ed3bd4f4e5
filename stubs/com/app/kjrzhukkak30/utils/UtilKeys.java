// Key holder read by com.app.kjrzhukkak30.databinding.StringDecoderB; holds only the key, no text.
package com.app.kjrzhukkak30.utils;

public class UtilKeys {
    public static int mask;
}
