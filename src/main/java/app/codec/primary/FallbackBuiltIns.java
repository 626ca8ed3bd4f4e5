/*
 * Exposes one shared built-ins object, built once when the class loads, with its own storage
 * manager; it reports the default kind.
 */
package app.codec.primary;

public final class FallbackBuiltIns extends builtins.BuiltIns {
    public static final FallbackBuiltIns instance;

    static {
        FallbackBuiltIns builtIns = new FallbackBuiltIns(new storage.StorageManager("FallbackBuiltIns"));
        // The module is created before the object is assigned to instance, so any reader of
        // instance sees it already set up.
        builtIns.createModule(true);
        instance = builtIns;
    }

    @Override
    public final kinds.Kind getKind() {
        return kinds.DefaultKind.INSTANCE;
    }

    public FallbackBuiltIns(storage.StorageManager name) {
        super(name);
    }
}
