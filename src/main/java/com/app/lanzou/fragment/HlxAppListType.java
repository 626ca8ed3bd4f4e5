package com.app.lanzou.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson type of the app list of a page.
 */
public final class HlxAppListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
