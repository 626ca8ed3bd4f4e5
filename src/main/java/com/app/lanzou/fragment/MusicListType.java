package com.app.lanzou.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson type of the music list.
 */
public final class MusicListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
