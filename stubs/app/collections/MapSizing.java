// Stand-in for Kotlin's map sizing (not served under this name): the hash capacity that holds a count without rehashing.
package app.collections;

public final class MapSizing {
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
