// Key holder read by app.text.XorStringDecoder and com.app.music2.activity.HexStringDecoder; holds only the key, no text.
package xyz.doikki.videoplayer.util;

public class u6e5u6e6u6e2u6e3 {
    public static int _ۣ۟۠ۦۧ;
}
