// Stand-in for Kotlin's collection helpers (not served under this name): adds every element to a collection.
package app.collections;

import java.util.Collection;

public final class CollectionAdditions {
    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> elements) {
        boolean changed = false;
        for (T element : elements) {
            changed |= target.add(element);
        }
        return changed;
    }
}
