// Stand-in for a media library's assertions (ExoPlayer is served, but not under the renamed names the code uses): argument checks.
package app.checks;

public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
