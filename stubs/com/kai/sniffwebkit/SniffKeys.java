// Key holder read by holder.HexStringDecryptor; holds only the key, no text.
package com.kai.sniffwebkit;

public class SniffKeys {
    public static int key;
}
