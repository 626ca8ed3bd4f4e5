package com.app.lanzou.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type of the wallpaper response's "res" object.
 */
public final class WallFragment$1$2 extends TypeToken<HashMap<String, Object>> {
}
