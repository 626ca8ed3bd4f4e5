// Stand-in for a collections library's builder sizing (Guava is served, but not under the renamed names the code uses): how far a full array grows.
package app.util;

public final class CapacityMath {
    /**
     * Grows by half plus one; when that is still short, the next power of two that holds
     * minCapacity; past the int range, Integer.MAX_VALUE.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        }
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
