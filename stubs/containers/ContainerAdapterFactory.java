// Stand-in for the bundled JSON library's container factories (not served under this name): kind 0 handles collections, kind 1 maps, through gson's own factories.
package containers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import internal.ConstructorConstructor;

public final class ContainerAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapterFactory delegate;

    public ContainerAdapterFactory(ConstructorConstructor constructors, int kind) {
        delegate = kind == 0 ? new CollectionTypeAdapterFactory(constructors.gson)
                : new MapTypeAdapterFactory(constructors.gson, false);
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        return delegate.create(gson, type);
    }
}
