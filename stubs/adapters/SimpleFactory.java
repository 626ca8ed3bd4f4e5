// Stand-in for the bundled JSON library's simple factories (not served under this name): kind 0 serves one class with one adapter, kind 2 reads and writes other objects field by field through gson's reflective factory.
package adapters;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import internal.ConstructorConstructor;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class SimpleFactory implements TypeAdapterFactory {
    public final int kind;
    public final TypeAdapterFactory delegate;

    public SimpleFactory(int kind, Class type, TypeAdapter adapter) {
        this.kind = kind;
        this.delegate = TypeAdapters.newFactory(type, adapter);
    }

    public SimpleFactory(int kind, ConstructorConstructor constructors, FieldNamingStrategy naming) {
        this.kind = kind;
        this.delegate = new ReflectiveTypeAdapterFactory(constructors.gson, naming, Excluder.DEFAULT,
                new JsonAdapterAnnotationTypeAdapterFactory(constructors.gson), Collections.emptyList());
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        if (kind == 2) {
            // Maps and platform classes are left to the factories after this one.
            Class raw = type.getRawType();
            String name = raw.getName();
            if (Map.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw)
                    || name.startsWith("java.") || name.startsWith("android.") || name.startsWith("org.json.")) {
                return null;
            }
        }
        return delegate.create(gson, type);
    }
}
