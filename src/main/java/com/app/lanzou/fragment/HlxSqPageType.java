package com.app.lanzou.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type of a post page response.
 */
public final class HlxSqPageType extends TypeToken<HashMap<String, Object>> {
}
