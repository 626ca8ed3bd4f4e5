/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package app.gesture;

public interface FlingMarker {}
