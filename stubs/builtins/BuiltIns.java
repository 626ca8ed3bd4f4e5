// Stand-in for the Kotlin compiler libraries' KotlinBuiltIns (not served under this name): the built-ins module, its kind, and the Any type, named.
package builtins;

import names.Name;
import storage.StorageManager;

public abstract class BuiltIns {
    public final StorageManager storageManager;
    public final Name anyType = Name.of("Any");
    public String module;

    protected BuiltIns(StorageManager storageManager) {
        this.storageManager = storageManager;
    }

    public void createModule(boolean fallback) {
        module = fallback ? "<fallback built-ins module>" : "<built-ins module>";
    }

    public abstract kinds.Kind getKind();

    public Name getAnyType() {
        return anyType;
    }
}
