// Stand-in for the bundled JSON library's primitive/wrapper factory (not served under this name): one adapter for both forms of a type, through gson's own factory.
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

public final class BoxedTypeFactory implements TypeAdapterFactory {
    public final TypeAdapterFactory delegate;

    public BoxedTypeFactory(Class unboxed, Class boxed, TypeAdapter adapter) {
        delegate = TypeAdapters.newFactory(unboxed, boxed, adapter);
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        return delegate.create(gson, type);
    }
}
