package com.app.kjrzhukkak30;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type token for a string-to-string map, used for request headers.
 */
class HeadersMapType extends TypeToken<HashMap<String, String>> {
}
