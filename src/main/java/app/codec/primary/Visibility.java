/*
 * Lists four visibility states; their ordinals follow the order written, with HIDDEN at 0.
 */
package app.codec.primary;

public enum Visibility {
    HIDDEN,
    VISIBLE,
    NOT_CONSIDERED,
    DROP
}
