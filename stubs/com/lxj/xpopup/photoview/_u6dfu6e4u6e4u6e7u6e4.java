// Key holder read by androidx.constraintlayout.helper.widget._u6dfu6e7u6e3u6e3u6e2; holds only the key, no text.
package com.lxj.xpopup.photoview;

public class _u6dfu6e4u6e4u6e7u6e4 {
    public static int _ۣۨ۟ۡ;
}
