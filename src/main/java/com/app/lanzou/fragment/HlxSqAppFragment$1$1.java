package com.app.lanzou.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type of a post page response.
 */
public final class HlxSqAppFragment$1$1 extends TypeToken<HashMap<String, Object>> {
}
