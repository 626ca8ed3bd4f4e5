// Stand-in for the Kotlin compiler libraries' LockedStorageManager (not served under this name): named by what it serves.
package storage;

public class StorageManager {
    public final String debugName;

    public StorageManager(String debugName) {
        this.debugName = debugName;
    }

    @Override
    public String toString() {
        return debugName;
    }
}
