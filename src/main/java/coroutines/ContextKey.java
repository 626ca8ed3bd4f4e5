/*
 * Marker type that identifies elements within a Context; it declares no methods.
 */
package coroutines;

public interface ContextKey {}
