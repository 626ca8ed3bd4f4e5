// Key holder read by androidx.constraintlayout.helper.widget.StringDecoderC; holds only the key, no text.
package com.lxj.xpopup.photoview;

public class KeyHolder {
    public static int key;
}
