/*
 * Creates one shared Gson, built lazily from a JsonConverterBuilder. Its factory list is filled in
 * a fixed order: String, the five primitive and boxed pairs, BigDecimal, container and field-based
 * factories, org.json JSONObject and JSONArray, and last the entries in the static factories list.
 * getInstance uses double-checked locking on the volatile instance, so the build runs once unless
 * it throws. typeCache and extraFactories are passed to the ConstructorConstructor that the
 * container factories share.
 */
package app.codec.secondary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import internal.ConstructorConstructor;

import json.JsonConverterBuilder;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;

import adapters.TypeAdapters;
import adapters.SimpleFactory;
import adapters.BoxedTypeFactory;
import adapters.BasicTypeAdapter;

import containers.ContainerAdapterFactory;

public abstract class TypeAdapterRegistry {
    /**
     * Passed by reference to each ConstructorConstructor that createFactories creates.
     */
    public static final HashMap typeCache = new HashMap<>(0);
    /**
     * Entries must be added before the first getInstance call; anything added later never reaches
     * the cached Gson.
     */
    public static final ArrayList factories = new ArrayList<>();
    public static final ArrayList extraFactories = new ArrayList<>();


    /**
     * Being volatile means a thread that reads a non-null instance also sees it fully built.
     */
    public static volatile Gson instance;

    public static final fallback.DefaultAdapter defaultAdapter = new fallback.DefaultAdapter(0);

    public static JsonConverterBuilder createFactories() {
        JsonConverterBuilder builder = new JsonConverterBuilder();

        // This local list is the builder's, and it hides the static field of the same name.
        ArrayList factories = builder.factories;
        ConstructorConstructor constructorConstructor = new ConstructorConstructor(typeCache, extraFactories);
        fallback.DefaultAdapter sDefaultAdapter = defaultAdapter;
        if (null != sDefaultAdapter) {
            builder.defaultAdapter = sDefaultAdapter;
        }

        BasicTypeAdapter sTypeAdapter;
        sTypeAdapter = new BasicTypeAdapter(7);
        // read here but not used further
        SimpleFactory defaultFactory = TypeAdapters.DEFAULT_FACTORY;
        factories.add(new SimpleFactory(0, String.class, sTypeAdapter));

        sTypeAdapter = new BasicTypeAdapter(2);
        // Each BoxedTypeFactory pairs a primitive class with its wrapper class, and the same
        // adapter instance serves both.
        factories.add(new BoxedTypeFactory(boolean.class, Boolean.class, sTypeAdapter));
        sTypeAdapter = new BasicTypeAdapter(5);
        factories.add(new BoxedTypeFactory(int.class, Integer.class, sTypeAdapter));
        sTypeAdapter = new BasicTypeAdapter(6);
        factories.add(new BoxedTypeFactory(long.class, Long.class, sTypeAdapter));
        sTypeAdapter = new BasicTypeAdapter(4);
        factories.add(new BoxedTypeFactory(float.class, Float.class, sTypeAdapter));
        sTypeAdapter = new BasicTypeAdapter(3);
        factories.add(new BoxedTypeFactory(double.class, Double.class, sTypeAdapter));


        sTypeAdapter = new BasicTypeAdapter(1);
        factories.add(new SimpleFactory(0, BigDecimal.class, sTypeAdapter));

        // One ConstructorConstructor is shared by both container factories and the field-based
        // factory between them.
        factories.add(new ContainerAdapterFactory(constructorConstructor, 0));
        factories.add(new SimpleFactory(2, constructorConstructor, com.google.gson.FieldNamingPolicy.IDENTITY));
        factories.add(new ContainerAdapterFactory(constructorConstructor, 1));
        factories.add(new SimpleFactory(0, JSONObject.class, new jsonorg.JsonObjectAdapter()));
        factories.add(new SimpleFactory(0, JSONArray.class, new jsonorg.JsonArrayAdapter()));


        // 注册的TypeAdapterFactory放在最后
        for (TypeAdapterFactory typeAdapterFactory : (ArrayList<TypeAdapterFactory>) TypeAdapterRegistry.factories) {
            // A null entry throws NullPointerException, the build aborts, instance stays null and
            // the next getInstance call tries again.
            Objects.requireNonNull(typeAdapterFactory);
            factories.add(typeAdapterFactory);
        }
        return builder;
    }

    public static Gson getInstance() {
        // The first check avoids taking the lock once instance is set. The second check, inside
        // the lock, stops two threads that both saw null from building twice.
        if (instance == null) {
            synchronized (TypeAdapterRegistry.class) {
                if (instance == null) {
                    // The Gson is fully created before it is assigned, so instance never holds a
                    // partly built object.
                    instance = createFactories().create();
                }
            }
        }
        return instance;
    }
}
