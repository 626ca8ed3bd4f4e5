// Stand-in for a library's feature flag (not served here): whether the feature is supported, off until set.
package app.util2;

public final class SupportFlags {
    public static volatile boolean isSupported;
}
