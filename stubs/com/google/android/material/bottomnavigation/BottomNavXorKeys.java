// Key holder read by com.bumptech.glide.GlideStringDecoder; holds only the key, no text.
package com.google.android.material.bottomnavigation;

public class BottomNavXorKeys {
    public static int mask;
}
