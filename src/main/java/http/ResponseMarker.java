/*
 * Empty marker interface; it declares no methods and only tags the types that implement it.
 */
package http;

public interface ResponseMarker {}
