// Stand-in for Kotlin's collection helpers as bundled here (not served under this name): a copy of a collection.
package collections;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionHelper {
    public static Collection copyOf(Collection collection) {
        return new ArrayList(collection);
    }
}
