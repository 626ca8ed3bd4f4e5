// Key holder read by androidx.cardview.StringDecoder; holds only the key, no text.
package com.scwang.smart.refresh.header.material;

public class KeyHolder {
    public static int key;
}
