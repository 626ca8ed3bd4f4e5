package com.app.lanzou.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type of the wallpaper response.
 */
public final class WallPageType extends TypeToken<HashMap<String, Object>> {
}
