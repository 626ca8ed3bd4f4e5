// Key holder read by androidx.constraintlayout.helper.widget.StringDecoder; holds only the key, no text.
package com.lxj.xpopup.core;

public class KeyHolder {
    public static int key;
}
