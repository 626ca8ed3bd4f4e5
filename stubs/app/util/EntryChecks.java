// Stand-in for a collections library's entry checks (Guava is served, but not under the renamed names the code uses): map entries may hold no null.
package app.util;

public final class EntryChecks {
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
