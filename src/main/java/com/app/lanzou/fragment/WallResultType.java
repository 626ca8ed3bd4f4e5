package com.app.lanzou.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type of the wallpaper response's "res" object.
 */
public final class WallResultType extends TypeToken<HashMap<String, Object>> {
}
