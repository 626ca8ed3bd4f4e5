// Key holder read by androidx.constraintlayout.helper.widget._u6dfu6e1u6dfu6e1u6e6; holds only the key, no text.
package com.lxj.xpopup.core;

public class _u6dfu6e1u6e8u6e4u6df {
    public static int _ۣۥ۠ۤ;
}
