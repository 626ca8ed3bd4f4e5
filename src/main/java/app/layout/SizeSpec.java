/*
 * Immutable value holding a mode, a scale and a padding; the constructor takes them in the order
 * mode, scale, padding.
 */
package app.layout;

public final class SizeSpec {
    public final float scale;
    public final int padding;
    public final int mode;

    public SizeSpec(int mode, float scale, int padding) {
        this.scale = scale;
        this.mode = mode;
        this.padding = padding;
    }
}
