// Stand-in for kotlinx.coroutines' debug helpers (not served under this name): the identity hash of an object in hex.
package app.core;

public final class DebugUtils {
    public static String identityHex(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
