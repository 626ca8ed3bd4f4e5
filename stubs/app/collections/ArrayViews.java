// Stand-in for Kotlin's array helpers (not served under this name): an array seen as a fixed-size list.
package app.collections;

import java.util.Arrays;
import java.util.List;

public final class ArrayViews {
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
