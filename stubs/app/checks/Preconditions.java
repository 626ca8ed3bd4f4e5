// Stand-in for a media library's assertions (not served here): argument checks.
package app.checks;

public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
