package com.app.lanzou.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type of an app page response.
 */
public final class HlxAppFragment$2$1 extends TypeToken<HashMap<String, Object>> {
}
