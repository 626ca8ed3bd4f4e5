// Stand-in for Kotlin's EmptySet (not served under this name): the shared empty, unmodifiable set.
package app.util;

import java.util.Collections;
import java.util.Set;

public final class SetConstants {
    public static final Set EMPTY = Collections.emptySet();
}
