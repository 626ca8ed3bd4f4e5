// Stand-in for the bundled JSON library's adapter table (not served under this name): the default factory, for JSON tree values.
package adapters;

import com.google.gson.JsonElement;

public final class TypeAdapters {
    public static final SimpleFactory DEFAULT_FACTORY =
            new SimpleFactory(0, JsonElement.class, com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT);
}
