// Stand-in for a flag constant of the bundled library (not served under this name): read before walking children.
package app.text;

public final class Flags {
    public static final int CODE = 0;
}
