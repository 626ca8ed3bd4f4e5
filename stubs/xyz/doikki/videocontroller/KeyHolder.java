// Key holder read by androidx.arch.core.util.StringDecoderB; holds only the key, no text.
package xyz.doikki.videocontroller;

public class KeyHolder {
    public static int key;
}
