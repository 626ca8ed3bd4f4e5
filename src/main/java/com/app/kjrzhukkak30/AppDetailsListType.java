/*
 * Gson type token for a list of string-keyed maps, used to parse "list".
 */
package com.app.kjrzhukkak30;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class AppDetailsListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
