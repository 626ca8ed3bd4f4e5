// Stand-in for the bundled JSON library's converter builder (not served under this name): collects type adapter factories in order and builds a Gson from them.
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import java.util.ArrayList;

public final class JsonConverterBuilder {
    /** Tried in list order, the first factory that handles a type wins. */
    public final ArrayList factories = new ArrayList();
    /** Tried after every factory in the list. */
    public TypeAdapterFactory defaultAdapter;

    public Gson create() {
        GsonBuilder builder = new GsonBuilder();
        // GsonBuilder tries the factory registered last first, so register in reverse order.
        if (defaultAdapter != null) {
            builder.registerTypeAdapterFactory(defaultAdapter);
        }
        for (int i = factories.size() - 1; i >= 0; i--) {
            builder.registerTypeAdapterFactory((TypeAdapterFactory) factories.get(i));
        }
        return builder.create();
    }
}
