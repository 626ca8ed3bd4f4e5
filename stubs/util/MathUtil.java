// Stand-in for a media library's math helpers (ExoPlayer is served, but not under the renamed names the code uses): clamping, and the flag value readers take.
package util;

public final class MathUtil {
    public static int VALUE;

    private MathUtil() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
