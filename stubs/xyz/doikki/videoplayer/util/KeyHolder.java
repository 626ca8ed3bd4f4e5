// Key holder read by app.text.XorStringDecoder and com.app.music2.activity.HexStringDecoder; holds only the key, no text.
package xyz.doikki.videoplayer.util;

public class KeyHolder {
    public static int key;
}
