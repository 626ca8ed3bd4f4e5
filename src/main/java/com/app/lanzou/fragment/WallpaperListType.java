package com.app.lanzou.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson type of the wallpaper list.
 */
public final class WallpaperListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
