/*
 * Stateless class with no members but a shared instance held in INSTANCE.
 */
package app.rule;

public final class DefaultMarker {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
