package app.ui;

/**
 * Empty interface with no members, usable only as a type tag.
 */
public interface Marker {
}
