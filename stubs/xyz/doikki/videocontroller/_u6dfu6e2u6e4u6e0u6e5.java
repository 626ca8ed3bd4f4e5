// Key holder read by androidx.arch.core.util._u6e2u6e0u6e3u6e6; holds only the key, no text.
package xyz.doikki.videocontroller;

public class _u6dfu6e2u6e4u6e0u6e5 {
    public static int _ۣۢۤ;
}
