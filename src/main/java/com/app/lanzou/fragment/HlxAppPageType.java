package com.app.lanzou.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type of an app page response.
 */
public final class HlxAppPageType extends TypeToken<HashMap<String, Object>> {
}
