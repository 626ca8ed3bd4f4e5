// Stand-in for a collections library's immutable map (Guava is served, but not under the renamed names the code uses): the pairs of a builder, fixed in order.
package app.util;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class Snapshot extends AbstractMap<Object, Object> {
    private final Map<Object, Object> entries;

    private Snapshot(Map<Object, Object> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    /**
     * Takes the first size pairs of keysAndValues, stored key then value; a repeated key throws.
     */
    public static Snapshot of(int size, Object[] keysAndValues) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            Object key = keysAndValues[2 * i];
            // Null keys and values pass here, unlike Guava's ImmutableMap, which rejects them.
            if (map.put(key, keysAndValues[2 * i + 1]) != null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + key);
            }
        }
        return new Snapshot(map);
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }
}
