// Stand-in for the Kotlin compiler libraries' GivenFunctionsMemberScope (not served under this name): the storage and class a subclass builds functions for.
package scopes;

import java.util.List;

import descriptors.ClassDescriptor;
import storage.StorageManager;

/**
 * Unlike GivenFunctionsMemberScope, never calls or caches buildFunctions.
 */
public abstract class FunctionsScope {
    public final StorageManager storageManager;
    public final ClassDescriptor containingClass;

    protected FunctionsScope(StorageManager storageManager, ClassDescriptor containingClass) {
        this.storageManager = storageManager;
        this.containingClass = containingClass;
    }

    public abstract List buildFunctions();
}
