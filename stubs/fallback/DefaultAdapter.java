// Stand-in for the bundled JSON library's fallback adapter (not served under this name): values declared as Object are read as maps, lists, strings, doubles and booleans, and written by their runtime type.
package fallback;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class DefaultAdapter implements TypeAdapterFactory {
    public final int kind;

    public DefaultAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        return ObjectTypeAdapter.getFactory(ToNumberPolicy.DOUBLE).create(gson, type);
    }
}
