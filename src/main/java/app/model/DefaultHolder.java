/*
 * Stateless class with no members but a shared instance held in INSTANCE.
 */
package app.model;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
