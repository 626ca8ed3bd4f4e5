package com.app.lanzou.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson type of the music list.
 */
public final class MusicTwoFragment$1$1 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
